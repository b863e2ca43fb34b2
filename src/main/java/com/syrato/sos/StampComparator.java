package com.syrato.sos;

import java.util.Comparator;

/**
 * Order by stamp (most recent first) comparator for tips list
 */
class StampComparator implements Comparator {

	final SharedTipsManager manager;

	StampComparator(SharedTipsManager manager) {
		this.manager = manager;
	}

	public int compareByStamp(CoachingTip arg0, CoachingTip arg1) {
		// Arguments are reversed to give descending order, newest first. A null stamp throws.
		return (arg1.getStamp().compareTo(arg0.getStamp()));
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareByStamp((CoachingTip) arg0,
				(CoachingTip) arg1);
	}
}
