/*
 * Draws a time chart from a dataset and renderer and maps touches back to points: range() and
 * area() are recomputed on every draw, hit test and conversion, and toScreen() maps one linearly
 * onto the other, so the hit test and toRealPoint() agree with what was drawn.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.SeriesSelection;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Stand-in for achartengine's chart view (the charting library is not served here): a plain View
 * that draws each series' points (and lines) inside the renderer's margins, and answers which point
 * the last touch hit. Pan and zoom gestures are not played; the touch goes on to the view's click
 * and long-click handling.
 */
public class GraphicalView extends View {
	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private final String format;
	private final Paint paint = new Paint();
	private float touchX = -1, touchY = -1;

	GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, String format) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
		this.format = format;
	}

	/** {minX, maxX, minY, maxY}: the renderer's limits, or the data's where one is not set. */
	private double[] range() {
		double[] r = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
		for (int i = 0; i < dataset.getSeriesCount(); i++) {
			TimeSeries s = dataset.getSeriesAt(i);
			for (int k = 0; k < s.getItemCount(); k++) {
				r[0] = Math.min(r[0], s.getX(k));
				r[1] = Math.max(r[1], s.getX(k));
				r[2] = Math.min(r[2], s.getY(k));
				r[3] = Math.max(r[3], s.getY(k));
			}
		}
		if (renderer.minX != Double.MAX_VALUE) r[0] = renderer.minX;
		if (renderer.maxX != -Double.MAX_VALUE) r[1] = renderer.maxX;
		if (renderer.minY != Double.MAX_VALUE) r[2] = renderer.minY;
		if (renderer.maxY != -Double.MAX_VALUE) r[3] = renderer.maxY;
		for (int i = 0; i < 4; i += 2) {
			if (r[i] == Double.MAX_VALUE) { r[i] = 0; r[i + 1] = 1; }
			if (r[i + 1] <= r[i]) r[i + 1] = r[i] + 1;
		}
		return r;
	}

	/** The plot area: left, top, right, bottom. */
	private float[] area() {
		int[] m = renderer.getMargins();
		return new float[] { m[1], m[0], Math.max(m[1] + 1, getWidth() - m[3]), Math.max(m[0] + 1, getHeight() - m[2]) };
	}

	private float[] toScreen(double x, double y, double[] r, float[] a) {
		return new float[] { (float) (a[0] + (x - r[0]) / (r[1] - r[0]) * (a[2] - a[0])),
				(float) (a[3] - (y - r[2]) / (r[3] - r[2]) * (a[3] - a[1])) };
	}

	/**
	 * Unlike achartengine, this draws no grid, legend, chart title or X title and ignores the
	 * typeface; the Y axis gets yLabels + 1 labels rounded to whole numbers, and the X axis is
	 * labelled only at its two ends.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		double[] r = range();
		float[] a = area();
		paint.setAntiAlias(renderer.antialiasing);
		if (renderer.applyBackgroundColor)
			canvas.drawColor(renderer.marginsColor);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(renderer.applyBackgroundColor ? renderer.backgroundColor : Color.TRANSPARENT);
		canvas.drawRect(a[0], a[1], a[2], a[3], paint);
		paint.setColor(renderer.axesColor);
		paint.setStrokeWidth(2);
		canvas.drawLine(a[0], a[3], a[2], a[3], paint);
		canvas.drawLine(a[0], a[1], a[0], a[3], paint);
		paint.setTextSize(renderer.labelsTextSize);
		paint.setColor(renderer.yLabelsColor);
		for (int i = 0; i <= renderer.yLabels; i++) {
			double y = r[2] + (r[3] - r[2]) * i / Math.max(1, renderer.yLabels);
			canvas.drawText(String.valueOf(Math.round(y)), 0, toScreen(r[0], y, r, a)[1], paint);
		}
		paint.setColor(renderer.xLabelsColor);
		SimpleDateFormat dates = new SimpleDateFormat(format);
		canvas.drawText(dates.format(new Date((long) r[0])), a[0], getHeight() - 2, paint);
		canvas.drawText(dates.format(new Date((long) r[1])), a[2] - paint.measureText(dates.format(new Date((long) r[1]))), getHeight() - 2, paint);
		paint.setColor(renderer.labelsColor);
		canvas.drawText(renderer.yTitle, a[0] + 4, a[1] - 4, paint);
		for (int i = 0; i < dataset.getSeriesCount() && i < renderer.getSeriesRendererCount(); i++)
			drawSeries(canvas, dataset.getSeriesAt(i), renderer.getSeriesRendererAt(i), r, a);
	}

	private void drawSeries(Canvas canvas, TimeSeries s, XYSeriesRenderer sr, double[] r, float[] a) {
		paint.setColor(sr.color);
		paint.setStrokeWidth(sr.lineWidth);
		float[] last = null;
		for (int k = 0; k < s.getItemCount(); k++) {
			float[] p = toScreen(s.getX(k), s.getY(k), r, a);
			if (last != null && sr.lineWidth > 0)
				canvas.drawLine(last[0], last[1], p[0], p[1], paint);
			last = p;
		}
		paint.setStyle(sr.fillPoints ? Paint.Style.FILL : Paint.Style.STROKE);
		float size = renderer.pointSize;
		for (int k = 0; k < s.getItemCount(); k++) {
			float[] p = toScreen(s.getX(k), s.getY(k), r, a);
			if (sr.pointStyle == PointStyle.TRIANGLE) {
				Path t = new Path();
				t.moveTo(p[0], p[1] - size);
				t.lineTo(p[0] - size, p[1] + size);
				t.lineTo(p[0] + size, p[1] + size);
				t.close();
				canvas.drawPath(t, paint);
			} else {
				canvas.drawCircle(p[0], p[1], size, paint);
			}
			if (sr.displayChartValues) {
				paint.setTextSize(sr.chartValuesTextSize);
				canvas.drawText(String.valueOf((float) s.getY(k)), p[0] + size, p[1] - size, paint);
			}
		}
		paint.setStyle(Paint.Style.FILL);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchX = event.getX();
			touchY = event.getY();
		}
		return super.onTouchEvent(event);
	}

	/**
	 * The point nearest the last touch within the renderer's selectable buffer, or null.
	 */
	public SeriesSelection getCurrentSeriesAndPoint() {
		if (touchX < 0)
			return null;
		double[] r = range();
		float[] a = area();
		SeriesSelection best = null;
		double bestDistance = renderer.selectableBuffer;
		for (int i = 0; i < dataset.getSeriesCount(); i++) {
			TimeSeries s = dataset.getSeriesAt(i);
			for (int k = 0; k < s.getItemCount(); k++) {
				float[] p = toScreen(s.getX(k), s.getY(k), r, a);
				double d = Math.hypot(p[0] - touchX, p[1] - touchY);
				if (d <= bestDistance) {
					bestDistance = d;
					best = new SeriesSelection(i, k, s.getX(k), s.getY(k));
				}
			}
		}
		return best;
	}

	/**
	 * The last touch in chart values: {x, y}. The stand-in has one Y scale, so scale is not read.
	 */
	public double[] toRealPoint(int scale) {
		double[] r = range();
		float[] a = area();
		return new double[] { r[0] + (touchX - a[0]) / (a[2] - a[0]) * (r[1] - r[0]),
				r[2] + (a[3] - touchY) / (a[3] - a[1]) * (r[3] - r[2]) };
	}

	public void repaint() {
		postInvalidate();
	}
}
