/*
 * Shows the planned diet day. It implements the DailyEventsActivity hooks with a
 * DietPlanController and a DietPlanState, returns PlanType.Planned as the event mode, and leaves
 * the nutrient, update and reset callbacks empty. It registers no receivers, so onDestroy only
 * releases drawables and unregisters the class from ActivityTracker.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.os.Bundle;

import com.calvitor.utilities.ActivityTracker;
import com.mivatia.mydietcoachpro.controllers.DietEventsController;
import com.mivatia.mydietcoachpro.controllers.DietPlanController;
import com.mivatia.mydietcoachpro.infra.ActivityState;
import com.mivatia.mydietcoachpro.infra.DayTotals;
import com.mivatia.mydietcoachpro.infra.DietPlanState;
import com.mivatia.mydietcoachpro.infra.PlanType;
import com.mivatia.mydietcoachpro.interfaces.BasicDataCallbacks;
import com.mivatia.utils.AppUtils;
import com.mivatia.mydietcoachprilib.R;

public class DietPlanActivity extends DailyEventsActivity implements
		BasicDataCallbacks {

	DietPlanController controller = null;
	DietPlanState state = null;

	@Override
	protected void prepareData(Context ctx) {
		controller = new DietPlanController(this.getApplicationContext());
	}

	@Override
	void updateSummary(ActivityState dayStats) {
		// Cast to DietPlanState; any other subtype throws ClassCastException. getDayPlan returns
		// the stored value.
		state = (DietPlanState) dayStats;
	}

	@Override
	public void showNutrients(DayTotals macro) {

	}

	@Override
	public void onUpdate() {

	}

	@Override
	protected PlanType getEventMode() {
		return PlanType.Planned;
	}

	@Override
	protected ActivityState getDayPlan() {
		return state;
	}

	@Override
	public DietEventsController getController() {
		return controller;
	}

	@Override
	public void onReset() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		try {

			AppUtils.logEvent("Diet Plan Created",
					this);

			// Assigned before super.onCreate so the controller is set for whatever that call
			// triggers. prepareData also builds one and replaces this instance whenever it runs.
			controller = new DietPlanController(this.getApplicationContext());
			super.onCreate(savedInstanceState);
		} catch (Exception err) {
			AppUtils.logError(err, "Diet Plan Activity - onCreate Failed");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		try {

			// Runs after super.onDestroy. Failures are logged only when AppUtils.isDebug() is
			// true.
			AppUtils.unbindDrawables(findViewById(R.id.rl_daily_events_wrapper_id));
		} catch (Exception e) {
			if (AppUtils.isDebug())
				AppUtils.logError(e, "unbind drawables failed");
		}

		System.gc();
		ActivityTracker.unregister(getClass());
	}

}
