package com.calvitor.utilities;

/**
 * Sets the connection settings the app's HTTP requests need.
 */
public class ConnectionHelper {

	/** Reused keep-alive connections may be stale between requests: every request opens its own. */
	public static void prepareConnection() {
		System.setProperty("http.keepAlive", "false");
	}
}
