/*
 * Holds a 4x4 matrix of doubles in a sixteen-element array stored row by row, with row r and
 * column c at index r*4+c, and multiplies two such matrices into a new one. The class is
 * package-private and its no-argument constructor is private, so instances come only from a
 * quaternion or from a 16-value array.
 */
package com.renlevex.visiomoveessential.math;

import com.renlevex.visiomoveessential.BuildConfig;

class VMEMatrix4 {
	private double[]	mVals;
	
	//CONSTRUCT
	private VMEMatrix4() {
		mVals = new double[16];		
	}
	//CONSTRUCT
	public VMEMatrix4(VMEQuaternion quatNorm) {
		// Writes the same rotation as VMEMatrix3's quaternion constructor into the upper-left 3x3
		// and puts 1 at (3,3). Every other entry keeps the array's zero default, so the last row
		// and column carry no translation.
		this();
		double xx2 = quatNorm.mVals[1] * 2.0;
		double yy2 = quatNorm.mVals[2] * 2.0;
		double zz2 = quatNorm.mVals[3] * 2.0;

		double xx = quatNorm.mVals[0] * xx2;
		double xy = quatNorm.mVals[0] * yy2;
		double xz = quatNorm.mVals[0] * zz2;

		double xx1 = quatNorm.mVals[1] * xx2;
		double xy1 = quatNorm.mVals[1] * yy2;
		double xz1 = quatNorm.mVals[1] * zz2;

		double yy1 = quatNorm.mVals[2] * yy2;
		double yz1 = quatNorm.mVals[2] * zz2;
		double zz1 = quatNorm.mVals[3] * zz2;

		set(0,0, (1.0 - (yy1 + zz1)));
		set(0,1, (xy1 - xz));
		set(0,2, (xz1 + xy));
		
		set(1, 0, (xy1 + xz));
		set(1, 1, (1.0 - (zz1 + xx1)));
		set(1, 2, (yz1 - xx));
		
		set(2, 0, (xz1 - xy));
		set(2, 1, (yz1 + xx));
		set(2, 2, (1.0 - (xx1 + yy1)));
		set(3, 3, 1.0);
	}
	public VMEMatrix4(double[] m){
		this();
		// The length is checked only in debug builds; otherwise a short array makes arraycopy
		// throw.
		if(BuildConfig.DEBUG && m.length != 16)
			throw new AssertionError("Array must contain 16 values");
		System.arraycopy(m, 0, mVals, 0, 16);
	}
	public VMEMatrix4(float[] m){
		this();
		if(BuildConfig.DEBUG && m.length != 16)
			throw new AssertionError("Array must contain 16 values");
		for (int i = 0; i < 16; ++i) {
			mVals[i] = m[i];
		}
	}
	// OPERATIONS
	public double get(int row, int col) {
		return mVals[row * 4 + col];
	}
	private void set(int row, int col, double val) {
		mVals[row * 4 + col] = val;
	}
	
	// BASIC OPERATION
	public VMEMatrix4 mult(VMEMatrix4 m){
		// The result is a new matrix, and both operands stay unchanged.
		VMEMatrix4 ret = new VMEMatrix4();
		for(int i =0; i < 4; ++i){
			for(int j = 0; j < 4; ++j){
				double sum = 0.0;
				for(int k = 0; k < 4; ++k){
					sum += get(i, k) * m.get(k, j);					
				}
				ret.set(i,j,sum);
			}
		}
		return ret;		
	}
}
