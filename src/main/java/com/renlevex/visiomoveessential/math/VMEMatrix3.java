/*
 * Holds a 3x3 matrix of doubles in a nine-element array stored row by row, with row r and column c
 * at index r*3+c. It can be built from nine values, from a double or float array, or from a
 * quaternion. mult returns a new matrix, while the swap, set and inverse methods change the
 * receiver and return it so calls can be chained. Quaternion components are read as w at index 0,
 * followed by x, y and z.
 */
package com.renlevex.visiomoveessential.math;

import com.renlevex.visiomoveessential.BuildConfig;

public class VMEMatrix3 {
	/**
	 * This is a single shared instance, so any in-place method such as inverse or setRow called on
	 * it changes the value every user sees.
	 */
	public static final VMEMatrix3 IDENTITY = new VMEMatrix3(	1.0,
																0.0,
																0.0,
																0.0,
																1.0,
																0.0,
																0.0,
																0.0,
																1.0);
	private double[]	mVals;

	//CONSTRUCT
	public VMEMatrix3() {
		mVals = new double[9];
	}
	private VMEMatrix3(	double m00,
						double m01,
						double m02,
						double m10,
						double m11,
						double m12,
						double m20,
						double m21,
						double m22) {
		this();
		mVals[0] = m00;
		mVals[1] = m01;
		mVals[2] = m02;
		mVals[3] = m10;
		mVals[4] = m11;
		mVals[5] = m12;
		mVals[6] = m20;
		mVals[7] = m21;
		mVals[8] = m22;
	}
	private VMEMatrix3(VMEMatrix3 m) {
		this();
		set(m);
	}
	/**
	 * Builds the rotation matrix of the quaternion; the formula gives a pure rotation only for a
	 * unit quaternion, and no normalizing is done here. For example, w = z = 0.7071 gives zz2 =
	 * 1.4142 and xz = zz1 = 1.0, so (0,1) = -1, (1,0) = 1, (0,0) = (1,1) = 0 and (2,2) = 1, which
	 * is a quarter turn about z. The quaternion (1,0,0,0) leaves every product at 0 and yields the
	 * identity.
	 */
	public VMEMatrix3(VMEQuaternion quatNorm) {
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
		set(0, 0, 1.0 - (yy1 + zz1));
		set(0, 1, xy1 - xz);
		set(0, 2, xz1 + xy);
		set(1, 0, xy1 + xz);
		set(1, 1, 1.0 - (zz1 + xx1));
		set(1, 2, yz1 - xx);
		set(2, 0, xz1 - xy);
		set(2, 1, yz1 + xx);
		set(2, 2, 1.0 - (xx1 + yy1));
	}
	/**
	 * The length is checked only in debug builds; otherwise a shorter array makes arraycopy throw,
	 * and entries past the ninth are ignored.
	 */
	public VMEMatrix3(double[] m) {
		this();
		if(BuildConfig.DEBUG && m.length != 9)
			throw new AssertionError("Array mus be of length 9");
		System.arraycopy(m, 0, mVals, 0, 9);
	}
	public VMEMatrix3(float[] m) {
		this();
		if(BuildConfig.DEBUG && m.length != 9)
			throw new AssertionError("Array mus be of length 9");
		set(m);
	}

	// OPERATIONS
	public double get(int row, int col) {
		return mVals[row * 3 + col];
	}
	private void set(int row, int col, double val) {
		mVals[row * 3 + col] = val;
	}

	// BASIC OPERATION
	public VMEMatrix3 mult(VMEMatrix3 m) {
		// Computes this times m by summing row i of this against column j of m. Neither operand
		// changes, so IDENTITY.mult(m) yields a fresh matrix with m's values.
		VMEMatrix3 ret = new VMEMatrix3();
		for (int i = 0; i < 3; ++i) {
			for (int j = 0; j < 3; ++j) {
				double sum = 0.0;
				for (int k = 0; k < 3; ++k) {
					sum += get(i, k) * m.get(k, j);
				}
				ret.set(i, j, sum);
			}
		}
		return ret;
	}
	/**
	 * Column c sits at indices c, c+3 and c+6, so valid indices are 0 to 2; the swap is done in
	 * place.
	 */
	public VMEMatrix3 swapColumns(int col1, int col2) {
		double temp = mVals[col1];
		mVals[col1] = mVals[col2];
		mVals[col2] = temp;

		temp = mVals[col1 + 3];
		mVals[col1 + 3] = mVals[col2 + 3];
		mVals[col2 + 3] = temp;

		temp = mVals[col1 + 6];
		mVals[col1 + 6] = mVals[col2 + 6];
		mVals[col2 + 6] = temp;
		return this;
	}
	/**
	 * Row r sits at indices 3r to 3r+2, and the three entries are exchanged in place.
	 */
	public VMEMatrix3 swapRows(int col1, int col2) {
		int pos1 = 3 * col1;
		int pos2 = 3 * col2;
		double temp = mVals[pos1];
		mVals[pos1] = mVals[pos2];
		mVals[pos2] = temp;

		temp = mVals[pos1 + 1];
		mVals[pos1 + 1] = mVals[pos2 + 1];
		mVals[pos2 + 1] = temp;

		temp = mVals[pos1 + 2];
		mVals[pos1 + 2] = mVals[pos2 + 2];
		mVals[pos2 + 2] = temp;
		return this;
	}
	/**
	 * Returns a new vector that holds copies of the column's three values, so changing it leaves
	 * the matrix untouched.
	 */
	public VMEVector3 getColumn(int index) {
		return new VMEVector3(	mVals[index],
								mVals[index + 3],
								mVals[index + 6]);
	}
	public VMEMatrix3 setColumn(int index, VMEVector3 col) {
		mVals[index] = col.mVals[0];
		mVals[index + 3] = col.mVals[1];
		mVals[index + 6] = col.mVals[2];
		return this;
	}
	public VMEVector3 getRow(int index) {
		int pos = index * 3;
		return new VMEVector3(mVals[pos], mVals[pos + 1], mVals[pos + 2]);
	}
	public VMEMatrix3 setRow(int index, VMEVector3 row) {
		int pos = index * 3;
		mVals[pos] = row.mVals[0];
		mVals[pos + 1] = row.mVals[1];
		mVals[pos + 2] = row.mVals[2];
		return this;
	}
	public VMEMatrix3 set(	double m00,
							double m01,
							double m02,
							double m10,
							double m11,
							double m12,
							double m20,
							double m21,
							double m22) {
		mVals[0] = m00;
		mVals[1] = m01;
		mVals[2] = m02;
		mVals[3] = m10;
		mVals[4] = m11;
		mVals[5] = m12;
		mVals[6] = m20;
		mVals[7] = m21;
		mVals[8] = m22;
		return this;
	}
	/**
	 * Fills this matrix in place with the same rotation as the quaternion constructor, written
	 * term by term. Each entry is cast to float before it is stored, so the stored values have
	 * float precision.
	 */
	public void fromQuaternion(VMEQuaternion quatNorm) {
		this.mVals[0] = (float) (1.0 - 2.0 * quatNorm.mVals[2] * quatNorm.mVals[2] - 2.0
				* quatNorm.mVals[3]
				* quatNorm.mVals[3]);
		this.mVals[1] = (float) (2.0 * quatNorm.mVals[1] * quatNorm.mVals[2] - 2.0 * quatNorm.mVals[3]
				* quatNorm.mVals[0]);
		this.mVals[2] = (float) (2.0 * quatNorm.mVals[1] * quatNorm.mVals[3] + 2.0 * quatNorm.mVals[2]
				* quatNorm.mVals[0]);
		this.mVals[3] = (float) (2.0 * quatNorm.mVals[1] * quatNorm.mVals[2] + 2.0 * quatNorm.mVals[3]
				* quatNorm.mVals[0]);
		this.mVals[4] = (float) (1.0 - 2.0 * quatNorm.mVals[1] * quatNorm.mVals[1] - 2.0
				* quatNorm.mVals[3]
				* quatNorm.mVals[3]);
		this.mVals[5] = (float) (2.0 * quatNorm.mVals[2] * quatNorm.mVals[3] - 2.0 * quatNorm.mVals[1]
				* quatNorm.mVals[0]);
		this.mVals[6] = (float) (2.0 * quatNorm.mVals[1] * quatNorm.mVals[3] - 2.0 * quatNorm.mVals[2]
				* quatNorm.mVals[0]);
		this.mVals[7] = (float) (2.0 * quatNorm.mVals[2] * quatNorm.mVals[3] + 2.0 * quatNorm.mVals[1]
				* quatNorm.mVals[0]);
		this.mVals[8] = (float) (1.0 - 2.0 * quatNorm.mVals[1] * quatNorm.mVals[1] - 2.0
				* quatNorm.mVals[2]
				* quatNorm.mVals[2]);
	}

	public VMEMatrix3 set(float[] m) {
		for (int i = 0; i < 9; ++i)
			mVals[i] = m[i];
		return this;
	}
	/**
	 * Uses cofactor expansion along the first column, whose entries are at indices 0, 3 and 6.
	 */
	private double determinant() {
		return mVals[0]
				* (mVals[4] * mVals[8] - mVals[7] * mVals[5])
				- mVals[3] * (mVals[1] * mVals[8] - mVals[7] * mVals[2])
				+ mVals[6] * (mVals[1] * mVals[5] - mVals[4] * mVals[2]);
	}
	/**
	 * The copy is taken first because entries are overwritten while later formulas still need the
	 * original values. Each new entry is a signed cofactor of the transpose, scaled by 1/det. A
	 * determinant of 0 throws no exception: invDet becomes infinite and the entries become
	 * infinite or NaN.
	 */
	public VMEMatrix3 inverse() {
		final VMEMatrix3 cp = copy();
		double invDet = 1.0 / determinant();
		mVals[0] = (cp.mVals[4] * cp.mVals[8] - cp.mVals[5] * cp.mVals[7])	* invDet;
		mVals[1] = (cp.mVals[1] * cp.mVals[8] - cp.mVals[2] * cp.mVals[7])	* -invDet;
		mVals[2] = (cp.mVals[1] * cp.mVals[5] - cp.mVals[2] * cp.mVals[4])	* invDet;
		mVals[3] = (cp.mVals[3] * cp.mVals[8] - cp.mVals[5] * cp.mVals[6])	* -invDet;
		mVals[4] = (cp.mVals[0] * cp.mVals[8] - cp.mVals[2] * cp.mVals[6])	* invDet;
		mVals[5] = (cp.mVals[0] * cp.mVals[5] - cp.mVals[2] * cp.mVals[3])	* -invDet;
		mVals[6] = (cp.mVals[3] * cp.mVals[7] - cp.mVals[4] * cp.mVals[6])	* invDet;
		mVals[7] = (cp.mVals[0] * cp.mVals[7] - cp.mVals[1] * cp.mVals[6])	* -invDet;
		mVals[8] = (cp.mVals[0] * cp.mVals[4] - cp.mVals[1] * cp.mVals[3])	* invDet;
		return this;
	}
	/**
	 * Goes through the private copy constructor, so the copy gets its own array.
	 */
	private VMEMatrix3 copy() {
		return new VMEMatrix3(this);
	}
	private VMEMatrix3 set(VMEMatrix3 matrix) {
		System.arraycopy(matrix.mVals, 0, mVals, 0, 9);
		return this;
	}
	@Override
	public String toString() {
		// String.format without a Locale uses the default locale, so the decimal separator follows
		// the device setting.
		return String.format(	"VMEMatrix3 : \n%f, %f, %f\n%f, %f, %f\n%f, %f, %f",
								mVals[0],
								mVals[1],
								mVals[2],
								mVals[3],
								mVals[4],
								mVals[5],
								mVals[6],
								mVals[7],
								mVals[8]);
	}
}
