package org.achartengine;

import android.content.Context;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Stand-in for achartengine's chart factory (the charting library is not served here). As in the
 * library, a dataset and renderer with different numbers of series are refused.
 */
public class ChartFactory {

	public static GraphicalView getTimeChartView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer, String format) {
		if (dataset == null || renderer == null || dataset.getSeriesCount() != renderer.getSeriesRendererCount())
			throw new IllegalArgumentException("Dataset and renderer should be not null and should have the same number of series");
		return new GraphicalView(context, dataset, renderer, format);
	}
}
