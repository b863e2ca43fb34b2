/*
 * Looks up a barcode off the UI thread and fills the passed food item in place, behind a
 * cancelable progress dialog opened in onPreExecute. On finish it toasts an error if the lookup
 * threw, or not-found if nothing matched. Otherwise the food becomes the presenter's selection, is
 * saved to the diary database when that is ready, and goes to showFoodItem. setLookupArgs, view
 * and context must be set before execute.
 */
package com.mivatia.mydietcoachpro.controllers;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.infra.DatabaseStatus;
import com.mivatia.mydietcoachpro.infra.FoodSharer;
import com.mivatia.mydietcoachpro.db.DiaryDatabase;
import com.mivatia.mydietcoachpro.db.FoodItem;
import com.mivatia.mydietcoachpro.interfaces.ActivityCallbacks;
import com.mivatia.utils.AppUtils;

class UpcLookupTask extends
		AsyncTask<FoodItem, Void, Boolean> {

	ActivityCallbacks view;
	ProgressDialog progressDialog = null;
	Context context;
	private FoodItem food;
	final FoodSearchPresenter controller;
	private String upcCode = "";
	private String format = "";
	/**
	 * Set only when searchUpc throws; it is checked before foundItem, so an error takes priority
	 * over not-found.
	 */
	private boolean hasError = false;
	private boolean foundItem = false;

	UpcLookupTask(FoodSearchPresenter controller) {
		this.controller = controller;
	}

	protected Boolean lookupFood(FoodItem... params) {

		food = params[0];
		try {
			foundItem = FoodSharer.searchUpc(upcCode,food, format);
		} catch (Exception e) {
			hasError = true;
			AppUtils.logError(e, "UPC lookup failed");
		}
		return foundItem; 
	}
	
	public void setContext(Context context)
	{
		this.context = context;
	}

	protected void onLookupFinished(Boolean result) { 
		progressDialog.dismiss();
 		if (hasError)
		{
			view.showMessageToast(context.getString(R.string.an_error_occurred_please_try_again_later)); 
		}else if (!foundItem)
		{
			view.showMessageToast(context.getString(R.string.food_item_was_not_found)); 

		}else {
			controller.selectedFoodId = food.getFoodId();
	        
			if (DatabaseStatus.isFoodDbReady(context))
			{
				DiaryDatabase dbHandler = DiaryDatabase.getInstance(context);
				// The default serving text is set before saving so the stored food carries it.
				food.servingText = food.getDefaultServing(context);
				food.getServingInfo(food.getDefaultServing());
				dbHandler.saveFoodItem(food,context);
			}
			controller.showFoodItem(view, context, food,
						true);
		}
	
	}

	public void setLookupArgs(String code, String format) {
		this.upcCode = code;
		this.format  = format;
	}

	@Override
	protected Boolean doInBackground(FoodItem... params) {
		return lookupFood(params);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		onLookupFinished(result);
	}
	
	@Override
	protected void onPreExecute() {
	 
			    progressDialog = ProgressDialog.show(view.getHostActivity(), "", "Loading...", true);
                progressDialog.setCancelable(true);
                progressDialog.setOnCancelListener(new AsyncTaskCancelListener(this)); 
	}

	
}
