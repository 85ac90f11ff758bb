/*
 * Shows a settings screen whose rows and checkboxes launch other apps or post a notification. The
 * notification checkbox's listener posts a notification that opens AgeCaculator2 when checked and
 * cancels it when unchecked, recording the choice in a static flag. That flag is read back when
 * the screen is built, so the checkbox shows the last choice. The other click listeners build
 * intents for a store page, a feedback email, a share chooser and a more-apps search.
 */
package com.lanvevex.agecalculator;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Settings extends Activity {

	RelativeLayout rl_feedback, rl_share, rlMoreApps, rlproVersion,
			rlDateFormate;

	TextView tv;

	/**
	 * The same id is passed to both notify and cancel, so cancelling removes the notification this
	 * screen posted.
	 */
	private final int NOTIFICATION_EX = 1;

	/**
	 * Static, so the choice outlives this activity instance but only lasts as long as the process;
	 * nothing here writes it to storage.
	 */
	public static boolean bool_notification = false;

	Dialog dialog;

	private NotificationManager notificationManager;

	CheckBox cb_notification, cb_sortby;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.settings);

		cb_notification = (CheckBox) findViewById(R.id.cb_notification);
		cb_sortby = (CheckBox) findViewById(R.id.cb_sortby);
		rl_feedback = (RelativeLayout) findViewById(R.id.Rl_Feedback);
		rl_share = (RelativeLayout) findViewById(R.id.rl_share);
		rlMoreApps = (RelativeLayout) findViewById(R.id.rlMoreApps);
		rlproVersion = (RelativeLayout) findViewById(R.id.rlProVersion);
		rlDateFormate = (RelativeLayout) findViewById(R.id.rlDateFormate);
		tv = (TextView) findViewById(R.id.TextView15);

		cb_notification
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// The notification is built and posted only on the checked transition; an
						// uncheck only cancels it.
						if (isChecked) {

							bool_notification = true;
							notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

							int icon = R.drawable.ic_launcher;
							CharSequence tickerText = getResources().getString(
									R.string.app_name);
							long when = System.currentTimeMillis();
							// Uses the constructor that takes an icon, ticker text and timestamp;
							// the title, text and tap action are added afterwards by
							// setLatestEventInfo.
							Notification notification = new Notification(icon,
									tickerText, when);
							Context context = getApplicationContext();
							CharSequence contentTitle = getResources()
									.getString(R.string.app_name);
							CharSequence contentText = getResources()
									.getString(R.string.setPath);
							Intent notificationIntent = new Intent(
									Settings.this, AgeCaculator2.class);
							// Tapping the notification starts AgeCaculator2 through this
							// PendingIntent, with request code 0 and no flags.
							PendingIntent contentIntent = PendingIntent
									.getActivity(Settings.this, 0,
											notificationIntent, 0);
							notification.setLatestEventInfo(context,
									contentTitle, contentText, contentIntent);
							notificationManager.notify(NOTIFICATION_EX,
									notification);

						} else {
							bool_notification = false;
							notificationManager.cancel(NOTIFICATION_EX);
						}
					}
				});

		// The listener is registered above, so setting the box to checked here runs it and posts
		// the notification again. Setting it to an unchanged value does not fire the listener.
		cb_notification.setChecked(bool_notification);

		rlproVersion.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=com.lanvevex.agecalculatorpro"));
				// NO_HISTORY keeps the store activity off the back stack once the user leaves it.
				// CLEAR_WHEN_TASK_RESET removes it when the task is reset.
				goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
						| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				try {
					startActivity(goToMarket);
				} catch (Exception e) {
				}
			}
		});

		rl_feedback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					Intent emailIntent = new Intent(
							android.content.Intent.ACTION_SEND);
					// set the type
					emailIntent.setType("text/plain");

					// EXTRA_EMAIL takes an array of addresses, even when there is only one
					// recipient.
					String[] tos = { "feedback@example.com" };
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
							tos);

					// the mail subject
					emailIntent
							.putExtra(
									android.content.Intent.EXTRA_SUBJECT,
									getResources().getString(R.string.app_name)
											+ " (V 1.0.4)"); 
					Settings.this.startActivity(emailIntent);
				} catch (Exception ex) {
					// Shown when starting the send intent throws, for example when no app can
					// handle it.
					Toast.makeText(Settings.this,
							getResources().getString(R.string.msgNoActivity),
							3000).show();
				}

			}
		});

		rl_share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");

				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources()
						.getString(R.string.app_name));

				sharingIntent.putExtra(
						Intent.EXTRA_TEXT,
						getResources().getString(R.string.setIFound)
								+ "\n"
								+ getResources().getString(R.string.setMarketLink)
								+ "\n\n"
								+ "http://market.android.com/search?q=pname:com.lanvevex.agecalculator");

				// The chooser lets the user pick the target app on each share, using the setShare
				// string as its title.
				startActivity(Intent.createChooser(sharingIntent, getResources()
						.getString(R.string.setShare)));

			}
		});

		rlMoreApps.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent goToMarketMoreApp = new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://market.android.com/search?q=example+developer"));
				// Same flags as the pro-version link, so this page also stays out of the back
				// stack.
				goToMarketMoreApp.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
						| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				try {
					startActivity(goToMarketMoreApp);
				} catch (Exception e) {
				}
			}
		});

	}

}
