/*
 * Computes a person's age from a birthday and a reference date, each chosen in its own date
 * dialog, and shows it as years, months and days. It also shows the total day count, the weekday
 * of the next birthday and the months and days left until it, and lets the user share the result.
 * Each dialog's listener stores the picked values and calls updateDisplay. updateDisplay rewrites
 * the changed field, parses both fields back and passes them to dateDifference, totalDays and
 * remainingdays. The birthday text and its picker values are static, so they outlive this activity
 * and onCreate shows them again.
 */
package com.lanvevex.agecalculator;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvevex.facebook.ShareOnFacebook;
import com.lanvevex.twitter.Connecttwitter;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class AgeCaculator2 extends Activity implements AdListener {

	TextView tvYears, tvMonths, tvDays, tvBMonth, tvBDay;
	Button btnReset, btnSettings, btnShare;
	EditText etDate, etBDate;
	TextView tvNextBirthDay, tvTotalDays;
	NetWorkCheck chnet;
	private Date fromDate, toDate;
	// -1 marks February, resolved by the leap year check
	private int[] monthDay = { 31, -1, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
	/**
	 * Ids passed to showDialog; onCreateDialog maps the first to the reference-date picker and the
	 * second to the birthday picker.
	 */
	static final int DATE_DIALOG_ID1 = 0;
	static final int DATE_DIALOG_ID2 = 1;
	/**
	 * Reference-date picker values. mMonth1 starts 0-based from Calendar but holds the 1-based
	 * month once the picker sets it, because updateDisplay writes it unchanged into the d-M-y
	 * text.
	 */
	private int mYear1, mMonth1, mDay1;
	/**
	 * Static, so the last birthday picked survives a new instance of this screen, and onCreate
	 * rebuilds the display from them.
	 */
	private static int mYear2, mMonth2, mDay2;
	/**
	 * Results of the latest dateDifference call, written to the views right after they are
	 * computed.
	 */
	private static int year, month, day;
	/**
	 * Tells updateDisplay which field the last picker changed. It is true only between a tap on
	 * the reference date and the update that follows.
	 */
	boolean settingToday = false;
	DatePickerDialog dpd;

	/**
	 * The text form both date fields hold and that updateDisplay parses back, with 1-based months,
	 * so the text 5-3-2024 parses and is shown again as 05-03-2024.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
	SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
	/**
	 * Day and month only. Parsed values share one default year, so comparing two of them compares
	 * day and month within a year.
	 */
	SimpleDateFormat ddmmDateformat = new SimpleDateFormat("dd-MM");
	/**
	 * Pads to two digits, so 7 shows as 07.
	 */
	DecimalFormat df = new DecimalFormat("00");

	SimpleDateFormat dateFormatold;
	/**
	 * Holds the picked birthday text, or the sentinel that onCreate compares against while none is
	 * picked; Reset restores the sentinel.
	 */
	static String mybirthday = "Choose here ...";
	private AdView adView;
	private InterstitialAd interstitialAd;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.age_calculatore2);

		etDate = (EditText) findViewById(R.id.et_currentdate);
		etBDate = (EditText) findViewById(R.id.et_mybirthday);
		tvYears = (TextView) findViewById(R.id.tvYears);
		tvMonths = (TextView) findViewById(R.id.tvMonths);
		tvDays = (TextView) findViewById(R.id.tvDays);
		tvBMonth = (TextView) findViewById(R.id.tvBMonth);
		tvBDay = (TextView) findViewById(R.id.tvBDay);
		tvNextBirthDay = (TextView) findViewById(R.id.tvBirthDay);
		tvTotalDays = (TextView) findViewById(R.id.tvTotalDays);
		btnReset = (Button) findViewById(R.id.btnReset);
		btnSettings = (Button) findViewById(R.id.btnSettings);

		btnShare = (Button) findViewById(R.id.btnShare);

		// The reference date starts as today.
		String dateInString = dateFormat.format(new Date());
		etDate.setText(dateInString);

		Calendar c1 = Calendar.getInstance();
		mYear1 = c1.get(Calendar.YEAR);
		mMonth1 = c1.get(Calendar.MONTH);
		mDay1 = c1.get(Calendar.DAY_OF_MONTH);
		chnet = new NetWorkCheck(this);
		// With no stored birthday, the birthday picker defaults to today. Otherwise the stored
		// text is shown and the age is recomputed, with settingToday false, so updateDisplay
		// rebuilds the birthday from the static picker fields.
		if (mybirthday.equals("Choose here ...")) {
			etBDate.setText(getResources().getString(R.string.txtChoose));
			Calendar c = Calendar.getInstance();
			mYear2 = c.get(Calendar.YEAR);
			mMonth2 = c.get(Calendar.MONTH);
			mDay2 = c.get(Calendar.DAY_OF_MONTH);
		} else {
			etBDate.setText(mybirthday);
			updateDisplay();
		}
		ActionItem smsItem = new ActionItem(1, "SMS", getResources()
				.getDrawable(R.drawable.friendster));
		ActionItem emailItem = new ActionItem(2, "Email", getResources()
				.getDrawable(R.drawable.google));
		ActionItem facebookItem = new ActionItem(3, "Facebook", getResources()
				.getDrawable(R.drawable.facebook));
		ActionItem twitterItem = new ActionItem(4, "Twiteer", getResources()
				.getDrawable(R.drawable.twitter));

		final QuickAction quickAction = new QuickAction(this, 0);

		quickAction.addActionItem(smsItem);
		quickAction.addActionItem(emailItem);
		quickAction.addActionItem(facebookItem);
		quickAction.addActionItem(twitterItem);

		quickAction
				.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
					@Override
					public void onItemClick(QuickAction source, int pos,
							int actionId) {
						ActionItem actionItem = quickAction.getActionItem(pos);

						// The same sentence sendSMS builds from the current age views; it goes to
						// the two share screens as the msg extra.
						String msg = getResources().getString(
								R.string.emailBodyIam)
								+ " "
								+ tvYears.getText()
								+ getResources().getString(R.string.emailYears)
								+ ", "
								+ tvMonths.getText()
								+ getResources().getString(
										R.string.emailMonths)
								+ ", "
								+ getResources().getString(R.string.emailAnd)
								+ " "
								+ tvDays.getText()
								+ getResources().getString(
										R.string.emailDaysOld) + ".";
						if (actionId == 1) {
							sendSMS();
						} else if (actionId == 2) {
							sendEmail();
						} else if (actionId == 3) {
							// The share screens open only when a network connection is reported;
							// otherwise a short toast is shown.
							if (chnet.IsNetConnected(AgeCaculator2.this)) {
								startActivity(new Intent(AgeCaculator2.this,
										ShareOnFacebook.class).putExtra("msg",
										msg));
							} else {
								Toast.makeText(
										AgeCaculator2.this,
										getResources()
												.getString(R.string.noNetwork),
										Toast.LENGTH_SHORT).show();
							}
						} else if (actionId == 4) {

							if (chnet.IsNetConnected(AgeCaculator2.this)) {
								startActivity(new Intent(AgeCaculator2.this,
										Connecttwitter.class).putExtra("msg",
										msg));
							} else {
								Toast.makeText(
										AgeCaculator2.this,
										getResources()
												.getString(R.string.noNetwork),
										Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(getApplicationContext(),
									actionItem.getTitle() + " selected",
									Toast.LENGTH_SHORT).show();
						}

					}
				});

		etDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Set before showDialog so that the listener's updateDisplay rewrites the
				// reference-date field.
				settingToday = true;
				showDialog(DATE_DIALOG_ID1);

			}
		});

		etBDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				settingToday = false;
				showDialog(DATE_DIALOG_ID2);

			}
		});

		btnReset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mybirthday = "Choose here ...";
				etBDate.setText(getResources()
						.getString(R.string.txtChoose));
				tvYears.setText("00");
				tvTotalDays.setText("");
				tvNextBirthDay.setText("");
				tvMonths.setText("00");
				tvDays.setText("00");
				tvBMonth.setText("00");
				tvBDay.setText("00");
				// Moves the birthday picker back to today. dpd is null until the birthday dialog
				// has been opened once, and the empty catch absorbs that case.
				Calendar c = Calendar.getInstance();
				mYear2 = c.get(Calendar.YEAR);
				mMonth2 = c.get(Calendar.MONTH);
				mDay2 = c.get(Calendar.DAY_OF_MONTH);
				try {
					dpd.updateDate(mYear2, mMonth2, mDay2);
				} catch (Exception e) {
				}
				Toast.makeText(
						AgeCaculator2.this,
						getResources().getString(R.string.msgReset),
						Toast.LENGTH_SHORT).show();

			}
		});

		btnShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				quickAction.show(v);

			}
		});

		btnSettings.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				startActivity(new Intent(AgeCaculator2.this, Settings.class));

			}
		});

		// Both ad requests mark the emulator as a test device.
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.rl_addvertise);

		layout.addView(adView);
		AdRequest adRequest = new AdRequest();
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		adView.loadAd(adRequest);

		// full screen ad
		interstitialAd = new InterstitialAd(this,
				"YOUR_INTERSTITIAL_AD_UNIT_ID");
		// Only the interstitial has this activity as its listener, so onReceiveAd fires for it and
		// not for the banner.
		interstitialAd.setAdListener(this);
		AdRequest adRequest1 = new AdRequest();
		adRequest1.addTestDevice(AdRequest.TEST_EMULATOR);
		interstitialAd.loadAd(adRequest1);

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// showDialog calls this only the first time for each id and reuses that dialog later, so
		// these starting values apply only on first opening.
		switch (id) {
		case DATE_DIALOG_ID1:

			return new DatePickerDialog(this, mDateSetListener1, mYear1,
					mMonth1, mDay1);
		case DATE_DIALOG_ID2:

			// The field keeps the birthday dialog, so that Reset can move it back to today.
			dpd = new DatePickerDialog(this, mDateSetListener2, mYear2,
					mMonth2, mDay2);

			return dpd;
		}

		return null;

	}

	private DatePickerDialog.OnDateSetListener mDateSetListener1 = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear1 = year;
			// Stored 1-based because updateDisplay puts it straight into the d-M-y text.
			mMonth1 = monthOfYear + 1;
			mDay1 = dayOfMonth;
			updateDisplay();

		}
	};

	private DatePickerDialog.OnDateSetListener mDateSetListener2 = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear2 = year;
			// mMonth2 stays 0-based, as the birthday picker reads it on a new screen.
			mMonth2 = monthOfYear;
			mDay2 = dayOfMonth;
			updateDisplay();

		}
	};

	private void updateDisplay() {

		// A field whose text is not in dd-MM-yyyy form makes a parse throw; the exception is
		// printed and the views keep their old values.
		try {

			if (settingToday) {
				String newtoday = mDay1 + "-" + mMonth1 + "-" + mYear1;
				Date td = dateFormat.parse(newtoday);
				etDate.setText(dateFormat.format(td));
				settingToday = false;

			} else {
				String newbir = mDay2 + "-" + (mMonth2 + 1) + "-" + mYear2;
				Date bd = dateFormat.parse(newbir);
				// Only a picked birthday replaces the stored one.
				mybirthday = dateFormat.format(bd);
				etBDate.setText(mybirthday);
			}

			String tDate = etDate.getText().toString();
			Date todayDate = dateFormat.parse(tDate);

			String bDate = etBDate.getText().toString();
			Date birthDate = dateFormat.parse(bDate);

			// The later date goes first, because dateDifference reads the later day of month from
			// its first argument.
			if (todayDate.compareTo(birthDate) < 0) {

				dateDifference("age", birthDate, todayDate);

			} else {
				dateDifference("age", todayDate, birthDate);
			}

			totalDays(todayDate, birthDate);
			remainingdays(todayDate, birthDate);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Borrow-style subtraction. If the earlier day of month is larger, a month length is borrowed
	 * and one month is carried. If the month then goes negative, 12 months are borrowed and one
	 * year is carried. The borrowed month is the one before the later date's month. For example,
	 * from 20-03-2000 to 10-05-2000 it takes monthDay[3], April, which is 30. That gives
	 * day = 10 + 30 - 20 = 20, month = 4 - 3 = 1 and year = 0.
	 */
	private void dateDifference(String age, Date d1, Date d2) {

		// First holds the borrowed month length, then is reused as the 0 or 1 carry into months
		// and then into years.
		int increment = 0;
		GregorianCalendar cal1 = new GregorianCalendar();
		cal1.setTime(d1);
		// Day of month of d1, which callers pass as the later date; bday comes from the earlier
		// one.
		int tDay = cal1.get(Calendar.DAY_OF_MONTH);

		GregorianCalendar cal2 = new GregorianCalendar();
		cal2.setTime(d2);
		int bday = cal2.get(Calendar.DAY_OF_MONTH);

		// Only the month and year steps use the sorted fromDate and toDate.
		if (d1.after(d2)) {
			fromDate = d2;
			toDate = d1;
		} else {
			fromDate = d1;
			toDate = d2;
		}

		if (bday > tDay) {
			try {
				// getMonth() is 0-based, so the index is the month before toDate's month. For
				// January the index is -1, and the catch uses December's 31 instead.
				increment = monthDay[toDate.getMonth() - 1];
			} catch (Exception e) {
				increment = monthDay[0];
			}

		}

		if (increment == -1) {

			// getYear() counts from 1900, so 1900 is added before the leap year check on
			// toDate's year.
			if (cal2.isLeapYear(toDate.getYear() + 1900)) {
				increment = 29;
			} else {
				increment = 28;
			}

		}

		if (increment != 0) {
			// A borrowed month shorter than bday counts as bday days, so the day is never negative.
			day = (tDay + Math.max(increment, bday)) - bday;
			increment = 1;
		} else {
			day = tDay - bday;
		}

		// For 15-11-1990 to 10-02-2024, January's 31 is borrowed, so day = 10 + 31 - 15 = 26 with
		// carry 1. Then 10 + 1 > 1, so month = 1 + 12 - 11 = 2 with carry 1, and year = 124 - 91 =
		// 33.
		if ((fromDate.getMonth() + increment) > toDate.getMonth()) {

			month = (toDate.getMonth() + 12) - (fromDate.getMonth() + increment);
			increment = 1;
		} else {
			month = (toDate.getMonth()) - (fromDate.getMonth() + increment);
			increment = 0;
		}

		// Both getYear() values count from 1900, which cancels in the subtraction.
		year = toDate.getYear() - (fromDate.getYear() + increment);

		// The "age" tag fills the age views; any other tag fills the views for the time left until
		// the next birthday.
		if (age.equals("age")) {

			tvYears.setText(df.format(year));
			tvMonths.setText(df.format(month));
			tvDays.setText("" + day);

		} else {
			tvBMonth.setText(df.format(month));
			tvBDay.setText(df.format(day));
		}

	}

	public void totalDays(Date todaysDate, Date birthDate) {

		Calendar cal1 = new GregorianCalendar();
		Calendar cal2 = new GregorianCalendar();

		// Each date is split into year, month and day and set on a fresh calendar. Both calendars
		// keep the current time of day, so their difference is a whole number of days.
		int ty = Integer.parseInt(yearFormat.format(todaysDate));
		int tm = todaysDate.getMonth();
		int td = todaysDate.getDate();

		int by = Integer.parseInt(yearFormat.format(birthDate));
		int bm = birthDate.getMonth();
		int bd = birthDate.getDate();

		cal1.set(by, bm, bd);
		cal2.set(ty, tm, td);
		// Math.abs gives the same count whichever date is later.
		tvTotalDays.setText(getResources().getString(R.string.emailTotalDay)
				+ ": " + Math.abs(daysBetween(cal1.getTime(), cal2.getTime())));

	}

	/**
	 * Rounds to whole days of 86,400,000 ms, so a day an hour short or long across a daylight
	 * saving change still counts as one.
	 */
	public int daysBetween(Date d1, Date d2) {
		return (int) Math.round((d2.getTime() - d1.getTime()) / (1000.0 * 60 * 60 * 24));
	}

	public void remainingdays(Date todayDate, Date birthDate) {
		try {
			// Measures from the current clock, not from the todayDate argument.
			Date todaysDate = new Date();
			// Reducing both dates to dd-MM drops the year, so the check below asks only whether
			// today's day and month come after the birthday's.
			String t = ddmmDateformat.format(todaysDate);
			String b = ddmmDateformat.format(birthDate);

			Date nextBirthday;
			Calendar todayCal = Calendar.getInstance();
			todayCal.setTime(ddmmDateformat.parse(t));
			Calendar bdCal = Calendar.getInstance();
			bdCal.setTime(ddmmDateformat.parse(b));

			// Once this year's birthday has passed, the next one is in the following year; on the
			// birthday itself it is today's date. For a birthday on 15-11 and today 10-02-2024, it
			// is 15-11-2024.
			if (todayCal.after(bdCal)) {
				int dd = birthDate.getDate();
				int mm = birthDate.getMonth() + 1;
				int yy = Integer.parseInt(yearFormat.format(todaysDate)) + 1;
				String nextBirthdayText = dd + "-" + mm + "-" + yy;
				// SimpleDateFormat is lenient by default, so a 29-2 birthday in a non-leap year
				// parses as 1 March.
				nextBirthday = dateFormat.parse(nextBirthdayText);
			} else {
				int dd = birthDate.getDate();
				int mm = birthDate.getMonth() + 1;
				int yy = Integer.parseInt(yearFormat.format(todaysDate));
				String nextBirthdayText = dd + "-" + mm + "-" + yy;
				nextBirthday = dateFormat.parse(nextBirthdayText);
			}

			try {

				SimpleDateFormat weekdayFormat = new SimpleDateFormat(
						"EEEE");

				// Full weekday name of the next birthday.
				String finalDay = weekdayFormat.format(nextBirthday);
				tvNextBirthDay.setText(finalDay);
			} catch (Exception e) {
			}

			// For 15-11-2024 and 10-02-2024, day = 15 - 10 = 5 and month = 10 - 1 = 9, giving 9
			// months 5 days. On the birthday itself the current time is past midnight, so the else
			// branch runs and gives 0 and 0.
			if (todaysDate.compareTo(nextBirthday) < 0) {

				dateDifference("birth", nextBirthday, todaysDate);

			} else {
				dateDifference("birth", todaysDate, nextBirthday);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void sendSMS() {

		String msg = getResources().getString(R.string.emailBodyIam) + " "
				+ tvYears.getText()
				+ getResources().getString(R.string.emailYears) + ", "
				+ tvMonths.getText()
				+ getResources().getString(R.string.emailMonths) + ", "
				+ getResources().getString(R.string.emailAnd) + " "
				+ tvDays.getText()
				+ getResources().getString(R.string.emailDaysOld) + ".";
		// Opens a chooser over apps that handle the SMS/MMS type, with the age sentence prefilled
		// as the body and an empty recipient.
		Intent smsIntent = new Intent(Intent.ACTION_VIEW);
		smsIntent.setData(Uri.parse("sms:"));
		smsIntent.setType("vnd.android-dir/mms-sms");
		smsIntent.putExtra("sms_body", msg);
		smsIntent.putExtra("address", "");
		startActivityForResult(Intent.createChooser(smsIntent, ""),0);
	}

	private void sendEmail() {

		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, "");
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.emailAge));
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources()
				.getString(R.string.emailBodyIam)
				+ " "
				+ tvYears.getText()
				+ getResources().getString(R.string.emailYears)
				+ ", "
				+ tvMonths.getText()
				+ getResources().getString(R.string.emailMonths)
				+ ", "
				+ getResources().getString(R.string.emailAnd)
				+ " "
				+ tvDays.getText()
				+ getResources().getString(R.string.emailDaysOld)
				+ "."
				+ "\n\n"
				+ getResources().getString(R.string.emailSent)
				+ " https://play.google.com/store/apps/details?id=com.lanvevex.agecalculator");
		try {
			// Starting fails when no app handles the send intent, and the toast reports that.
			startActivity(emailIntent);
		} catch (Exception e) {
			Toast.makeText(AgeCaculator2.this, getResources().getString(R.string.emailNotFound), Toast.LENGTH_SHORT).show();

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The rate and more-apps entries open store pages without keeping them in the back
		// history, and a failure to open them is ignored. Feedback opens a mail composer with the
		// app name in the subject.
		switch (item.getItemId()) {
		case R.id.rate:
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.lanvevex.agecalculator"));
			goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
					| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			try {
				startActivity(goToMarket);
			} catch (Exception e) {

			}

			break;
		case R.id.feedback:
			try {
				Intent emailIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				emailIntent.setType("text/plain");
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { "feedback@mail.example" });
				emailIntent
						.putExtra(
								android.content.Intent.EXTRA_SUBJECT,
								getResources().getString(R.string.app_name)
										+ " (V 1.0.5)");
				startActivity(emailIntent);
			} catch (Exception e) {
				Toast.makeText(this,
						getResources().getString(R.string.msgNoActivity),
						Toast.LENGTH_SHORT).show();

			}

			break;

		case R.id.moreapps:
			Intent goToMarketMoreApp = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/search?q=sample+studio"));
			goToMarketMoreApp.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
					| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			try {
				startActivity(goToMarketMoreApp);
			} catch (Exception e) {

			}

			break;

		default:
			return super.onOptionsItemSelected(item);

		}

		// Handled entries return true; any other item goes to the superclass.
		return true;
	}

	@Override
	public void onDismissScreen(Ad ad) {

	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		
	}

	@Override
	public void onPresentScreen(Ad ad) {
		
	}

	@Override
	public void onReceiveAd(Ad ad) {
		// The interstitial is shown as soon as it has loaded.
		if (interstitialAd.isReady()) {

			interstitialAd.show();

		}
		
	}
}
