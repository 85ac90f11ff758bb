/*
 * Stand-in for the Facebook Android SDK: Facebook's sign-in and posting service is not rebuilt
 * here. Sign-in grants at once; "me/feed" is a feed kept in memory for as long as the process
 * runs: a POST keeps its "message" and answers the new post's id, a GET lists the posts.
 */
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Facebook {

	public interface DialogListener {
		void onComplete(Bundle values);
	}

	private static final List<String> feed = new ArrayList<String>();

	public Facebook(String appId) {
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		listener.onComplete(new Bundle());
	}

	public String request(String graphPath, Bundle parameters, String httpMethod) {
		try {
			JSONObject answer = new JSONObject();
			if ("POST".equals(httpMethod)) {
				String message = parameters.getString("message");
				if (message == null || message.length() == 0) {
					JSONObject error = new JSONObject().put("message", "The message is empty");
					return answer.put("error", error).toString();
				}
				feed.add(message);
				return answer.put("id", "me_" + feed.size()).toString();
			}
			JSONArray data = new JSONArray();
			for (int i = 0; i < feed.size(); i++) {
				data.put(new JSONObject().put("id", "me_" + (i + 1)).put("message", feed.get(i)));
			}
			return answer.put("data", data).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
