package com.google.android.vending.licensing;

/**
 * Stand-in for Google Play licensing's policy, which is not served here: the reason codes a
 * refusal carries.
 */
public interface Policy {

	/** The licence server could not give an answer; asking again may succeed. */
	int RETRY = 1;
}
