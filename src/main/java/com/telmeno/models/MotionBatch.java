package com.telmeno.models;

import com.telmeno.helpers.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * A batch of motion samples serialized as one flag byte, a 2-byte sample count, then 80 bytes per
 * sample. Gravity, linear acceleration, rotation vector and the magnetic accuracy and heading
 * fields are not written.
 */
public class MotionBatch 
	extends BaseAdvertisement 
{
	private boolean flagA = false;
	private boolean flagB = false;
	private boolean flagC = false;
	private boolean flagD = false;
	private boolean flagE = false;
	
	/**
	 * List of motion samples that are part of this motion batch.
	 */
	private Vector<SensorSample> samples = new Vector<SensorSample>();
	

	/**
	 * Gets the number of samples in the current motion batch.
	 * @return The number of samples in the current motion batch.
	 */
	public int getSampleCount() {
		return (samples==null)?0:samples.size();
	}
	

	/**
	 * Adds a new motion sample to the current motion batch.
	 * @param newSample The new motion sample to add to the current motion batch.
	 */
	public void addSample(SensorSample newSample) {
		samples.add(newSample);
	}


	/**
	 * @param flagB the flagB to set
	 */
	public void setGravityUpdated(boolean flagB) {
		this.flagB = flagB;
	}


	
	/* 
	 * Converts the current motion batch into a binary message.
	 */
	public byte[] toBytes() {

		// 8 timestamp bytes, plus 15 ints × 4 = 60, plus 6 shorts × 2 = 12, gives 80.
		int sampleSize 	= 4*20;							// 80
		int plainSize   = (samples==null)?0:sampleSize*samples.size();
		// The 3 bytes are the flag byte and the count short. Ten samples give 803 bytes.
		int dataSize 	= 3 + plainSize ;
		int bytesEnc	= dataSize ;
		
		ByteArrayOutputStream byteStream 	= new ByteArrayOutputStream(bytesEnc);;
		DataOutputStream  	  dataStream 	= new DataOutputStream(byteStream);

		int valint   = 0;
		// Each sensor not updated sets one bit: bit 0 accelerometer, bit 1 rotation vector, bit 2
		// gravity, bit 3 magnetometer, bit 4 gyroscope. If nothing was updated the byte is 0x1F.
		byte xorbyte = 0 ;
		
		// Each cleared flag sets its bit
		if (!this.flagA)	xorbyte += (1<<0);
		if (!this.flagC)	xorbyte += (1<<1);
		if (!this.flagB)	xorbyte += (1<<2);
		if (!this.flagE)	xorbyte += (1<<3);
		if (!this.flagD)	xorbyte += (1<<4);
		
		try {

			dataStream.writeByte(xorbyte);
			dataStream.writeShort(getSampleCount());
			
			for (SensorSample sample : samples) {

				// The vector components are scaled by 1e7 and truncated toward zero. Values beyond
				// about ±214.7 clamp to the int limits.
				dataStream.writeLong(sample.timestamp);
	
				// SAMPLE POSITION
				valint = (int)(sample.position[0]*10000000.0);
				dataStream.writeInt(valint);
				valint = (int)(sample.position[1]*10000000.0);
				dataStream.writeInt(valint);
				valint = (int)(sample.position[2]*10000000.0);
				dataStream.writeInt(valint);
				
				// SAMPLE ACCELERATION
				valint = (int)(sample.acceleration[0]*10000000.0);
				dataStream.writeInt(valint);
				valint = (int)(sample.acceleration[1]*10000000.0);
				dataStream.writeInt(valint);
				valint = (int)(sample.acceleration[2]*10000000.0);
				dataStream.writeInt(valint);
	
				// SAMPLE VELOCITY
				valint = (int)(sample.velocity[0]*10000000.0);
				dataStream.writeInt(valint);
				valint = (int)(sample.velocity[1]*10000000.0);
				dataStream.writeInt(valint);
				valint = (int)(sample.velocity[2]*10000000.0);
				dataStream.writeInt(valint);
				
				// SAMPLE MAGNETIC
				valint = (int)(sample.magneticField[0]*10000000.0);
				dataStream.writeInt(valint);
				valint = (int)(sample.magneticField[1]*10000000.0);
				dataStream.writeInt(valint);
				valint = (int)(sample.magneticField[2]*10000000.0);
				dataStream.writeInt(valint);

				// SAMPLE GYROSCOPE
				valint = (int)(sample.gyroscope[0]*10000000.0);
				dataStream.writeInt(valint);
				valint = (int)(sample.gyroscope[1]*10000000.0);
				dataStream.writeInt(valint);
				valint = (int)(sample.gyroscope[2]*10000000.0);
				dataStream.writeInt(valint);
	
				// SAMPLE ORIENTATION
				short valshort = (short)(sample.orientation[0]*100.0);
				// The shorts are scaled by 100. Beyond ±327.67 they wrap rather than clamp, so
				// heading 359.5 gives 35950, which is written as -29586.
				dataStream.writeShort(valshort);
				valshort = (short)(sample.orientation[1]*100.0);
				dataStream.writeShort(valshort);
				valshort = (short)(sample.orientation[2]*100.0);
				dataStream.writeShort(valshort);
				
				// SAMPLE ACCURACY
				valshort = (short)(sample.accuracy*100.0);
				dataStream.writeShort(valshort);
				
				// SAMPLE SPEED
				valshort = (short)(sample.speed*100.0);
				dataStream.writeShort(valshort);
				
				// SAMPLE HEADING
				valshort = (short)(sample.heading*100.0);
				dataStream.writeShort(valshort);
			}

			// A size mismatch is only logged.
			if (dataStream.size() != dataSize)
				Log.alwaysWarn(this.getClass().getName(),
						" We only send " + dataStream.size() + "/" + dataSize + " bytes, something's wrong!");

			dataStream.flush();
			dataStream.close();
		}
		catch (IOException e) {
			return null;
		}

		return byteStream.toByteArray();
	}

	
	/**
	 * @param flagC the flagC to set
	 */
	public void setRotationVectorUpdated(boolean flagC) {
		this.flagC = flagC;
	}


	/**
	 * @param flagD the flagD to set
	 */
	public void setGyroscopeUpdated(boolean flagD) {
		this.flagD = flagD;
	}


	/**
	 * @param flagA the flagA to set
	 */
	public void setAccelerometerUpdated(boolean flagA) {
		this.flagA = flagA;
	}


	/**
	 * @param flagE the flagE to set
	 */
	public void setMagnetometerUpdated(boolean flagE) {
		this.flagE = flagE;
	}
}
