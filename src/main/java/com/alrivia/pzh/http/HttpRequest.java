/*
 * Runs a blocking GET on a new thread per request and hands the outcome back through a main-looper
 * Handler, so callbacks can touch views. get reads the whole body as UTF-8 and turns any status
 * other than 200 into an IOException, which request routes to onFailure.
 */
package com.alrivia.pzh.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GET on a background thread; the answer goes to the callback on the main thread. The system
 * property rst.host, when set, replaces the host of every URL (the port is kept).
 */
public class HttpRequest {

	public void request(final String url, final AsyncCallback callback) {
		// Bound to the main looper rather than the caller's thread, so request works from any
		// thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				String body = null;
				Throwable error = null;
				try {
					body = get(url);
				} catch (Exception e) {
					error = e;
				}
				// Copied into finals so the posted Runnable can read them.
				final String result = body;
				final Throwable failure = error;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (failure == null) {
							callback.onSuccess(result);
						} else {
							callback.onFailure(failure);
						}
						// onFinish runs after either outcome.
						callback.onFinish();
					}
				});
			}
		}.start();
	}

	private static String get(String address) throws IOException {
		URL url = new URL(address);
		String host = System.getProperty("rst.host");
		if (host != null) {
			// getPort is -1 when the URL named no port, which keeps the protocol's default port.
			url = new URL(url.getProtocol(), host, url.getPort(), url.getFile());
		}
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + ": " + address);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int count; (count = in.read(buffer)) != -1;) {
				out.write(buffer, 0, count);
			}
			return out.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
