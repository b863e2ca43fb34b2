/*
 * Imports data when AppUtils reports that a sync is due. Weights read from a JSON file are
 * inserted into the weight table, points are synced, and clothes are synced only if none are
 * stored yet. Each step has its own try block, so one failure does not stop the others. The
 * activity is held weakly, and the run stops early if it is gone. Otherwise SYNCH_WEIGHTS_FINISHED
 * is set to true, whether or not a sync was due.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;

import com.calvitor.managers.PointsManager;
import com.calvitor.utilities.ClothStorage;
import com.google.gson.Gson;
import com.mivatia.mydietcoachpro.db.WeightDao;
import com.mivatia.mydietcoachpro.infra.WeightEntry;
import com.mivatia.utils.AppUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class SynchWeightsRunnable implements Runnable {

	public WeakReference<MainCategories> activityRef;

	SynchWeightsRunnable(MainCategories owner) {
		activityRef = new WeakReference<MainCategories>(owner);
	}

	private void syncClothes(Context baseCtx) {
		ClothStorage.synchClothes(activityRef.get());
	}

	private void syncPoints(Context baseCtx) {
		// synch the points
		PointsManager.getInstance(
				activityRef.get()).synchPoints();
	}

	// import file to DB
	private void importWeights(Context baseCtx) {
		// A missing or empty file means there is nothing to import.
		String weightString = AppUtils.readFile("weights.json");

		if (weightString != null && !weightString.equals("")) {

			// regular
			Gson gson = new Gson();
			try {
				// WeightListTypeToken supplies the generic List<WeightEntry> type, which Gson
				// needs to build WeightEntry objects instead of generic maps.
				ArrayList<WeightEntry> weights = gson.fromJson(weightString,
						new WeightListTypeToken(this)
								.getType());

				if (weights != null) {
					WeightEntry currWeight = null;

					for (int i = 0; i < weights.size(); i++) {
						currWeight = weights.get(i);
						WeightDao dao = new WeightDao(baseCtx);
						dao.insertOnDate(currWeight);
					}
				}
			} catch (Exception eJSON) {
				AppUtils.logError(
						eJSON, "Failed to import data - JSON error");
			}
		}

	}

	// import weights, points and clothes
	@Override
	public void run() {
		try {
			Context baseCtx = activityRef.get();

			if (baseCtx == null) {
				// A collected activity ends the run before the flag is written.
				return;
			}

			if (AppUtils.shouldSynchLite(baseCtx)) {

				try {
					// try to import weights from file
					importWeights(baseCtx);
				} catch (Exception e) {
					AppUtils.logError(e,
							"failed to synch weights");
				}

				try {
					// synch points
					syncPoints(baseCtx);
				} catch (Exception e) {
					AppUtils.logError(e,
							"failed to synch points");
				}
				try {
					if (ClothStorage
							.getClothes(baseCtx) == null) {
						syncClothes(baseCtx);
					}
				} catch (Exception e) {
					AppUtils.logError(e,
							"failed to synch clothes");
				}

				// set to synched
				AppUtils.putBoolean(baseCtx,
						"SYNCH_WEIGHTS_FINISHED", true);
			}

		} catch (Exception e) {
			AppUtils.logError(e, "failed to synch lite");
		}
		// set to synched
		AppUtils.putBoolean(activityRef.get(),
				"SYNCH_WEIGHTS_FINISHED", true);
	}
}
