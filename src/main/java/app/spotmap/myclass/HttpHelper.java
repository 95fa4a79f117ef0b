/*
 * Performs a blocking HTTP GET with HttpURLConnection and buffers the whole reply in memory before
 * decoding it. fetch is an instance wrapper over the static request, and the constructor keeps
 * nothing from its Context.
 */
package app.spotmap.myclass;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET. The reply body comes back as UTF-8 text, or null on any failure.
 */
public final class HttpHelper {

	public HttpHelper(Context context) {
	}

	public static String request(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Only status 200 reads a body; every other status code returns null at once.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	public final String fetch(String url) {
		return request(url);
	}
}
