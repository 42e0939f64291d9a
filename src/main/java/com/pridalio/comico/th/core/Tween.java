package com.pridalio.comico.th.core;

/**
 * Easing tables for TweenManager's timer mode. Each table holds 1000 steps, so step i of a run
 * reads entry i and the last entry is the end value 1.
 */
public class Tween {

	public static class None {

		/**
		 * Linear: entry i is (i + 1) / 1000.
		 */
		public static final double[] none = new double[1000];

		static {
			for (int i = 0; i < none.length; i++)
				none[i] = (i + 1) / 1000d;
		}
	}
}
