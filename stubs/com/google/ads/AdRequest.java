/*
 * Stand-in for the Google AdMob SDK: ad services are not rebuilt here. It shows plain
 * placeholders instead of ads, so that the app's ad code runs.
 */
package com.google.ads;

public class AdRequest {

	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public enum ErrorCode {
		NO_FILL
	}

	/** The placeholders are the same for every device. */
	public void addTestDevice(String device) {
	}
}
