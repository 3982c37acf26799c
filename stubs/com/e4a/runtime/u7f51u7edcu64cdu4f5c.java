// Stand-in: e4a network functions.
package com.e4a.runtime;

import java.io.IOException;
import java.net.*;

public final class u7f51u7edcu64cdu4f5c {
	private static String cookies;

	public static void 置cookies(String value) {
		cookies = value;
	}

	public static URLConnection $connect(String url) throws IOException {
		URLConnection connection = new URL(url).openConnection();
		if (cookies != null) {
			connection.setRequestProperty("Cookie", cookies);
		}
		return connection;
	}
}
