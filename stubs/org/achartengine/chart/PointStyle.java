package org.achartengine.chart;

/**
 * Stand-in for achartengine's point style (the charting library is not served here): the shapes
 * the app draws its points with.
 */
public enum PointStyle {
	CIRCLE, TRIANGLE
}
