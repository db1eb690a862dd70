package com.renlevex.visiomoveessential.model;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * <p>Describes the statistics parameters.</p>
 */
public class VMEStatisticsParams
{
	public Boolean mEnabled;
	/**
	 * Describes if one has to log location related events or not.
	 */
	public Boolean mLogLocation;
	public Boolean mLogCamera;
	public Boolean mLogInterest;

		public VMEStatisticsParams () {
			this(new JSONObject());
		}

		/**
		 * <p>Parses a JSON object that has the specified format and builds a VMEStatisticsParams with the corresponding inner variables.</p>
		 * @param pStatisticsParams A JSON object that has the specified format which represent the statistics parameters.
		 */
		public VMEStatisticsParams (JSONObject pStatisticsParams)
		{
			if (pStatisticsParams == null) pStatisticsParams = new JSONObject();
			
			mEnabled = pStatisticsParams.optBoolean("enabled", false);
			mLogLocation = pStatisticsParams.optBoolean("logLocation", true);
			mLogCamera = pStatisticsParams.optBoolean("logCamera", false);
			mLogInterest = pStatisticsParams.optBoolean("logInterest", true);
		}

		/**
		 * <p>Compares the key properties of this object with the key properties of the specified object for equality.</p>
		 * @param pParams The object to which this object is to be compared
		 * @return true if the keys are defined an are equal - false in any other case.
		 */
		public boolean equals(VMEStatisticsParams pParams) throws IllegalAccessException
		{
			Field [] dFields = this.getClass().getFields();
			boolean equals = true;
			
			for (Field field : dFields)
			{
				equals &= field.get(this).equals(field.get(pParams));
			}
				
			return equals;
		}
}
