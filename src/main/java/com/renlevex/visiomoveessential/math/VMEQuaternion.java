package com.renlevex.visiomoveessential.math;

/**
 * A rotation quaternion, values (w, x, y, z).
 */
public class VMEQuaternion {
	/** Euler angle conventions. */
	public static class Euler {
		/** Order of the rotations: cEO_ZXY is R = Rz * Rx * Ry. */
		public enum Order {
			cEO_ZXY
		}
	}

	public double[] mVals = new double[] {1.0, 0.0, 0.0, 0.0};

	public VMEQuaternion() {
	}

	public VMEQuaternion(double w, double x, double y, double z) {
		mVals[0] = w;
		mVals[1] = x;
		mVals[2] = y;
		mVals[3] = z;
	}

	public VMEQuaternion copy() {
		return new VMEQuaternion(mVals[0], mVals[1], mVals[2], mVals[3]);
	}

	public VMEQuaternion mult(double f) {
		for (int i = 0; i < 4; i++) {
			mVals[i] *= f;
		}
		return this;
	}

	public VMEQuaternion normalize() {
		double norm = Math.sqrt(dot(this, this));
		return norm > 0.0 ? mult(1.0 / norm) : this;
	}

	/** Sets the rotation of angle theta about the unit {@code axis}, given sin(theta / 2). */
	public VMEQuaternion setFromAxisSinHalfTheta(VMEVector3 axis, double sinHalfTheta) {
		mVals[0] = Math.sqrt(Math.max(0.0, 1.0 - sinHalfTheta * sinHalfTheta));
		for (int i = 0; i < 3; i++) {
			mVals[i + 1] = axis.mVals[i] * sinHalfTheta;
		}
		return this;
	}

	/** Sets the rotation of the rotation matrix {@code m}. */
	public VMEQuaternion setFromMatrix3(VMEMatrix3 m) {
		double trace = m.get(0, 0) + m.get(1, 1) + m.get(2, 2);
		if (trace > 0.0) {
			double s = Math.sqrt(trace + 1.0) * 2.0;
			mVals[0] = 0.25 * s;
			mVals[1] = (m.get(2, 1) - m.get(1, 2)) / s;
			mVals[2] = (m.get(0, 2) - m.get(2, 0)) / s;
			mVals[3] = (m.get(1, 0) - m.get(0, 1)) / s;
		} else if (m.get(0, 0) > m.get(1, 1) && m.get(0, 0) > m.get(2, 2)) {
			double s = Math.sqrt(1.0 + m.get(0, 0) - m.get(1, 1) - m.get(2, 2)) * 2.0;
			mVals[0] = (m.get(2, 1) - m.get(1, 2)) / s;
			mVals[1] = 0.25 * s;
			mVals[2] = (m.get(0, 1) + m.get(1, 0)) / s;
			mVals[3] = (m.get(0, 2) + m.get(2, 0)) / s;
		} else if (m.get(1, 1) > m.get(2, 2)) {
			double s = Math.sqrt(1.0 + m.get(1, 1) - m.get(0, 0) - m.get(2, 2)) * 2.0;
			mVals[0] = (m.get(0, 2) - m.get(2, 0)) / s;
			mVals[1] = (m.get(0, 1) + m.get(1, 0)) / s;
			mVals[2] = 0.25 * s;
			mVals[3] = (m.get(1, 2) + m.get(2, 1)) / s;
		} else {
			double s = Math.sqrt(1.0 + m.get(2, 2) - m.get(0, 0) - m.get(1, 1)) * 2.0;
			mVals[0] = (m.get(1, 0) - m.get(0, 1)) / s;
			mVals[1] = (m.get(0, 2) + m.get(2, 0)) / s;
			mVals[2] = (m.get(1, 2) + m.get(2, 1)) / s;
			mVals[3] = 0.25 * s;
		}
		return this;
	}

	/** Writes the Euler angles in radians, in the rotation order, into {@code out} (Z, X, Y for cEO_ZXY). */
	public void toEuler(VMEVector3 out, Euler.Order order) {
		double w = mVals[0], x = mVals[1], y = mVals[2], z = mVals[3];
		double m01 = 2.0 * (x * y - w * z);
		double m11 = 1.0 - 2.0 * (x * x + z * z);
		double m21 = 2.0 * (y * z + w * x);
		double m20 = 2.0 * (x * z - w * y);
		double m22 = 1.0 - 2.0 * (x * x + y * y);
		out.mVals[0] = Math.atan2(-m01, m11);
		out.mVals[1] = Math.asin(Math.max(-1.0, Math.min(1.0, m21)));
		out.mVals[2] = Math.atan2(-m20, m22);
	}

	/** Spherical interpolation from {@code a} (t = 0) to {@code b} (t = 1) along the shortest path. */
	public static VMEQuaternion ogreSlerp(VMEQuaternion a, VMEQuaternion b, double t) {
		double cos = dot(a, b);
		VMEQuaternion end = b.copy();
		if (cos < 0.0) {
			cos = -cos;
			end.mult(-1.0);
		}
		double wa = 1.0 - t;
		double wb = t;
		if (cos < 0.9999) {
			double angle = Math.acos(cos);
			double sin = Math.sin(angle);
			wa = Math.sin((1.0 - t) * angle) / sin;
			wb = Math.sin(t * angle) / sin;
		}
		VMEQuaternion result = new VMEQuaternion();
		for (int i = 0; i < 4; i++) {
			result.mVals[i] = wa * a.mVals[i] + wb * end.mVals[i];
		}
		return result.normalize();
	}

	private static double dot(VMEQuaternion a, VMEQuaternion b) {
		double d = 0.0;
		for (int i = 0; i < 4; i++) {
			d += a.mVals[i] * b.mVals[i];
		}
		return d;
	}
}
