/*
 * Stand-in for the Google AdMob SDK: ad services are not rebuilt here. It shows plain
 * placeholders instead of ads, so that the app's ad code runs.
 */
package com.google.ads;

public interface AdListener {

	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}
