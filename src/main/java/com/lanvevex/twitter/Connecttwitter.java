package com.lanvevex.twitter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens Twitter's tweet composer in the browser with the "msg" it is given, then closes.
 */
public class Connecttwitter extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Uri tweet = Uri.parse("https://twitter.com/intent/tweet").buildUpon()
				.appendQueryParameter("text", getIntent().getStringExtra("msg")).build();
		startActivity(new Intent(Intent.ACTION_VIEW, tweet));
		finish();
	}
}
