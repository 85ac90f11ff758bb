/*
 * Stand-in for the Google AdMob SDK: ad services are not rebuilt here. It shows plain
 * placeholders instead of ads, so that the app's ad code runs.
 */
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);

	final int width, height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
