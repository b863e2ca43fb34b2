package com.calvitor.utilities;

import java.util.HashMap;

/**
 * Addresses and values the app reads by key.
 */
public class RemoteConfig {
	private static final HashMap<String, String> values = new HashMap<String, String>();

	static {
		// the offline flag ("true"/"false") is appended by the caller
		values.put("random_reward", "http://rewards-service.example/random_reward?offline=");
	}

	public static String getValue(String key) {
		String value = values.get(key);
		return value == null ? "" : value;
	}
}
