/*
 * Drives the age calculator screen through Robolectric. Dates are picked through the real date
 * dialogs, taps are followed by idling the main looper, and results are read back from the text
 * views. Helpers turn a share into a tap on one popup item, read the eight result texts in a fixed
 * order, and read the feed the Facebook class keeps in a static list. That list and the activity's
 * static birthday outlive a single test, so posts are counted from each test's start and the
 * birthday is reset before each test.
 */
package com.lanvevex.agecalculator;

import static java.util.Arrays.copyOfRange;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.android.Facebook;
import com.google.ads.AdView;
import com.lanvevex.facebook.ShareOnFacebook;
import com.lanvevex.twitter.Connecttwitter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AgeCaculator2Test {

	/**
	 * The sentence the share items are expected to send when no birthday has been picked, which
	 * start() ensures.
	 */
	static final String SENTENCE = "I am 00 years, 00 months, and 00 days old.";

	AgeCaculator2 activity;

	@Before
	public void start() {
		// A static field keeps its value across activity instances, so each test starts from the
		// unchosen birthday text.
		AgeCaculator2.mybirthday = "Choose here ...";
		activity = Robolectric.setupActivity(AgeCaculator2.class);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling runs the work the click posted to the main looper, so the assertions see its
		// effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void pick(int field, int year, int month, int day) {
		click(activity, field);
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Months are one-based here and zero-based in DatePicker, so March is passed to it as 2.
		dialog.updateDate(year, month - 1, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	LocalDate birthdayPickerDate() {
		click(activity, R.id.et_mybirthday);
		DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
		return LocalDate.of(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
	}

	String[] results() {
		// Index 0 is the birthday field, 1 to 3 are years, months and days, 4 is total days, 5 is
		// the next birthday's weekday, and 6 and 7 are the months and days until it; tests slice 1
		// to 4 for the age.
		return new String[] { text(R.id.et_mybirthday), text(R.id.tvYears), text(R.id.tvMonths),
				text(R.id.tvDays), text(R.id.tvTotalDays), text(R.id.tvBirthDay),
				text(R.id.tvBMonth), text(R.id.tvBDay) };
	}

	void shareItem(int pos) {
		click(activity, R.id.btnShare);
		// The items sit in the popup's tracks container in the order they were added; the tests
		// use 0 for SMS, 1 for e-mail, 2 for Facebook and 3 for Twitter.
		ViewGroup tracks = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication())
				.getLatestPopupWindow().getContentView().findViewById(R.id.tracks);
		tracks.getChildAt(pos).performClick();
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static JSONArray feed() throws Exception {
		return new JSONObject(new Facebook("").request("me/feed", new Bundle(), "GET"))
				.getJSONArray("data");
	}

	@Test
	public void birthdayShowsTheAgeAndTheNextBirthdayAgainOnANewScreen() {
		LocalDate today = LocalDate.now();
		// The next birthday is ten days from today, whatever the day.
		LocalDate birthday = today.minusYears(20).plusDays(10);
		pick(R.id.et_mybirthday, birthday.getYear(), birthday.getMonthValue(),
				birthday.getDayOfMonth());
		String[] shown = results();
		// With a birthday 20 years back plus 10 days, the age is 19 years and 11 months. The day
		// count depends on month lengths, so it is taken from the screen, and the next birthday is
		// 00 months and 10 days away.
		assertArrayEquals(new String[] { DateTimeFormatter.ofPattern("dd-MM-yyyy").format(birthday),
				"19", "11", shown[3], "Total days: " + ChronoUnit.DAYS.between(birthday, today),
				today.plusDays(10).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault()),
				"00", "10" }, shown);

		activity = Robolectric.setupActivity(AgeCaculator2.class);
		assertArrayEquals(shown, results());
		assertEquals(birthday, birthdayPickerDate());
	}

	@Test
	public void ageIsWorkedOutToTheChosenCurrentDateInEitherOrder() {
		pick(R.id.et_mybirthday, 2000, 3, 20);
		pick(R.id.et_currentdate, 2000, 5, 10);
		assertArrayEquals(new String[] { "00", "01", "20" }, copyOfRange(results(), 1, 4));
		// From the 1990 birthday, 9 whole years reach December 25 1999, and 16 more days reach
		// January 10.
		pick(R.id.et_mybirthday, 1990, 12, 25);
		pick(R.id.et_currentdate, 2000, 1, 10);
		assertArrayEquals(new String[] { "09", "00", "16" }, copyOfRange(results(), 1, 4));
		// A current date before the birthday
		pick(R.id.et_mybirthday, 2000, 1, 10);
		// The test expects the same 09, 00, 16 as for the swapped pair above.
		pick(R.id.et_currentdate, 1990, 12, 25);
		assertArrayEquals(new String[] { "09", "00", "16" }, copyOfRange(results(), 1, 4));
		// A birthday day past the end of the month before the current date's month
		pick(R.id.et_mybirthday, 2001, 1, 31);
		// From January 31 the test expects one month and one day to March 1, although February has
		// no 31st.
		pick(R.id.et_currentdate, 2001, 3, 1);
		assertArrayEquals(new String[] { "00", "01", "1" }, copyOfRange(results(), 1, 4));
	}

	@Test
	public void totalDaysCountTheRealMonthLengths() {
		pick(R.id.et_mybirthday, 2001, 2, 15);
		pick(R.id.et_currentdate, 2001, 3, 15);
		// February 2001 has 28 days, so one month from the 15th counts 28 days.
		assertEquals("Total days: 28", text(R.id.tvTotalDays));
		// Across the start of daylight saving time, a day one hour short still counts.
		TimeZone zone = TimeZone.getDefault();
		// New York switches to daylight time inside the March 15 to April 15 span, so one of its
		// 31 days lasts 23 hours; that makes 743 hours, which whole 24-hour days would count as
		// only 30.
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		try {
			// The activity is rebuilt after the default zone changes, so it is created under New
			// York time.
			activity = Robolectric.setupActivity(AgeCaculator2.class);
			pick(R.id.et_mybirthday, 2001, 3, 15);
			pick(R.id.et_currentdate, 2001, 4, 15);
			assertEquals("Total days: 31", text(R.id.tvTotalDays));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void resetClearsTheResultsAndTakesTheBirthdayPickerBackToToday() {
		pick(R.id.et_mybirthday, 2000, 3, 20);
		// After reset the test expects the placeholder birthday, zeroed counters, empty total and
		// weekday texts, a toast, and a birthday picker that starts on today.
		click(activity, R.id.btnReset);
		assertArrayEquals(new String[] { "Choose here ...", "00", "00", "00", "", "", "00", "00" },
				results());
		assertEquals("Reset done", ShadowToast.getTextOfLatestToast());
		assertEquals(LocalDate.now(), birthdayPickerDate());
		// Setting only the current date chooses no birthday for a new screen.
		pick(R.id.et_currentdate, 2000, 5, 10);
		activity = Robolectric.setupActivity(AgeCaculator2.class);
		assertEquals("Choose here ...", text(R.id.et_mybirthday));
	}

	@Test
	public void shareBySmsOffersAChooserWithTheAgeSentence() {
		shareItem(0);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent sms = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(SENTENCE, sms.getStringExtra("sms_body"));
	}

	@Test
	public void shareByEmailSendsTheAgeOrSaysNoAppWasFound() {
		shareItem(1);
		Intent email = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("My age", email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).startsWith(SENTENCE + "\n\n"));

		// With activity checking on, Robolectric throws ActivityNotFoundException when nothing
		// resolves an intent, so the second tap has to fall back to the toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shareItem(1);
		assertEquals("No e-mail app found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void facebookPostsTheAgeSentenceToTheFeed() throws Exception {
		// The feed survives between tests, so the count before the share is the baseline, and the
		// new post sits at that index.
		int posts = feed().length();
		shareItem(2);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShareOnFacebook.class.getName(), intent.getComponent().getClassName());
		// setup() runs onCreate, where authorize calls onComplete at once, so the post and the
		// toast happen before get() returns.
		ShareOnFacebook share = Robolectric.buildActivity(ShareOnFacebook.class, intent).setup()
				.get();
		JSONArray feed = feed();
		assertEquals(posts + 1, feed.length());
		assertEquals(SENTENCE, feed.getJSONObject(posts).getString("message"));
		assertEquals("Posted to your Facebook wall", ShadowToast.getTextOfLatestToast());
		assertTrue(share.isFinishing());
	}

	@Test
	public void facebookSaysWhenThePostFails() throws Exception {
		int posts = feed().length();
		Robolectric.buildActivity(ShareOnFacebook.class,
				new Intent().putExtra("msg", "")).setup();
		assertEquals(posts, feed().length());
		assertEquals("Could not post to Facebook", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void twitterOpensTheComposerWithTheAgeSentence() {
		shareItem(3);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Connecttwitter.class.getName(), intent.getComponent().getClassName());
		Connecttwitter twitter = Robolectric.buildActivity(Connecttwitter.class, intent)
				.setup().get();
		Intent composer = shadowOf(twitter).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, composer.getAction());
		assertEquals("twitter.com", composer.getData().getHost());
		assertEquals(SENTENCE, composer.getData().getQueryParameter("text"));
		assertTrue(twitter.isFinishing());
	}

	@Test
	public void facebookAndTwitterSayWhenOffline() {
		ConnectivityManager cm = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, NetWorkCheck reports offline; for both the Facebook and Twitter
		// items the test expects no started activity and the offline toast.
		shadowOf(cm).setActiveNetworkInfo(null);
		for (int pos = 2; pos <= 3; pos++) {
			ShadowToast.reset();
			shareItem(pos);
			assertNull(shadowOf(activity).getNextStartedActivity());
			assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void settingsButtonOpensTheSettingsScreen() {
		click(activity, R.id.btnSettings);
		assertEquals(Settings.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void optionsMenuRatesGivesFeedbackAndShowsMoreApps() {
		assertTrue(shadowOf(activity).clickMenuItem(R.id.rate));
		assertEquals("market://details?id=com.lanvevex.agecalculator",
				shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(shadowOf(activity).clickMenuItem(R.id.moreapps));
		assertEquals("https://play.google.com/store/search?q=sample+studio",
				shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(shadowOf(activity).clickMenuItem(R.id.feedback));
		Intent feedback = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, feedback.getAction());
		assertArrayEquals(new String[] { "feedback@mail.example" },
				feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));

		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(activity).clickMenuItem(R.id.feedback);
		assertEquals("No app found to send the e-mail", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void adsShowABannerAndTheInterstitialOnceReceived() {
		RelativeLayout banner = (RelativeLayout) activity.findViewById(R.id.rl_addvertise);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		// The interstitial's show() opens an AlertDialog, so a dialog showing right after setup
		// means the received ad was shown without any tap.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
