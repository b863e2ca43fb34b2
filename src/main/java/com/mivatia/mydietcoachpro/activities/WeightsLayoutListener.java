/*
 * Chains a weight animation through the list items and resets the weight graphics after the last
 * one. On the first layout pass it removes itself from the recycler view's tree observer. It then
 * either asks tracking to animate the next position or, when position is the last index, resets
 * the weight views. That reset puts rotations back to zero, flips two vertical margins, hides the
 * switch and green weights and shows the gray ones. Errors are logged, not thrown.
 */
package com.mivatia.mydietcoachpro.activities;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

import java.util.List;

class WeightsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	/**
	 * Its tracking field supplies animateWeights and every view reset below.
	 */
	final ReminderRowAnimator activity;

	/**
	 * position is the index just animated; the list reference is kept, so its size is read only
	 * when layout happens.
	 */
	WeightsLayoutListener(ReminderRowAnimator activity, RecyclerView recyclerView, List list, int position) {
        super();
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.items = list;
        this.position = position;
    }

	private final RecyclerView recyclerView;
	private final List items;
	private final int position;

	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout() {
            try {
            	// removeGlobalOnLayoutListener is the pre-API-16 name for the same removal.
            	// Removing first keeps this listener from firing again on later layout passes.
            	if (Build.VERSION.SDK_INT < 16) {
                    recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            	// Animate the next item, or restore the weights once the last one is done
            	if(items.size() > (position+1)){
            		activity.tracking.animateWeights(items, position+1);
            	}else{
            		activity.tracking.findViewById(R.id.weights_container_id).setRotation(0);
            		activity.tracking.findViewById(R.id.first_top_green_weight).setRotation(0);
            		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)activity.tracking.findViewById(R.id.first_top_green_weight).getLayoutParams();
            		// The top margin is negated rather than set, so -12 becomes 12, and each run
            		// of this branch flips its sign.
            		params.setMargins(params.leftMargin, params.topMargin*-1, params.rightMargin, params.bottomMargin);
            		activity.tracking.findViewById(R.id.first_top_green_weight).setLayoutParams(params);
            		activity.tracking.findViewById(R.id.second_top_green_weight).setRotation(0);
            		activity.tracking.findViewById(R.id.third_top_green_weight).setRotation(0);
            		activity.tracking.findViewById(R.id.first_bottom_green_weight).setRotation(0);
            		RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams)activity.tracking.findViewById(R.id.first_bottom_green_weight).getLayoutParams();
            		params1.setMargins(params1.leftMargin, params1.topMargin*-1, params1.rightMargin, params1.bottomMargin);
            		activity.tracking.findViewById(R.id.first_bottom_green_weight).setLayoutParams(params1);
            		activity.tracking.findViewById(R.id.second_bottom_green_weight).setRotation(0);
            		activity.tracking.findViewById(R.id.switch_off).setVisibility(View.GONE);
            		// The handle's animation is cleared before it is hidden.
            		activity.tracking.findViewById(R.id.switch_handle).clearAnimation();
            		activity.tracking.findViewById(R.id.switch_handle).setVisibility(View.GONE);
            		activity.tracking.findViewById(R.id.first_top_gray_weight).setVisibility(View.VISIBLE);
            		activity.tracking.findViewById(R.id.second_top_gray_weight).setVisibility(View.VISIBLE);
            		activity.tracking.findViewById(R.id.first_bottom_gray_weight).setVisibility(View.VISIBLE);
            		activity.tracking.findViewById(R.id.second_bottom_gray_weight).setVisibility(View.VISIBLE);
            		activity.tracking.findViewById(R.id.third_top_gray_weight).setVisibility(View.VISIBLE);
            		activity.tracking.findViewById(R.id.first_top_green_weight).setVisibility(View.GONE);
            		activity.tracking.findViewById(R.id.second_top_green_weight).setVisibility(View.GONE);
            		activity.tracking.findViewById(R.id.first_bottom_green_weight).setVisibility(View.GONE);
            		activity.tracking.findViewById(R.id.second_bottom_green_weight).setVisibility(View.GONE);
            		activity.tracking.findViewById(R.id.third_top_green_weight).setVisibility(View.GONE);
            	}
            }catch(Exception e){
            	AppUtils.logError(e, "activitytracking - onGlobalLayout failed");
            }
            
    	}
}
