/*
 * Getter and setter pairs for four boolean switches: a general statistics log flag and separate
 * ones for camera, interest and location.
 */
package com.renlevex.visiomoveessential.interfaces;

public interface VMEStatisticsInterface {
	public boolean isStatisticsLog();
	public boolean isStatisticsLogCamera();
	public boolean isStatisticsLogInterest();
	public boolean isStatisticsLogLocation();

	public void setStatisticsLog(boolean statisticsLog);
	public void setStatisticsLogCamera(boolean statisticsLogCamera);
	public void setStatisticsLogInterest(boolean statisticsLogInterest);
	public void setStatisticsLogLocation(boolean statisticsLogLocation);
}
