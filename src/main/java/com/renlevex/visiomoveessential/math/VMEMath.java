/*
 * Rounds an int up to the next multiple; for example, roundUp(10, 4) finds remainder 2 and returns
 * 10 + 4 - 2 = 12.
 */
package com.renlevex.visiomoveessential.math;

public class VMEMath {
	public static int roundUp(int numToRound, int multiple) {
		
		// A zero multiple returns the input unchanged, so the % below never divides by zero.
		if (multiple == 0) {
			return numToRound;
		}
		
		int remainder = numToRound % multiple;
		int ret;
		
		if (remainder == 0) {
			ret = numToRound;
		} else {
			ret = numToRound	+ multiple
					- remainder;
		}
		return ret;
	}	
}
