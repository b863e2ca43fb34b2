/*
 * Drives a diary screen for one day, in plan or log mode, by reading a day summary through
 * DataFactory and pushing its entries and calorie totals into a DataCallbacks view. Every day load
 * goes through loadSummary, which also replaces one of two static summaries shared by all
 * controllers. The static getters load today's summary only when their slot is still empty.
 * Navigation and refresh reload the summary before updating the view, because updateView reads the
 * summary field. The class also logs an empty meal, opens the editor that matches an entry, and
 * removes water cups for the shown day.
 */
package com.mivatia.mydietcoachpro.controllers;

import android.app.Activity;
import android.content.Context;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.infra.ActivityState;
import com.mivatia.mydietcoachpro.infra.DataFactory;
import com.mivatia.mydietcoachpro.infra.DatabaseStatus;
import com.mivatia.mydietcoachpro.infra.DiaryEntry;
import com.mivatia.mydietcoachpro.infra.DiaryHelper;
import com.mivatia.mydietcoachpro.infra.DietItem;
import com.mivatia.mydietcoachpro.infra.EventReminder;
import com.mivatia.mydietcoachpro.infra.EventSource;
import com.mivatia.mydietcoachpro.infra.EventType;
import com.mivatia.mydietcoachpro.infra.MealEntry;
import com.mivatia.mydietcoachpro.infra.PlanType;
import com.mivatia.mydietcoachpro.infra.RecurrenceType;
import com.mivatia.mydietcoachpro.infra.WaterUtils;
import com.mivatia.mydietcoachpro.interfaces.DataCallbacks;
import com.mivatia.mydietcoachpro.interfaces.ExtendedDataCallbacks;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.InfoDialog;

import java.util.ArrayList;
import java.util.Calendar;

public class DietEventsController {
	Calendar date;
	DietMode mode = DietMode.Plan;
	/**
	 * Holds the day currently shown; loadSummary replaces it, and every view update reads from it.
	 */
	ActivityState summary = null;
	
	/**
	 * Shared by every controller instance, and null until a subclass constructor, loadSummary or
	 * the getter fills it.
	 */
	private static ActivityState logSummary = null;
	private static ActivityState planSummary = null;
	
	/**
	 * Leaves the static summaries alone; the subclass constructors store the summary there
	 * themselves.
	 */
	public DietEventsController(ActivityState summary, Calendar date, DietMode mode){
		this.mode = mode;
		this.date = date;
		this.summary = summary;
	}
	
	protected static void setLogSummary(ActivityState summary){
		logSummary = summary;
	}
	
	public static ActivityState getLogSummary(Context c)
	{
		// The first call with an empty slot loads today's log summary. Later calls return the
		// cached object, even after the day changes, until a setter replaces it.
		if (logSummary == null)
			logSummary = DataFactory.loadLogSummary(Calendar.getInstance(), c);
		return logSummary;
	}
	
	protected static void setPlanSummary(ActivityState summary){
		planSummary = summary;
	}
	
	public static ActivityState getPlanSummary(Context c)
	{
		if (planSummary == null)
			planSummary = DataFactory.loadPlanSummary(Calendar.getInstance(), c);
		return planSummary;
	}
	
	 public void logEmptyMeal(Context context,String additionalData)
	 {
	     // Builds a logged meal whose title is the current time formatted into the
	     // meal_time_logged text and whose value is parsed from additionalData, then adds it to
	     // the shared log summary. Any exception is logged and swallowed, so the caller is never
	     // told of a failure.
	     try {
	    	 
	    	 String timeFormat = context.getString(R.string.meal_time_logged);
	    	 
	    	 String timeLogged = AppUtils.formatTime(Calendar.getInstance(), context);
	    	 
	    	 String bodyText = String.format(timeFormat, timeLogged);
	    	 
	    	 // The cast throws unless createEntry returns a MealEntry for eMeal; the catch below
	    	 // logs that case.
	    	 DiaryEntry emptyMeal = (MealEntry) DataFactory.createEntry(EventType.eMeal);
 	         emptyMeal.setTitle(bodyText);
 	         emptyMeal.setValue(DatabaseStatus.parseIntValue(additionalData));
 	         emptyMeal.setPlanType(PlanType.Logged);
 	         emptyMeal.getState().setSource(EventSource.AddedToLog);
 	         emptyMeal.getState().setLogged(true);
 	         
 	        // Uses the shared log summary, not this controller's summary, so the meal is added to
 	        // the day that summary holds even when this controller is in plan mode.
 	        ActivityState currentLogSummary  = DietEventsController.getLogSummary(context);	         
 	         EventReminder reminder = new EventReminder(emptyMeal);
 	         // The reminder keeps the summary's day but takes the current hour and minute; for
 	         // example, a summary for the previous day and a clock at 14:05 give 14:05 on the
 	         // previous day.
 	         Calendar c = currentLogSummary.getDate();
 	         c.set(Calendar.HOUR_OF_DAY,Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
 	         c.set(Calendar.MINUTE,Calendar.getInstance().get(Calendar.MINUTE));
 	         reminder.setTime(c);
				reminder.setRecurrence(RecurrenceType.OneShot);
 	         emptyMeal.setReminder(reminder);
 	         DataFactory.addEntry(currentLogSummary, emptyMeal, context);
			}catch(Exception ex){
	        	 AppUtils.logError(ex, "DietEventsController - onWearEmptyMealLogged failed");
 	         }
	    }
	 
	    public void notifyEntry(DataCallbacks view, long groupID, Context context){
	        // Plan mode searches planned entries and every other mode searches logged ones. A
	        // missing entry, or a type other than exercise, meal or general, opens nothing.
	        DiaryEntry selectedEntry = DataFactory.findEntry((mode == DietMode.Plan)?PlanType.Planned:PlanType.Logged, groupID, context);
	        if(selectedEntry!=null){
	            if (selectedEntry.getType() == EventType.eExercise){
	                view.openExerciseEditor(groupID);
	            }else if (selectedEntry.getType() == EventType.eMeal){
	                view.openMealEditor(groupID);
	            }else if (selectedEntry.getType() == EventType.eGeneral){
	                view.openGeneralEventEditor(groupID);
	            }
	        }
	    }
	    
	    /**
	     * Reads the shown day again, since the editors save into the shared summary, which another
	     * controller may have replaced. Failures are logged and not rethrown, so the view may be left
	     * partly updated.
	     */
	    public void refresh(DataCallbacks view, Context context) {
	        try{
	        	loadSummary(context, summary.getDate());
	        	// Entries go through setEntries here, not loadEntries as in updateView, and
	        	// neither the date nor onReset is touched.
	        	view.setEntries(removeCompleted(summary.getItems()));
	            view.setCaloriesToBurn(summary.getExerciseCalories());
	            view.setCaloriesToConsume(summary.getMealCalories());
	        }catch(Exception ex){            
	            AppUtils.logError(ex,"onRefreshCommand failed");
	        }
	    }
	    
	    // Outside log mode, entries that are already completed are hidden
	    private ArrayList<DietItem> removeCompleted(ArrayList<DietItem> crntItems){
        	// In log mode the same list object is returned. Otherwise a new list keeps only the
        	// entries that are not completed; for example, three entries with one completed give
        	// two.
        	if (mode != DietMode.Log){
        		ArrayList<DietItem> newItems = new ArrayList<DietItem>();
        		
            	for (int i = 0; i< crntItems.size(); i++)
              	if (!crntItems.get(i).getEntry().isCompleted())
              		newItems.add(crntItems.get(i));
            	
            	 crntItems = newItems;
              	
              }
			return crntItems;
		}
	    
	    public void clearIdFor(DataCallbacks view, EventType type) {
	        // Each editor is opened with -1 instead of a stored id, and water sets the view's
	        // count to -1; any other type does nothing.
	        if (type == EventType.eExercise){
	            view.openExerciseEditor(-1);
	        }else if (type == EventType.eMeal){
	            view.openMealEditor(-1);
	        }else if (type == EventType.eWater){
	            view.setCount(-1);
	        }else if (type == EventType.eGeneral){
	            view.openGeneralEventEditor(-1);
	        }
	    }
	    
	    /**
	     * The summary must already hold the wanted day, since every value shown is read from the
	     * summary field. onReset runs last, after the entries and totals are in place.
	     */
	    protected void updateView(DataCallbacks view,Calendar date, Context context) {
	        view.setDate(date);
	        view.loadEntries(summary, removeCompleted(summary.getItems()));
	        view.setCaloriesToBurn(summary.getExerciseCalories());
	        view.setCaloriesToConsume(summary.getMealCalories());
	        view.onReset();
	        
	    }
	    
	    public void initViews(ExtendedDataCallbacks view){
	        view.initNutrientViews();
	    }
	    
	    public void deleteCupOfWater(ExtendedDataCallbacks view, Context context){
	        try {
	            // hasWaterData is checked first, so removeCup runs only for a day that has water;
	            // otherwise the view shows the generic try-again message. The number removeCup
	            // returns is shown as the cups left.
	            if (hasWaterData(context)){
	                view.setWaterCupsLeft(WaterUtils.removeCup(summary.getDate(), context));
	            }
	            else{
	            	view.showMessage(context.getString(R.string.a_problem_occured_please_try_again_later));}
	            }catch(Exception e){
	                    AppUtils.logError(e,"failed to delete cup of water");
	            }
	        }
	    
	    /**
	     * Checks the day held by the summary, not the current date.
	     */
	    public boolean hasWaterData(Context context){
	        return WaterUtils.hasWater(summary.getDate(), context);
	    }
	    
	    /**
	     * The diary is set up only while the "diet_diary_opened" flag is true, as it is on the first
	     * visit. The flag is cleared straight after, so the setup runs once for each time it is set.
	     */
	    public void checkDiaryOpened(DataCallbacks view, Context context){
	        // selectionDate is taken now and passed to updateView, so the view's date is today
	        // whatever day the summary holds.
	        Calendar selectionDate = Calendar.getInstance();
	        if (AppUtils.getBoolean(context, "diet_diary_opened", true)){
	            // Runs before the flag is cleared, so if initDiary throws, the flag stays set and
	            // the setup is tried again on the next call.
	            DiaryHelper.initDiary(summary, context);
	            AppUtils.putBoolean(context, "diet_diary_opened", false);

	            try{
	                // The view is cast to Activity for the dialog style. If it is not one, the
	                // ClassCastException is caught here and no dialog appears, but the view is
	                // still updated below.
	                InfoDialog dlg = new InfoDialog(context, context.getString(R.string.diary_new_title), context.getString(R.string.diary_new_message), AppUtils.getInfoDialogStyle((Activity) view));
	                dlg.setCancelable(false);
	                // setCancelable(false) stops back presses and outside taps from closing the
	                // dialog; dismissing it calls the view's onLoadComplete.
	                dlg.setOnDismissListener(new DiaryDismissListener(this, view));
	                dlg.show();
	            }catch(Exception ex){
	                ex.printStackTrace();
	            }
	        }
	        updateView(view, selectionDate, context);
	    }
	    
	    public void moveForward(DataCallbacks view, Calendar date, Context context) {
	        // Works on a clone so the caller's calendar is unchanged. The new day is loaded before
	        // updateView, because updateView reads the summary field.
	        Calendar cal = (Calendar)date.clone();
	        cal.add(Calendar.HOUR_OF_DAY, 24);
	        loadSummary(context, cal);
	        
	        updateView(view,cal, context);
	        
	    }
	    
	    /**
	     * Goes through refresh, so a subclass override of refresh also applies here.
	     */
	    public void refreshView(DataCallbacks view,Context context){
            refresh(view, context);
        }
	    
	    /**
	     * Plan mode loads the plan summary, any other mode the log summary. The result replaces
	     * this controller's summary and the cached static one, so the matching static getter
	     * returns it without reloading.
	     */
	    private void loadSummary(Context context, Calendar date){
	        if (mode == DietMode.Plan) {
	            summary = DataFactory.loadPlanSummary(date, context);
	            setPlanSummary(summary);
	        } else {
	            summary = DataFactory.loadLogSummary(date, context);
	            setLogSummary(summary);
	        }
	    }
	    
	    public void moveBack(DataCallbacks view,Calendar date, Context context) {
	        // Mirrors moveForward, stepping 24 hours back on a clone before loading and showing
	        // that day.
	        Calendar cal = (Calendar)date.clone();
	        cal.add(Calendar.HOUR_OF_DAY, -24);
	        loadSummary(context, cal);
	        
	        updateView(view,cal, context);    
	    }
}
