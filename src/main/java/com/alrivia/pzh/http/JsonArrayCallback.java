/*
 * Callback that parses the trimmed body as a JSON array and passes it to the array overload.
 */
package com.alrivia.pzh.http;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads the answer as a JSON array; an answer that is no array goes to onFailure.
 */
public abstract class JsonArrayCallback extends AsyncCallback {

	@Override
	public void onSuccess(String result) {
		JSONArray array;
		try {
			array = new JSONArray(result.trim());
		} catch (JSONException e) {
			// A parse failure is reported through onFailure, after which HttpRequest still calls
			// onFinish.
			onFailure(e);
			return;
		}
		onSuccess(array);
	}

	public void onSuccess(JSONArray array) {
	}
}
