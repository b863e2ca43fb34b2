/*
 * Sorts coaching tips by ascending category number and, within one category, by descending stamp.
 * The newest tip of each category therefore comes first.
 */
package com.syrato.sos;

import java.util.Comparator;

/**
 * Order by category and then by stamp (most recent first)
 */
class CategoryStampComparator implements Comparator {

	final SharedTipsManager manager;

	CategoryStampComparator(SharedTipsManager manager) {

		this.manager = manager;
	}

	public int compareByCategoryThenStamp(CoachingTip arg0, CoachingTip arg1) {

		int category1 = arg0.getCategory();
		int category2 = arg1.getCategory();

		Integer e1 = new Integer(category1);
		Integer e2 = new Integer(category2);

		int compareTo = e1.compareTo(e2);
		if (compareTo == 0) {
			// The arguments are swapped so that later stamps sort first; for example, stamps 5 and
			// 9 in one category put the tip stamped 9 ahead.
			compareTo = (arg1.getStamp().compareTo(arg0.getStamp()));
		}
		return compareTo;
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		// Elements that are not CoachingTip objects throw ClassCastException here.
		return compareByCategoryThenStamp((CoachingTip) arg0,
				(CoachingTip) arg1);
	}

}
