/*
 * Runs an online food search off the UI thread and, unless cancelled, shows the outcome. A null
 * list gives an error toast and an empty list gives a not-found toast. Shared results, when the
 * presenter is not in shared mode and the saved sharing mode is unset or always-ask, go to
 * showItems; otherwise they are set on the view directly. view and context must be set before
 * execute.
 */
package com.mivatia.mydietcoachpro.controllers;

import android.content.Context;
import android.os.AsyncTask;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.db.FoodItem;
import com.mivatia.mydietcoachpro.infra.FoodSharer;
import com.mivatia.mydietcoachpro.infra.Prefs;
import com.mivatia.mydietcoachpro.infra.SearchParser;
import com.mivatia.mydietcoachpro.interfaces.ActivityCallbacks;
import com.mivatia.mydietcoachpro.interfaces.SharingMode;
import com.mivatia.utils.AppUtils;

import java.util.ArrayList;

class FoodSearchTask extends
AsyncTask<String, Void, Void> {
	
	private ArrayList<FoodItem> 	results;
	ActivityCallbacks 				view;
	Context							context;
	final FoodSearchPresenter 		 	controller;   
	/**
	 * Filled while searchFood runs and read afterwards in showSearchResults for its shared flag.
	 */
	SearchParser 					searchParser = new SearchParser();

	
	FoodSearchTask(FoodSearchPresenter controller) {
		this.controller = controller;
	}
	
 	
	protected Void searchFood(String ... searchTerm) {
		
		
		setResults(FoodSharer.searchFood(searchTerm[0],context,searchParser));
		return null; 
	}

	public void setContext(Context context) {
		this.context = context;
	}
	

	protected void showSearchResults(Void unused) {
		if (!isCancelled()) {
	
	        view.showError("");
			
	        if (results == null) {
				 view.showMessageToast(context.getString(R.string.an_error_occurred_please_try_again_later));
			}else if (results.size() == 0) {
				 view.showMessageToast(context.getString(R.string.food_item_was_not_found));
			}
			else {
		        SharingMode mode = Prefs.getSharingMode(context);
		        if (searchParser.shared && !controller.sharedMode && (mode == null || mode == SharingMode.eAlwaysAsk))
		        {
		        	//display confirmation dialog to ask whether user agrees to download and view shared results.
		    		AppUtils.putBoolean(context,"accept_shared_results_dialog_appeared",true);
		    		view.showItems(context,results,controller.sharedMode);
					AppUtils.logEvent("Displayed local search results found dialog",context);
		        }else
		        {
		        	//no need to confirm
		        	view.setItemsWithFlags(results,controller.sharedMode, searchParser.shared);
		        }
			}
		}
	}

	public void setResults(ArrayList<FoodItem> results) {
		this.results = results;
	}
	
	@Override
	protected Void doInBackground(String... params) {
		return searchFood(params);
	}
	
	@Override
	protected void onPostExecute(Void result) {
		showSearchResults(result);
	}
	
}
