package com.syrato.sos;

/**
 * A tip shared by the community: its situation (index into R.array.situations), text and time
 * stamp.
 */
public class CoachingTip {

	private final int category;
	private final String message;
	private final Long stamp;

	public CoachingTip(int category, String message, long stamp) {
		this.category = category;
		this.message = message;
		this.stamp = stamp;
	}

	public int getCategory() {
		return category;
	}

	public String getMessage() {
		return message;
	}

	public Long getStamp() {
		return stamp;
	}
}
