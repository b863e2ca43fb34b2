/*
 * Drives the food-search screen: it holds the selected food and its id, fills the serving list,
 * amount and calories through ActivityCallbacks, and logs quick meals to the diary. Foods arrive
 * by database id, by a fatsecret or shared pick, from a logged entry, or by UPC. When a food lacks
 * nutrition and the device is online, FoodNutritionLoadTask or UpcLookupTask fills it in the
 * background and then calls back into showFoodItem. Those tasks read and write foodItem and
 * selectedFoodId directly, so each selection path begins with resetSelection. sharedMode is passed
 * to most view calls, and when it is set no hints are shown.
 */
package com.mivatia.mydietcoachpro.controllers;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.syrato.sos.DefaultServings;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.db.DiaryDatabase;
import com.mivatia.mydietcoachpro.db.FoodItem;
import com.mivatia.mydietcoachpro.db.MealHistoryDao;
import com.mivatia.mydietcoachpro.db.QuickMealDBItem;
import com.mivatia.mydietcoachpro.db.ServingInfo;
import com.mivatia.mydietcoachpro.infra.ActivityState;
import com.mivatia.mydietcoachpro.infra.DataFactory;
import com.mivatia.mydietcoachpro.infra.DatabaseStatus;
import com.mivatia.mydietcoachpro.infra.DiaryEntry;
import com.mivatia.mydietcoachpro.infra.EntryKind;
import com.mivatia.mydietcoachpro.infra.EventReminder;
import com.mivatia.mydietcoachpro.infra.EventSource;
import com.mivatia.mydietcoachpro.infra.EventType;
import com.mivatia.mydietcoachpro.infra.FoodSharer;
import com.mivatia.mydietcoachpro.infra.ChangeType;
import com.mivatia.mydietcoachpro.infra.MarkState;
import com.mivatia.mydietcoachpro.infra.MealEntry;
import com.mivatia.mydietcoachpro.infra.PlanType;
import com.mivatia.mydietcoachpro.infra.Prefs;
import com.mivatia.mydietcoachpro.infra.RecurrenceType;
import com.mivatia.mydietcoachpro.infra.UnitType;
import com.mivatia.mydietcoachpro.interfaces.ActivityCallbacks;
import com.mivatia.mydietcoachpro.interfaces.DialogCallbacks;
import com.mivatia.mydietcoachpro.interfaces.ListCallbacks;
import com.mivatia.mydietcoachpro.interfaces.SharingMode;
import com.mivatia.utils.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class FoodSearchPresenter implements DialogCallbacks {
	
	/**
	 * Id of the chosen food, or -1 when none; isFoodSelected treats any value of zero or more as a
	 * selection.
	 */
	long selectedFoodId = -1;
	/**
	 * Replaced by a fresh entry on every resetSelection.
	 */
	com.mivatia.mydietcoachpro.infra.FoodItem pendingEntry = new com.mivatia.mydietcoachpro.infra.FoodItem();
	/**
	 * Food currently shown; null after resetSelection until a lookup fills it. The background
	 * tasks read and change it.
	 */
	FoodItem foodItem = null;
	boolean sharedMode = false;
	/**
	 * Kept so cancelPendingTasks and isSearching can inspect the latest search; each
	 * searchFatsecret call replaces it.
	 */
	private FoodSearchTask searchTask = null;
	/**
	 * Replaced on each startNutritionLoad; cancelPendingTasks cancels it while pending or running.
	 */
	private FoodNutritionLoadTask nutritionTask = null;

	/**
	 * Returns 0 when the unit preference is ounces and 1 otherwise; loadLoggedFood selects this
	 * position when the logged serving is not in the list.
	 */
	public static int getUnitIndex(Context context)
	{
		if (Prefs.getUnits(context) == UnitType.eOUnces)
		{
			return 0;
		}else
		{
			return 1;
		}

	}

	/**
	 * Serving type ids 1 and 12 give an amount of 100; every other id gives 1. It is shown as the
	 * amount when no database food is selected or the food is local.
	 */
	private int getPortionScale(Context context, int servingTypeId)
	{
		if (servingTypeId == 1 || servingTypeId == 12)
		{
			return 100;
		}else
		{
			return 1;
		}
	}

	/**
	 * Returns a copy of the meal a favorite was first logged as, when the favorite's origin id is
	 * above 0 and that logged entry is a meal. Otherwise mealEntry comes back unchanged, and a
	 * favoriteIdx of -1 means no favorite is looked up.
	 */
	private MealEntry resolveMealOrigin(Context context, int favoriteIdx, MealEntry mealEntry)
	{
		if (favoriteIdx != -1)
		{
			QuickMealDBItem item = MealHistoryDao.getInstance(context).getItem(favoriteIdx);
			if (item.meal_origin_id > 0)
			{
				DiaryEntry entry = DataFactory.findEntry(PlanType.Logged, item.meal_origin_id, context);
				if (entry != null && entry.getType() == EventType.eMeal)
				{
					//found event create copy
					mealEntry = (MealEntry)((MealEntry)entry).copy();
				}
			}
		}
		return mealEntry;
	}
	
	/**
	 * Reads servings from the database only when the food has none or servingsLoaded is false, and
	 * only if the database is ready. Either way the names come from the food, so with the database
	 * unavailable they reflect whatever the food already held.
	 */
	private ArrayList<String> loadServingNames(Context context,
			long dbId) {
		ArrayList<ServingInfo> servings = foodItem.getServings();
		if (servings == null || servings.size() == 0 || !foodItem.servingsLoaded) {
			if (DatabaseStatus.isFoodDbReady(context)) {
				DiaryDatabase dbHandler = DiaryDatabase.getInstance(context);
				servings = dbHandler.getServings(dbId);
				foodItem.setServings(servings);
			}
		}
		
		return foodItem.getServingNames();
	}

	/**
	 * Shows progress and starts a FoodNutritionLoadTask on foodItem; that task ends by calling
	 * showFoodItem. The view and context are set before execute because the task's UI step uses
	 * both.
	 */
	private void startNutritionLoad(ActivityCallbacks foodSearch, Context context) {

		foodSearch.showProgress(context.getString(R.string.loading_nutritional_data_powered_by_fatsecret_));
		nutritionTask = new FoodNutritionLoadTask(this);
        nutritionTask.view = foodSearch;
        nutritionTask.setContext(context);
        nutritionTask.execute(foodItem);

	}
	
	/**
	 * Shows the servings only when the load succeeded and foodItem has at least one serving.
	 * Otherwise it toasts an error, clears the description and sets the view's food id to -1; for
	 * example, a fetch that returned false always takes that path. Values come from the foodItem
	 * field.
	 */
	void showFoodItem(ActivityCallbacks foodSearch,
			Context context, FoodItem foodDbItem, boolean servingDataLoaded) {
		if (servingDataLoaded && foodItem.getServings() != null && foodItem.getServings().size() != 0) {
			foodSearch.showServingFields();
			ArrayList<String> servingNames = foodItem.getServingNames();
			foodSearch.showFoodDescription(foodItem.getName(), sharedMode);
			foodSearch.onResumeView();
			populateServingView(foodSearch, context, servingNames);
		} else {
			foodSearch.showMessageToast(context.getString(R.string.a_problem_occured_please_try_again_later));
			foodSearch.showFoodDescription("", false);
			foodSearch.setSelectedFoodId(-1L);
		}
	}

	/**
	 * Fills the serving list and decides which serving, amount and calories to show. A selected
	 * serving of 0 or more wins. Failing that, the preferred serving is used when it is above 0
	 * and the FoodEnteredDialogAppeared flag is set.
	 */
	private void populateServingView(ActivityCallbacks foodSearch, Context context, ArrayList<String> servingNames) {
		
		// Calories of serving 0, the last fallback for the calorie field.
		float calories = foodItem.getServingAmount(0);
		int preferredServingId = foodItem.getPreferredServingIndex();
		foodSearch.setTextList(servingNames, sharedMode);
		// True only when the preferred serving was applied here; the amount and calorie choices
		// below depend on it.
		boolean servingSet = false;
		if (foodItem.getSelectedServing() >= 0)
		{
			 foodSearch.selectServing(foodItem.getSelectedServing(),sharedMode);
		}else if  (preferredServingId > 0 && AppUtils.getBoolean(context,"FoodEnteredDialogAppeared",false))
		{
			foodSearch.selectServing(preferredServingId,sharedMode);
			servingSet = true;
		}
		// Amount order: a positive base amount, then serving 0's amount for fatsecret, shared,
		// loaded or local foods, then the preferred serving's amount if it was applied, then 100
		// (1 in ounces). Example: a plain food with base amount 0 and no serving applied shows
		// 100.
		if (foodItem.getBaseAmount() > 0)
		{
			foodSearch.showAmount(foodItem.getBaseAmount(), sharedMode);
		}else if (foodItem.fatsecret || foodItem.shared || foodItem.servingsLoaded || foodItem.local)
		{
			foodSearch.showAmount(foodItem.getServingInfo(0).amount, sharedMode);
		}else
		{
			if (servingSet)
			{
				foodSearch.showAmount(foodItem.getServingInfo(preferredServingId).amount, sharedMode);
			}else
			{
				foodSearch.showAmount(getDefaultServingAmount(context), sharedMode);
			}
		}
		// Calories follow the same order: a positive base value, then the applied preferred
		// serving, then serving 0.
		if (foodItem.getBaseValue() > 0)
		{
			foodSearch.showCalories(foodItem.getBaseValue(), sharedMode);
		}else if (servingSet)
		{
			foodSearch.showCalories(foodItem.getServingAmount(preferredServingId), sharedMode);
		}else
		{
			foodSearch.showCalories(calories, sharedMode);
		}
		foodSearch.setSelectedFoodId(selectedFoodId);
		// Shared mode shows no hint. Hint 1 is shown for several serving names and hint 23 for one
		// or none.
		if (!sharedMode)
		{
			if (servingNames != null && servingNames.size() > 1)
			{
				//more than one serving, more work
				foodSearch.showHint(1);
			}else
			{
				foodSearch.showHint(23);
			}
		}
	}
	
	/**
	 * Copies the current hour and minute into calendar and keeps its date; seconds and
	 * milliseconds are left as they were.
	 */
	private void setCurrentTime(Calendar calendar) {
		calendar.set(Calendar.HOUR_OF_DAY, Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
		calendar.set(Calendar.MINUTE, Calendar.getInstance().get(Calendar.MINUTE));		
	}
	
	/**
	 * 100 by default, or 1 when the unit preference is ounces.
	 */
	private int getDefaultServingAmount(Context context)
	{
		if (Prefs.getUnits(context) == UnitType.eOUnces){
			return 1;
		}else
		{
			return 100;
		}
	}
	
	/**
	 * Cuts servingText at its first pipe, so "a|b" becomes "a"; text without a pipe is left alone.
	 * foodItem and its servingText must be non-null.
	 */
	final void trimPipeSuffix() {
		int length = foodItem.servingText.length();
		int pipeIndex = foodItem.servingText.indexOf("|");
		if (pipeIndex >= 0 & pipeIndex < length) {
			foodItem.servingText = foodItem.servingText.substring(0, pipeIndex);
		}
	}

	/**
	 * A food counts as selected when an id of zero or more is set, or when the current food is a
	 * fatsecret or local one even without an id.
	 */
	private boolean isFoodSelected() {
		return selectedFoodId >= 0 ||
				(foodItem != null && (foodItem.fatsecret || foodItem.local));
	}
	
	/**
	 * Cancels the last search and nutrition tasks if they are still pending or running; both tasks
	 * check isCancelled before touching the view.
	 */
	public void cancelPendingTasks() {
		if (searchTask != null) {
			if (searchTask.getStatus() == AsyncTask.Status.RUNNING || 
				searchTask.getStatus() == AsyncTask.Status.PENDING) {
				searchTask.cancel(true);
			}
		}
		if (nutritionTask != null) {
			if (nutritionTask.getStatus() == AsyncTask.Status.RUNNING || 
					nutritionTask.getStatus() == AsyncTask.Status.PENDING) {
				nutritionTask.cancel(true);
			}
		}
	}

	/**
	 * Logs a one-food meal dated on the log summary's day at the current time, with a one-shot
	 * reminder, then saves and schedules it. The foodItem argument is used here, not the field,
	 * which it shadows.
	 */
	public void addQuickMeal(Context context, ActivityCallbacks foodSearch, com.mivatia.mydietcoachpro.infra.FoodItem entry, FoodItem foodItem, long pendingFoodId, String notes) {
		MealEntry mealEntry = (MealEntry) DataFactory.createEntry(EventType.eMeal);
		int servingIndex = foodSearch.getSelectedServingIndex();
		// Gives the entry a random id before its nutrients are calculated and saved.
		entry.setDbId(new Random().nextLong());
		
		// Nutrients are calculated for the serving picked in the view, and saveTransientData then
		// uses the same index.
		MealEditorController.calculateNutrients(context, entry, foodItem, servingIndex);
		mealEntry.addFood(entry);
		MealEditorController.saveTransientData(entry, context, servingIndex);
		mealEntry.setName(entry.getFoodName());
		mealEntry.setPlanType(PlanType.Logged);
		mealEntry.getState().setSource(EventSource.AddedToLog);
		mealEntry.getState().setLogged(true);
		mealEntry.setNotes(notes);
	    
    	EventReminder nextAlarm = new EventReminder(mealEntry);
    	// The reminder takes the log summary's date with the current hour and minute, so a meal
    	// added while another day is shown lands on that day.
    	ActivityState state = DietEventsController.getLogSummary(context);
    	Calendar calendar = state.getDate();
    	setCurrentTime(calendar);
    	nextAlarm.setTime(calendar);
    	nextAlarm.setRecurrence(RecurrenceType.OneShot);
		mealEntry.setReminder(nextAlarm);
		// The entry is added to the log first, then saved as a quick meal; the view result,
		// gamified event 5, closing the editor and the analytics log follow.
		DataFactory.addEntry(state, mealEntry, context);
		EditEventController.saveQuickMeal(context, mealEntry);
		foodSearch.setEditResult();
		((ListCallbacks)foodSearch).sendGamifiedEvent(5);
		foodSearch.closeEditor();
		AppUtils.logEvent("Quick Meal Added",context);
		
	}

	/**
	 * Logs a meal that has only a name and calories, and records it in the meal history. With a
	 * favorite, the meal it was first logged as is copied and reset to an unshared, unlogged,
	 * unmarked normal entry; without one, a blank meal is created.
	 */
	public void saveQuickMeal(Context context, ActivityCallbacks foodSearch,
			String mealName, int calories, int favoriteIdx, String notes) {
		MealEntry historyEntry = resolveMealOrigin(context, favoriteIdx, null);
		MealEntry mealEntry = historyEntry;
		
		if (mealEntry != null)//use the meal entry from history
		{	
			//reset the whole thing
			mealEntry.setEntryId(-1L);
			mealEntry.reset();
			mealEntry.setOriginId(-1L);
			mealEntry.setGroupId(-1L);
			mealEntry.setShared(false);
			mealEntry.setHidden(false);
			mealEntry.setNotes("");
			mealEntry.setChangeType(ChangeType.None);
			mealEntry.getState().setLogged(false);
			mealEntry.getState().setKind(EntryKind.Normal);
			mealEntry.getState().setMark(MarkState.NotMarked);
		}else
		{
			//{new item, create from scratch}
			mealEntry = (MealEntry) DataFactory.createEntry(EventType.eMeal);
		}
		//create new event
		mealEntry.setName(mealName);
		mealEntry.setTotalCalories(calories);
		mealEntry.setPlanType(PlanType.Logged);
		mealEntry.getState().setSource(EventSource.AddedToLog);
		mealEntry.getState().setLogged(true);
		mealEntry.setNotes(notes);
		
		//record new reminder
		ActivityState state = DietEventsController.getLogSummary(context);
    	EventReminder nextAlarm = new EventReminder(mealEntry);
    	// Same date-plus-current-time reminder as in addQuickMeal.
    	Calendar calendar = state.getDate();
    	setCurrentTime(calendar);
    	nextAlarm.setTime(calendar);
    	nextAlarm.setRecurrence(RecurrenceType.OneShot);
		mealEntry.setReminder(nextAlarm);
		
		//save entry to db
		DataFactory.addEntry(state, mealEntry, context);
		
		// A favoriteIdx of -1 adds a new history item; any other index updates that item. Either
		// way it stores mealEntry's id as it stands after addEntry.
		if (favoriteIdx == -1)
		{
			//new favorite
			MealHistoryDao.getInstance(context).addItem(
                    mealName,
                    calories,
                    mealEntry.getId(),
                    context);
		}else
		{
			//updating favorite
			MealHistoryDao.getInstance(context).
			updateItem(
					mealName,
					calories,
					context,
					favoriteIdx,
					mealEntry.getId());
		}
		foodSearch.setEditResult();
		((ListCallbacks)foodSearch).sendGamifiedEvent(5);
		foodSearch.closeEditor();
		AppUtils.logEvent("Quick Meal Added",context);
	}
	
	public void setServingIndex(ActivityCallbacks foodSearch, int servingId) {
		foodSearch.selectServing(servingId, sharedMode);	
	}
	
	/**
	 * Recomputes calories when the amount changes. Local foods scale linearly, and only for the
	 * serving they were stored with: amount 150 with base amount 100 and base value 200 gives 300.
	 * Other foods use getServingValue when the serving exists. Errors are logged and not shown.
	 */
	public void onAmountChanged(ActivityCallbacks foodSearch, int servingId, float amount) {
		try{
			if (isFoodSelected()) {
				// An id can be set while foodItem is null, for example when loadFoodById ran with
				// the database not ready; this only writes a debug log.
				if (foodItem == null) {
					if (AppUtils.isDebug())
						Log.e("bug","food DB item is null");
				}else
				{
					if (foodItem.isLocal())
					{
						if (servingId == foodItem.getSelectedServing()){
							foodSearch.showCalories((amount / foodItem.getBaseAmount() * foodItem.getBaseValue()),sharedMode);
						}
					}else if (foodItem.getServingInfo(servingId) != null)
					{
						foodSearch.showCalories(foodItem.getServingValue(servingId, amount),sharedMode);
					}
					if (!sharedMode)
					{
						foodSearch.showHint(3);
					}
				}
			}
		}catch (Exception e) {
			AppUtils.logError(e,"amount changed bug");
		}		
	}
	
	/**
	 * For a selected non-local food, shows the chosen serving's amount and calories and passes the
	 * serving to the view. An unknown serving shows the default amount with 0 calories. Local
	 * foods and no selection take the else branch, which shows the portion scale with 0 calories.
	 */
	public void onServingTypeChosen(ActivityCallbacks foodSearch, int servingId, Context context) {		
		try{
			if (isFoodSelected() && (foodItem == null || !foodItem.isLocal())) {
				if (foodItem == null) {
					if (AppUtils.isDebug())
						Log.e("bug","food DB item is null");
				}else
				{
					ServingInfo item = foodItem.getServingInfo(servingId);
					if (item != null) {
						foodSearch.showAmount(item.amount,sharedMode);
						foodSearch.showCalories(foodItem.getServingAmount(servingId),sharedMode);
			    		foodSearch.showEntry(item);
					}else
					{
						foodSearch.showAmount(getDefaultServingAmount(context), sharedMode);
						foodSearch.showCalories(0, sharedMode);
					}
					if (!sharedMode)
					{
						foodSearch.showHint(2);
					}
				}
			}else
			{
				foodSearch.showAmount(getPortionScale(context,servingId),sharedMode);
				foodSearch.showCalories(0, sharedMode);
			}
		}catch (Exception e) {
			AppUtils.logError(e,"servings type chosen bug");
		}		
	}	
	
	/**
	 * Selects the database food with this id. Local foods use the default serving names. A
	 * fatsecret food without nutrition is fetched first when online and is shown later by the
	 * task, so the method returns early. If the database is not ready or has no such food, nothing
	 * is shown but the id stays selected.
	 */
	public void loadFoodById(ActivityCallbacks foodSearch, Context context, long dbId, float amount) {
		try{
			resetSelection();
	        selectedFoodId = dbId;
			DiaryDatabase dbHandler = DiaryDatabase.getInstance(context);
			if (DatabaseStatus.isFoodDbReady(context))
			{
				foodItem = dbHandler.getFoodItem(dbId);
			}
			
			if (foodItem != null) {				
				ArrayList<String> servingNames = loadServingNames(context, dbId);	
				
				if (foodItem.isLocal())
				{
					servingNames= DefaultServings.getNames(context);
				}else if (foodItem.fatsecret && !FoodSharer.hasNutrition(foodItem) && AppUtils.isOnline(context))
				{
					startNutritionLoad(foodSearch, context);
					return;
				}
	
	            foodSearch.showServingFields();
	            populateServingView(foodSearch, context, servingNames);
			}
		}catch (Exception e) {
			AppUtils.logError(e,"could not perfom food search");
		}
		
	}	
	
	/**
	 * Prefers a stored copy of the picked fatsecret food over the search result, so stored
	 * nutrition is reused. Without nutrition and online, the nutrition is fetched in the
	 * background. Otherwise servings are loaded and shown as a successful load, and showFoodItem
	 * still reports an error if there are no servings. Any exception becomes an error toast.
	 */
	public void onFatsecretFoodSelected(ActivityCallbacks foodSearch, Context context, com.mivatia.mydietcoachpro.db.FoodItem dbItem, float servingFloat) {
		try{
			AppUtils.logEvent("Fatsecret Food Selected", String.valueOf(dbItem.getFoodId()), context);
			resetSelection();
	        selectedFoodId = dbItem.getFoodId();
	        foodItem = dbItem;
	        DiaryDatabase dbHandler = DiaryDatabase.getInstance(context);
	        FoodItem foodDbItem = null;
	        
	        if (DatabaseStatus.isFoodDbReady(context))
			{
	        	foodDbItem = dbHandler.getFoodItem(selectedFoodId);
			}
	        
	        if (foodDbItem != null) {
	        	foodItem = foodDbItem;
	        } 
			foodSearch.showFoodDescription("", sharedMode);
			if (!FoodSharer.hasNutrition(foodItem) && AppUtils.isOnline(context))
			{
				AppUtils.logEvent("Fatsecret Food Item Fetched", String.valueOf(dbItem.getFoodId()), context);
				startNutritionLoad(foodSearch, context);
			}else
			{
				loadServingNames(context, selectedFoodId);
		        showFoodItem(foodSearch, context, foodItem, true);
		        AppUtils.logEvent("Fatsecret Food Item Found in Cache", String.valueOf(dbItem.getFoodId()), context);
			}	        
			
		}catch (Exception e) {
			foodSearch.showMessageToast(context.getString(R.string.a_problem_occured_please_try_again_later));
		}		
	}
	/**
	 * Takes the shared food as the selection, saves it to the diary database when that is ready,
	 * and shows it. When online, it also reports the pick through FoodSharer.
	 */
	public void onSharedFoodSelected(ActivityCallbacks foodSearch, Context context, FoodItem dbItem,int servingId) {
		try{
			AppUtils.logEvent("Shared Food Selected", String.valueOf(dbItem.getFoodId()), context);
			resetSelection();
	        selectedFoodId = dbItem.getFoodId();
	        foodItem = dbItem;
	        // getServingInfo on the default serving is called before saving, as the background
	        // tasks do before their saves.
	        foodItem.getServingInfo(foodItem.getDefaultServing());
	        DiaryDatabase dbHandler = DiaryDatabase.getInstance(context);
	        if (DatabaseStatus.isFoodDbReady(context))
			{
	        	dbHandler.saveFoodItem(foodItem, context);
			}
			foodSearch.showFoodDescription("", sharedMode);
			loadServingNames(context, selectedFoodId);
	        showFoodItem(foodSearch, context, foodItem, true);
	        if (AppUtils.isOnline(context))
	        {
	        	FoodSharer.countSharedFoodPick(foodItem.getFoodId());
	        }
			
		}catch (Exception e) {
			foodSearch.showMessageToast(context.getString(R.string.a_problem_occured_please_try_again_later));
		}
		
		
	}
	
	
	/**
	 * Restores a food from a logged entry. The serving is found by its name, and the entry's own
	 * amount and calories are shown without recomputing. With no match, the default serving list
	 * is shown with the unit index selected. Exceptions reach the caller.
	 */
	public void loadLoggedFood(ActivityCallbacks foodSearch, Context context, com.mivatia.mydietcoachpro.infra.FoodItem entry) {
		resetSelection();
		selectedFoodId = entry.getFoodId();
		DiaryDatabase dbHandler = DiaryDatabase.getInstance(context);
		foodItem = null;
		if (DatabaseStatus.isFoodDbReady(context))
		{
			foodItem = dbHandler.getFoodItem(entry.getFoodId());
		}
		
		if (foodItem != null) {
			int selectedServing = -1;
			ArrayList<String> servingNames = loadServingNames(context, entry.getFoodId());	
			if (foodItem.isLocal())
			{
				servingNames=DefaultServings.getNames(context);
			}
			
			foodSearch.setTextList(servingNames, sharedMode);
			// Exact, case-sensitive match through equals; the first match wins.
			for (int i = 0;i<servingNames.size();i++)
			{
				if (servingNames.get(i).equals(entry.getServing()))
				{
					 selectedServing = i;
					 break;
				}
			}
			if(selectedServing==-1)//serving not in the list: fall back to the default servings
			{
				foodSearch.setTextList(DefaultServings.getNames(context), sharedMode);
			}
			foodSearch.selectServing(selectedServing<0?getUnitIndex(context):selectedServing, sharedMode);
			foodSearch.showAmount(entry.getAmount(), sharedMode);
			foodSearch.showCalories(entry.getCalories(), sharedMode);
			foodSearch.setSelectedFoodId(selectedFoodId);	
		}
		
	}
	
	/**
	 * Hint 11 is shown before validation, so it is shown even when the search is
	 * rejected.
	 */
	public void searchFatsecret(ActivityCallbacks foodSearch, 
			Context context, String searchTerm) {
		try{
			AppUtils.logEvent("Fatsecret Food Item Selected", searchTerm, context);
			if (!sharedMode)
			{
				foodSearch.showHint(11);
			}
			String trimTerm = searchTerm.trim();
	    	// A trimmed term of 2 characters or fewer is rejected, so "ab" fails and "abc"
	    	// proceeds.
	    	if (trimTerm.length() <= 2) {
	    		//not long enough
	    		foodSearch.showMessageToast(context.getString(R.string.food_description_should_contain_at_least_two_characters));
	    	}else if (!AppUtils.isOnline(context)) {
	    		//offline
	    		foodSearch.showMessageToast(context.getString(R.string.you_are_not_online_cannot_perform_a_search));
	    	}else
	    	{
	    		//online	    		
	    		foodSearch.showProgress(context.getString(R.string.loading_powered_by_fatsecret_));
	    		// The task delivers results to the view when it completes; onStartView is called
	    		// right after it starts.
	    		searchTask = new FoodSearchTask(this);
	            searchTask.view = foodSearch;
	            searchTask.setContext(context);
	            searchTask.execute(trimTerm);
	    		foodSearch.onStartView();
	    		
	    	}
		}catch (Exception e) {
			AppUtils.logError(e,"failed to search food item");
		}

	}

	/**
	 * The database is checked by UPC first, and a stored item follows the same path as a selected
	 * fatsecret food. Otherwise a new item carrying the code is filled in by UpcLookupTask. An empty
	 * code is reported and goes no further.
	 */
	public void lookupUpc(ActivityCallbacks foodSearch, Context context,
			String code, String format) {
		com.mivatia.mydietcoachpro.db.FoodItem dbItem = null;
		resetSelection();
		if (code == null || code.length() == 0) {
			foodSearch.showMessageToast(context.getString(R.string.error_in_upc));
			return;
		}
		DiaryDatabase dbHandler = DiaryDatabase.getInstance(context);
		if (DatabaseStatus.isFoodDbReady(context))
		{
			dbItem = dbHandler.getFoodItemByUpc(code);
		}
		foodSearch.showFoodDescription("", sharedMode);
		if (dbItem != null) {
			this.foodItem = dbItem;
			this.selectedFoodId = dbItem.getFoodId();
			if (!FoodSharer.hasNutrition(foodItem) && AppUtils.isOnline(context))
			{
				AppUtils.logEvent("Fatsecret Food Item Fetched", String.valueOf(dbItem.getFoodId()), context);
				startNutritionLoad(foodSearch, context);
			}else
			{
		        showFoodItem(foodSearch, context, foodItem, true);
			}	        
		} else {
			try{
			// The new item carries the code so the lookup task can fill it in place. The task is
			// not kept in a field; it is cancelled through its progress dialog's cancel listener.
			foodItem = new com.mivatia.mydietcoachpro.db.FoodItem(true);
			foodItem.upc = code;
		    UpcLookupTask task = new UpcLookupTask(this);
		    task.setLookupArgs(code, format);
	        task.view = foodSearch;
	        task.setContext(context);
	        task.execute(foodItem);
			}catch (Exception e) {
				AppUtils.logError(e,"Failed to run UPC nutritional data on background");
			}
		}
	}

	/**
	 * Shares the food and stores the chosen sharing mode, which FoodSearchTask reads to decide
	 * whether to ask before showing shared results.
	 */
	@Override
	public void		onItemSelectedWithContext(SharingMode mode, com.mivatia.mydietcoachpro.infra.FoodItem item, Context context) {
		FoodSharer.shareFood(context,item);
		Prefs.setSharingMode(context,mode);
		AppUtils.logEvent("Sharing food",context);
	}

	/**
	 * Shows the results flagged as shared and stores the mode. The activity must implement
	 * ActivityCallbacks.
	 */
	@Override
	public void		onItemsSelectedWithActivity(SharingMode mode,ArrayList<FoodItem> items, Activity activity) {
		((ActivityCallbacks)activity).setItemsWithFlags(items,sharedMode,true);
		Prefs.setSharingMode(activity,mode);
		AppUtils.logEvent("User agreed to view shared foods",activity);
	}
	
	public void setSharedMode(boolean value)
	{
		sharedMode = value;		
	}
	
	/**
	 * Clears the selection; the selection paths call it first so the background tasks and
	 * isFoodSelected see no earlier food.
	 */
	public void resetSelection() {
		selectedFoodId = -1L;
		foodItem = null;
		pendingEntry = new com.mivatia.mydietcoachpro.infra.FoodItem();
	}
	
	/**
	 * For a free-typed food: clears the selection and shows the default servings with position 4
	 * selected, amount 1 and 0 calories.
	 */
	public void onFoodItemEntered(ActivityCallbacks foodSearch, Context context, String text) {
		try{
			resetSelection();
	        foodSearch.setTextList(DefaultServings.getNames(context),sharedMode);
			foodSearch.selectServing(4,sharedMode);
			foodSearch.showAmount(1,sharedMode);
			foodSearch.showCalories(0, sharedMode);
			if (!sharedMode)
			{
				foodSearch.showHint(1);
			}
		}catch (Exception e) {
			AppUtils.logError(e,"food item entered bug");
		}		
	}

	/**
	 * Both dismiss handlers only store the mode and log the refusal.
	 */
	@Override
	public void 	onItemDismissedWithContext(SharingMode action, com.mivatia.mydietcoachpro.infra.FoodItem item, Context context) {
		Prefs.setSharingMode(context,action);
		AppUtils.logEvent("User refused to share food",context);
	}

	@Override
	public void 	onItemsDismissedWithActivity(SharingMode action, ArrayList<FoodItem> items, Activity activity) {
		Prefs.setSharingMode(activity, action);
		AppUtils.logEvent("User refused to view shared foods", activity);
	}

	public boolean isSharedMode() {
		return sharedMode;
	}

	public FoodItem getFoodItem() {
		return foodItem;
	}

	/** Whether an online search is under way. */
	public boolean isSearching() {
		return searchTask != null && (searchTask.getStatus() == AsyncTask.Status.RUNNING
				|| searchTask.getStatus() == AsyncTask.Status.PENDING);
	}

	/** Shows the typed calories as whole calories. */
	public void setAmount(ActivityCallbacks foodSearch, int calories) {
		foodSearch.showCalories(calories, sharedMode);
	}
}
