/*
 * Stand-in for the Google AdMob SDK: ad services are not rebuilt here. It shows plain
 * placeholders instead of ads, so that the app's ad code runs.
 */
package com.google.ads;

public interface Ad {
}
