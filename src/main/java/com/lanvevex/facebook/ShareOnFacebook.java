/*
 * Asks for publish permission when created and, once sign-in completes, posts the intent's "msg"
 * extra to the feed. It maps the reply to one of three string resources, toasts that text and
 * finishes.
 */
package com.lanvevex.facebook;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.android.Facebook;
import com.lanvevex.agecalculator.R;

import org.json.JSONObject;

/**
 * Signs in to Facebook, posts the "msg" it is given to the user's feed, shows the outcome and
 * closes.
 */
public class ShareOnFacebook extends Activity implements Facebook.DialogListener {

	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	private static final String[] PERMISSIONS = { "publish_actions" };
	private Facebook facebook;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		facebook = new Facebook(APP_ID);
		facebook.authorize(this, PERMISSIONS, this);
	}

	@Override
	public void onComplete(Bundle values) {
		Bundle params = new Bundle();
		params.putString("message", getIntent().getStringExtra("msg"));
		int outcome;
		try {
			String response = facebook.request("me/feed", params, "POST");
			// A null or empty reply gets its own text; a reply with an "error" key and any
			// exception, such as a reply that is not JSON, both give the failure text.
			if (response == null || response.length() == 0) {
				outcome = R.string.fbBlanckRes;
			} else if (new JSONObject(response).has("error")) {
				outcome = R.string.fbFaildPost;
			} else {
				outcome = R.string.fbSuccessPost;
			}
		} catch (Exception e) {
			outcome = R.string.fbFaildPost;
		}
		Toast.makeText(this, getResources().getString(outcome), Toast.LENGTH_SHORT).show();
		finish();
	}
}
