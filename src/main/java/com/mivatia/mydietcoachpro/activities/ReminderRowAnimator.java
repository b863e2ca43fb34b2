/*
 * Runnable that records a finished animation position. It adds the position to the weights
 * RecyclerView adapter's animated positions and stores that list on the ActivityTracking screen.
 * Then it registers a WeightsLayoutListener, with the values and index, on the view tree observer.
 */
package com.mivatia.mydietcoachpro.activities;

import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;

import com.mivatia.mydietcoachpro.adapater.IntListAdapter;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

import java.util.List;

class ReminderRowAnimator implements Runnable {

	final ActivityTracking tracking;
	private final int position;
	private final List values;
	private final int index;
	ReminderRowAnimator(ActivityTracking pTracking, int pPosition, List pValues, int pIndex)
	{
		tracking = pTracking;
		position = pPosition;
		values = pValues;
		index = pIndex;
	}
	
	@Override
	public void run() {
		try
		{
			//saves animation positions
			RecyclerView weightsRecyclerView = (RecyclerView) tracking.findViewById(R.id.previous_measurements_recycler_view);
			List<Integer> animationsLocationList = ((IntListAdapter) weightsRecyclerView.getAdapter()).getAnimatedPositions();
			animationsLocationList.add(position);
			
			//save finished animation position list in activity
			tracking.setAnimatedPositions(animationsLocationList);
			
			final ViewTreeObserver observer= weightsRecyclerView.getViewTreeObserver();
			// A ViewTreeObserver that is no longer alive cannot take new listeners, so the layout
			// listener is only added while it is alive.
			if (observer.isAlive())
			{
				//use layout to layout animations when weight list is output 
				observer.addOnGlobalLayoutListener(new WeightsLayoutListener(this, weightsRecyclerView, values, index));
			}
			
		}
		catch(Exception e)
		{
			// Any failure, such as a missing view or an adapter of another type, is only logged.
			AppUtils.logError(e, "activitytracking - animateEachWeight run failed");
		}
	}
}
