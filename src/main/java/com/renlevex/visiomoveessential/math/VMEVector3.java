package com.renlevex.visiomoveessential.math;

/**
 * A vector of three doubles; the operations change this vector and return it.
 */
public class VMEVector3 {
	public static final VMEVector3 UNITx = new VMEVector3(1.0, 0.0, 0.0);
	public static final VMEVector3 UNITY = new VMEVector3(0.0, 1.0, 0.0);
	public static final VMEVector3 UNITz = new VMEVector3(0.0, 0.0, 1.0);

	public double[] mVals = new double[3];

	public VMEVector3() {
	}

	public VMEVector3(double x, double y, double z) {
		mVals[0] = x;
		mVals[1] = y;
		mVals[2] = z;
	}

	public VMEVector3 set(VMEVector3 v) {
		System.arraycopy(v.mVals, 0, mVals, 0, 3);
		return this;
	}

	public VMEVector3 set(float[] v) {
		for (int i = 0; i < 3; i++) {
			mVals[i] = v[i];
		}
		return this;
	}

	public VMEVector3 add(VMEVector3 v) {
		for (int i = 0; i < 3; i++) {
			mVals[i] += v.mVals[i];
		}
		return this;
	}

	public VMEVector3 mult(double f) {
		for (int i = 0; i < 3; i++) {
			mVals[i] *= f;
		}
		return this;
	}

	public VMEVector3 div(double f) {
		return mult(1.0 / f);
	}

	/** Rotates this vector by the unit quaternion {@code q} (w, x, y, z). */
	public VMEVector3 mult(VMEQuaternion q) {
		double w = q.mVals[0], x = q.mVals[1], y = q.mVals[2], z = q.mVals[3];
		double vx = mVals[0], vy = mVals[1], vz = mVals[2];
		// t = 2 * cross(q.xyz, v); v' = v + w * t + cross(q.xyz, t)
		double tx = 2.0 * (y * vz - z * vy);
		double ty = 2.0 * (z * vx - x * vz);
		double tz = 2.0 * (x * vy - y * vx);
		mVals[0] = vx + w * tx + (y * tz - z * ty);
		mVals[1] = vy + w * ty + (z * tx - x * tz);
		mVals[2] = vz + w * tz + (x * ty - y * tx);
		return this;
	}

	public double sqNorm() {
		return mVals[0] * mVals[0] + mVals[1] * mVals[1] + mVals[2] * mVals[2];
	}

	public VMEVector3 normalize() {
		double norm = Math.sqrt(sqNorm());
		return norm > 0.0 ? div(norm) : this;
	}

	/** Sets {@code out} to the cross product of {@code a} and {@code b} and returns it. */
	public static VMEVector3 cross(VMEVector3 a, VMEVector3 b, VMEVector3 out) {
		double x = a.mVals[1] * b.mVals[2] - a.mVals[2] * b.mVals[1];
		double y = a.mVals[2] * b.mVals[0] - a.mVals[0] * b.mVals[2];
		double z = a.mVals[0] * b.mVals[1] - a.mVals[1] * b.mVals[0];
		out.mVals[0] = x;
		out.mVals[1] = y;
		out.mVals[2] = z;
		return out;
	}

	public VMEVector3 radiansToDegrees() {
		return mult(180.0 / Math.PI);
	}
}
