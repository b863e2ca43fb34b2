/*
 * Holds how one series is drawn; a new renderer starts with CIRCLE points, whereas achartengine's
 * series renderer defaults to POINT.
 */
package org.achartengine.renderer;

import java.io.Serializable;

import org.achartengine.chart.PointStyle;

/**
 * Stand-in for achartengine's series renderer (the charting library is not served here): how one
 * series is drawn.
 */
public class XYSeriesRenderer implements Serializable {
	public int color = 0xFF0000FF;
	public PointStyle pointStyle = PointStyle.CIRCLE;
	public boolean fillPoints;
	public float lineWidth = 1;
	public boolean displayChartValues;
	public float chartValuesTextSize = 10;

	public void setColor(int color) {
		this.color = color;
	}

	public void setPointStyle(PointStyle style) {
		this.pointStyle = style;
	}

	public void setFillPoints(boolean fill) {
		this.fillPoints = fill;
	}

	public void setLineWidth(float width) {
		this.lineWidth = width;
	}

	public void setDisplayChartValues(boolean display) {
		this.displayChartValues = display;
	}

	public void setChartValuesTextSize(float size) {
		this.chartValuesTextSize = size;
	}
}
