/*
 * Mutable holder for one sensor reading. MotionBatch writes the fields from timestamp through
 * heading, while gravity, linearAcceleration, rotationVector and the three scalars after them are
 * not part of that message.
 */
package com.telmeno.models;

public class  SensorSample {
	
	public long 	timestamp 		 = 0;		// Timestamp de la lecture de mesure

	public float[] 	position 		 = new float[3];
	
	public float[] 	velocity 		 = new float[3];
	
	public float[] 	acceleration 	 = new float[3];
	
	public float[] 	magneticField 	 = new float[3];
	
	public float[] 	gyroscope 		 = new float[3];
	
	public float[]  orientation 	 = new float[3];
	
	public float 	accuracy 		 = 0;
	
	public float 	speed 			 = 0;
	
	public float 	heading		 	 = 0;

	public float[] 	gravity 		 = new float[3];

	public float[] 	linearAcceleration = new float[3];

	public float[] 	rotationVector 	 = new float[3];

	public float 	magneticAccuracy = 0;

	public float 	magneticHeading  = 0;

	public float 	rotationHeading  = 0;
	
	public SensorSample() {
		
	}
	
	/**
	 * Clones every array, so changing the copy's vectors leaves the source untouched; sample and
	 * its arrays must not be null.
	 */
	public SensorSample(SensorSample sample) {
		timestamp = sample.timestamp;
		position 		= sample.position.clone();
		velocity 		= sample.velocity.clone();
		acceleration 	= sample.acceleration.clone();
		magneticField 	= sample.magneticField.clone();
		gyroscope 		= sample.gyroscope.clone();
		orientation     = sample.orientation.clone();
		accuracy 		= sample.accuracy;
		speed 			= sample.speed;
		heading		 	= sample.heading;
		gravity 		= sample.gravity.clone();
		linearAcceleration = sample.linearAcceleration.clone();
		rotationVector 	= sample.rotationVector.clone();
		magneticAccuracy = sample.magneticAccuracy;
		magneticHeading  = sample.magneticHeading;
		rotationHeading  = sample.rotationHeading;
	}
}
