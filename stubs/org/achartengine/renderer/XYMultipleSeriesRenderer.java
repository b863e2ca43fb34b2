/*
 * Holds every option in plain public fields that the setters overwrite, and each axis limit is one
 * value, whereas achartengine keeps its options private and holds a separate axis range for each Y
 * scale.
 */
package org.achartengine.renderer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for achartengine's chart renderer (the charting library is not served here): the
 * chart's styling, axis limits and touch options, and one series renderer per series. An axis
 * limit that was never set reads as Double.MAX_VALUE (min) or -Double.MAX_VALUE (max), and the
 * chart then fits that side to the data.
 */
public class XYMultipleSeriesRenderer implements Serializable {
	public final List<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();
	public double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
	public double minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
	public boolean panX = true, panY = true, zoomX = true, zoomY = true, externalZoom, clickEnabled, antialiasing;
	public int selectableBuffer = 15;
	public String chartTitle = "", xTitle = "", yTitle = "";
	public int axesColor, labelsColor, xLabelsColor, yLabelsColor, backgroundColor, marginsColor;
	public int yLabels = 5;
	public boolean applyBackgroundColor, showGrid;
	public String typefaceName;
	public int typefaceStyle;
	public float zoomRate = 1.5f, axisTitleTextSize = 12, chartTitleTextSize = 15, legendTextSize = 12, labelsTextSize = 10;
	int[] margins = { 20, 30, 10, 20 };
	public float pointSize = 3;

	public void addSeriesRenderer(XYSeriesRenderer renderer) {
		renderers.add(renderer);
	}

	public int getSeriesRendererCount() {
		return renderers.size();
	}

	public XYSeriesRenderer getSeriesRendererAt(int index) {
		return renderers.get(index);
	}

	public double getXAxisMin() {
		return minX;
	}

	public void setXAxisMin(double min) {
		minX = min;
	}

	public double getXAxisMax() {
		return maxX;
	}

	public void setXAxisMax(double max) {
		maxX = max;
	}

	public double getYAxisMin() {
		return minY;
	}

	public void setYAxisMin(double min) {
		minY = min;
	}

	public double getYAxisMax() {
		return maxY;
	}

	public void setYAxisMax(double max) {
		maxY = max;
	}

	public void setPanEnabled(boolean enabled) {
		setPanEnabled(enabled, enabled);
	}

	public void setPanEnabled(boolean x, boolean y) {
		panX = x;
		panY = y;
	}

	public boolean isPanEnabled() {
		return panX || panY;
	}

	public void setZoomEnabled(boolean x, boolean y) {
		zoomX = x;
		zoomY = y;
	}

	public void setExternalZoomEnabled(boolean enabled) {
		externalZoom = enabled;
	}

	public void setClickEnabled(boolean enabled) {
		clickEnabled = enabled;
	}

	public boolean isClickEnabled() {
		return clickEnabled;
	}

	public void setSelectableBuffer(int buffer) {
		selectableBuffer = buffer;
	}

	public void setAntialiasing(boolean antialiasing) {
		this.antialiasing = antialiasing;
	}

	public void setChartTitle(String title) {
		chartTitle = title;
	}

	public void setXTitle(String title) {
		xTitle = title;
	}

	public void setYTitle(String title) {
		yTitle = title;
	}

	public void setAxesColor(int color) {
		axesColor = color;
	}

	public void setLabelsColor(int color) {
		labelsColor = color;
	}

	public void setXLabelsColor(int color) {
		xLabelsColor = color;
	}

	/** The stand-in has one Y axis, so the scale index is not kept. */
	public void setYLabelsColor(int scale, int color) {
		yLabelsColor = color;
	}

	public void setYLabels(int count) {
		yLabels = count;
	}

	public void setApplyBackgroundColor(boolean apply) {
		applyBackgroundColor = apply;
	}

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public void setMarginsColor(int color) {
		marginsColor = color;
	}

	public void setShowGrid(boolean show) {
		showGrid = show;
	}

	public void setTextTypeface(String name, int style) {
		typefaceName = name;
		typefaceStyle = style;
	}

	public void setZoomRate(float rate) {
		zoomRate = rate;
	}

	public void setAxisTitleTextSize(float size) {
		axisTitleTextSize = size;
	}

	public void setChartTitleTextSize(float size) {
		chartTitleTextSize = size;
	}

	public void setLegendTextSize(float size) {
		legendTextSize = size;
	}

	public void setLabelsTextSize(float size) {
		labelsTextSize = size;
	}

	/** Top, left, bottom and right, in pixels. */
	public void setMargins(int[] margins) {
		this.margins = margins;
	}

	public int[] getMargins() {
		return margins;
	}

	public void setPointSize(float size) {
		pointSize = size;
	}
}
