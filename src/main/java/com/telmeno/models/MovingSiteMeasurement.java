/*
 * Holds one timestamped location and encodes it as a fixed-point binary record.
 */
package com.telmeno.models;

import android.location.Location;
import android.location.LocationManager;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MovingSiteMeasurement extends BaseAdvertisement{

	public static String movingSiteType = "MOVINGSITE";

	private Location location;
	private long timestamp;
	
	public MovingSiteMeasurement(){
		// Created once and reused; update overwrites it in place.
		this.location = new Location(LocationManager.NETWORK_PROVIDER);
	}

	/**
	 * A null location resets the held one and sets the timestamp to 0, so the previous fix is not
	 * kept.
	 */
	public void update(long timestamp, Location location){
		this.location.reset();
		this.timestamp = 0;

		if (location != null){
			this.location.set(location);
			this.timestamp = timestamp;
		}
	}
	
	public byte[] toBytes(){
		
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream(24);
		DataOutputStream  	  dataStream = new DataOutputStream(byteStream);

		try {

			dataStream.writeLong(this.timestamp);

			if (this.location != null) {
				// A held location without a provider yields null rather than a record.
				if (this.location.getProvider() == null)
					return null;
				dataStream.writeShort((short)this.location.getProvider().length());
				dataStream.writeBytes(this.location.getProvider());
				// Latitude and longitude are written in millionths of a degree, so 45.123456
				// becomes 45123456; altitude is written in millimetres.
				dataStream.writeInt((int)Math.round(this.location.getLatitude() * 1000000.0));
				dataStream.writeInt((int)Math.round(this.location.getLongitude() * 1000000.0));
				dataStream.writeInt((int)Math.round(this.location.getAltitude()*1000.0));
				// Accuracy is written in quarter metres, so 12.5 m becomes 50; speed and bearing
				// follow in hundredths, or 0xFFFF when the fix lacks them.
				dataStream.writeShort((int)(this.location.getAccuracy() * 4.0));
				dataStream.writeShort((int)(0 * 4.0f)); // dummy
				dataStream.writeShort((int)(this.location.hasSpeed()?this.location.getSpeed() * 100.0f:0xFFFF));
				dataStream.writeShort((int)(this.location.hasBearing()?this.location.getBearing() * 100.0f:0xFFFF));
			}
			else {
				dataStream.writeShort(0x0);
				dataStream.writeInt(0x0);
				dataStream.writeInt(0x0);
				dataStream.writeInt(0x0);
				dataStream.writeShort(0x0);
				dataStream.writeShort(0x0);
			}

			dataStream.flush();
			dataStream.close();
		}
		catch (IOException e){
			return null;
		}

		return byteStream.toByteArray();
	}
}
