/*
 * Checks the settings screen through Robolectric, reusing the age screen test's click helper; each
 * tap returns the next activity it started, or null. The notification toggle is checked for
 * posting, for being remembered by a new Settings instance, and for cancelling. The other rows are
 * checked by the intents they start.
 */
package com.lanvevex.agecalculator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	Settings settings;

	@Before
	public void start() {
		// The remembered toggle is a static field, so it is cleared before each test to start
		// unchecked.
		Settings.bool_notification = false;
		settings = Robolectric.setupActivity(Settings.class);
	}

	Intent tap(int id) {
		AgeCaculator2Test.click(settings, id);
		return shadowOf(settings).getNextStartedActivity();
	}

	@Test
	public void notificationIsPostedCancelledAndRememberedByTheToggle() {
		NotificationManager manager = (NotificationManager) settings
				.getSystemService(Context.NOTIFICATION_SERVICE);
		tap(R.id.cb_notification);
		// The first tap is expected to post notification id 1, whose content intent opens the age
		// screen.
		Notification notification = shadowOf(manager).getNotification(1);
		assertEquals("Age Calculator", shadowOf(notification).getContentTitle());
		assertEquals("Tap to open Age Calculator", shadowOf(notification).getContentText());
		assertEquals(AgeCaculator2.class.getName(), shadowOf(notification.contentIntent)
				.getSavedIntent().getComponent().getClassName());

		// A fresh Settings must show the box checked from the remembered state, and the next tap
		// must cancel, leaving the manager with no notifications.
		settings = Robolectric.setupActivity(Settings.class);
		assertTrue(((CheckBox) settings.findViewById(R.id.cb_notification)).isChecked());
		tap(R.id.cb_notification);
		assertEquals(0, shadowOf(manager).size());
	}

	@Test
	public void feedbackRowMailsTheFeedbackAddressOrSaysNoAppWasFound() {
		Intent email = tap(R.id.Rl_Feedback);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertArrayEquals(new String[] { "feedback@example.com" },
				email.getStringArrayExtra(Intent.EXTRA_EMAIL));

		// With activity checking on, the feedback tap finds no e-mail app and must show the toast
		// instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tap(R.id.Rl_Feedback);
		assertEquals("No app found to send the e-mail", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareRowOffersAChooserWithTheAppLink() {
		Intent chooser = tap(R.id.rl_share);
		assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("I found an app that works out your exact age.\nGet it here:\n\n"
				+ "http://market.android.com/search?q=pname:com.lanvevex.agecalculator",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void moreAppsAndProVersionRowsOpenTheirStoreLinks() {
		assertEquals("https://market.android.com/search?q=example+developer",
				tap(R.id.rlMoreApps).getDataString());
		assertEquals("market://details?id=com.lanvevex.agecalculatorpro",
				tap(R.id.rlProVersion).getDataString());
	}
}
