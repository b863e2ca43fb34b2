/*
 * Fetches nutrition for the presenter's current food off the UI thread. Unless the task was
 * cancelled, it then clears the view's error, saves the food to the diary database when that is
 * ready, and passes the outcome to the presenter's showFoodItem. view and context must be set
 * before execute, because the UI step uses both.
 */
package com.mivatia.mydietcoachpro.controllers;

import android.content.Context;
import android.os.AsyncTask;

import com.mivatia.mydietcoachpro.db.DiaryDatabase;
import com.mivatia.mydietcoachpro.db.FoodItem;
import com.mivatia.mydietcoachpro.infra.DatabaseStatus;
import com.mivatia.mydietcoachpro.infra.FoodSharer;
import com.mivatia.mydietcoachpro.interfaces.ActivityCallbacks;
import com.mivatia.utils.AppUtils;

class FoodNutritionLoadTask extends
		AsyncTask<FoodItem, Void, Boolean> {

	ActivityCallbacks 	view;
	Context 			context;
	final FoodSearchPresenter controller;   

	FoodNutritionLoadTask(FoodSearchPresenter controller) {
		this.controller = controller;
	}

	protected Boolean loadNutrition(FoodItem ... dbItem) {
		
		
		// Works on the presenter's foodItem field, which the presenter assigns before starting
		// this task.
		return FoodSharer.fetchNutrition(controller.foodItem); 
	}
	
	public void setContext(Context context)
	{
		this.context = context;
	}

	protected void onNutritionLoaded(Boolean loaded) {
		if (!isCancelled()) {
	        view.showError("");
			
			try {
				if (DatabaseStatus.isFoodDbReady(context))
				{
					DiaryDatabase dbHandler = DiaryDatabase.getInstance(context);
					// The serving text is cut at its first pipe before the save.
					controller.trimPipeSuffix();
					controller.foodItem.getServingInfo(controller.foodItem.getDefaultServing());
					dbHandler.saveFoodItem(controller.foodItem,context);
				}
				controller.showFoodItem(view, context,
							controller.foodItem, loaded);

			} catch (Exception e) {
				AppUtils.logError(e,"failed to load nutriontional data on background");
			}
		
		}
	}
	@Override
	protected Boolean doInBackground(FoodItem... params) {
		return loadNutrition(params);
	}
	
	@Override
	protected void onPostExecute(Boolean loaded) {
		onNutritionLoaded(loaded);
	}	
}
