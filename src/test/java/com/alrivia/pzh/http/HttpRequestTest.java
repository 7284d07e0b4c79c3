/*
 * Fires two requests at once and collects every callback into one shared list: two entries come
 * from the AsyncCallback, one from the JsonArrayCallback.
 */
package com.alrivia.pzh.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alrivia.pzh.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;

public class HttpRequestTest extends AppTest {

	// A non-200 answer and a body that is no array both end in onFailure, then onFinish.
	@Test
	public void failuresReachTheCallback() throws Exception {
		final List<String> calls = new ArrayList<String>();
		new HttpRequest().request("http://rst:2180/sp/none", new AsyncCallback() {
			public void onSuccess(String result) {
				calls.add("success");
			}

			public void onFailure(Throwable error) {
				calls.add("failure");
			}

			public void onFinish() {
				calls.add("finish");
			}
		});
		new HttpRequest().request("http://rst:2180/sp/RstInfServlet?t=2&kind=APP&code=97&type=B", new JsonArrayCallback() {
			public void onSuccess(JSONArray array) {
				calls.add("array");
			}

			public void onFailure(Throwable error) {
				calls.add("no array");
			}
		});
		// Three entries: failure and finish from the first request, no array from the second.
		waitFor(() -> calls.size() == 3);
		// finish must come right after failure, with nothing from the other request in between.
		assertEquals(calls.indexOf("failure") + 1, calls.indexOf("finish"));
		assertTrue(calls.contains("no array"));
	}
}
