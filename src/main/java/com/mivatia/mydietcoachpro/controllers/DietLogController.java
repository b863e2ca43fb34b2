/*
 * Extends the diary controller for log mode: it records weights, body measurements, goal weight
 * and water cups, marks logged entries on or off, and keeps a daily summary panel of calories,
 * totals and water up to date. Several methods cast the view or the context to
 * ExtendedDataCallbacks, Activity or GamificationListener, so callers must pass objects that
 * implement them. Every numeric input goes through parseValue, and a negative result stops the
 * action before anything is saved. Most changes end with refreshSummary, which reads the summary
 * as a DietLogState.
 */
package com.mivatia.mydietcoachpro.controllers;

import android.app.Activity;
import android.content.Context;

import com.calvitor.listeners.GamificationListener;
import com.calvitor.managers.GamificationManager;
import com.mivatia.mydietcoachlite.EntryLogNotifier;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.activities.MeasurementType;
import com.mivatia.mydietcoachpro.db.WeightDao;
import com.mivatia.mydietcoachpro.infra.DataFactory;
import com.mivatia.mydietcoachpro.infra.DatabaseStatus;
import com.mivatia.mydietcoachpro.infra.DiaryEntry;
import com.mivatia.mydietcoachpro.infra.DietLogState;
import com.mivatia.mydietcoachpro.infra.EventReminder;
import com.mivatia.mydietcoachpro.infra.EventSource;
import com.mivatia.mydietcoachpro.infra.EventType;
import com.mivatia.mydietcoachpro.infra.ExerciseEvent;
import com.mivatia.mydietcoachpro.infra.PlanType;
import com.mivatia.mydietcoachpro.infra.Prefs;
import com.mivatia.mydietcoachpro.infra.RecurrenceType;
import com.mivatia.mydietcoachpro.infra.WaterEvent;
import com.mivatia.mydietcoachpro.infra.WeightEntry;
import com.mivatia.mydietcoachpro.interfaces.ActionCallbacks;
import com.mivatia.mydietcoachpro.interfaces.DataCallbacks;
import com.mivatia.mydietcoachpro.interfaces.ExtendedDataCallbacks;
import com.mivatia.utils.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DietLogController extends DietEventsController {
	
	/**
	 * Loads today's log summary and puts it in the shared static slot through setLogSummary.
	 */
	public DietLogController(Context context) {
		super(DataFactory.loadLogSummary(Calendar.getInstance(), context), Calendar.getInstance(), DietMode.Log);
		setLogSummary(summary);
	}
	
	// Returns -1 and shows a message when the input is empty or parses to zero
	private float parseValue(Context c,ActionCallbacks view, String value)
	{ 
		float parsed;;
		
		// value must not be null, because its length is read first.
		if (value.length() == 0){
			view.showMessage(c.getString(R.string.measurement_is_not_valid));
			return -1;
		}
			
		// A value that parses to zero is rejected like empty input. A negative one, such as "-5",
		// is returned as -5; callers also stop on it, but no message is shown.
		parsed  = DatabaseStatus.parseFloatValue(value);
     	if (parsed == 0F)
     	{
     		view.showMessage(c.getString(R.string.measurement_is_not_valid));
     		return -1;
     	}
     	
     	return parsed;
	}
	
	@Override
	public void logEmptyMeal(Context c,String additionalData){	
	    // The context is cast to ExtendedDataCallbacks and used as the view for the panel refresh,
	    // so it must implement that interface; the base class adds the meal first.
	    super.logEmptyMeal(c, additionalData);
	    refreshSummary((ExtendedDataCallbacks) c, c);
	}
	
	public void addWeight(Context c,ActionCallbacks view, String input)
	{ 
		float weight = parseValue(c, view, input);
		if (weight < 0)
			return;
		
		float goal = Prefs.getGoalWeight(c);
		
		// The entry is dated now and saved before onCancel closes the input.
		WeightDao dao = new WeightDao(c);                
        
        WeightEntry we = new WeightEntry();
        we.setDate(Calendar.getInstance());
        we.setValue(weight);
        dao.insertOnDate(we);
        
        view.onCancel();
        
        // For example, a goal of 70 and a weight of 68 report achievement 3 and refresh the view.
        // A weight of 72, or a goal of 0 with any positive weight, reports achievement 10.
        if (goal > weight)
        {
        	// These casts require view to be both an Activity and a GamificationListener.
        	GamificationManager.getInstance((Activity) view).reportAchievement(3, (GamificationListener) view, true);
        	view.onRefresh();
        }
        else
        	GamificationManager.getInstance((Activity) view).reportAchievement(10, (GamificationListener) view, true);

	} 
	
	public void addMeasurement(Context c,ActionCallbacks view, String input, int measurement_id)
	{ 
		float weight = parseValue(c, view, input);
		if (weight < 0)
			return;
		
		WeightDao dao = new WeightDao(c);                
        
        WeightEntry we = new WeightEntry();
        we.setDate(Calendar.getInstance());
        we.setValue(weight);
        // measurement_id goes to the DAO unchanged and the entry is dated now. The insert's result
        // is not returned, unlike in addMeasurementOnDate.
        dao.insertMeasurementOnDate(we,measurement_id);
        
        view.onCancel();
      
	} 
	
	@Override   
	protected void updateView(DataCallbacks view,Calendar date, Context context) {
		// The base loads the filtered entries. In log mode removeCompleted returns the same list,
		// so setEntries shows the same items before the panel is refreshed for the new day.
		super.updateView(view, date, context);
		view.setEntries(summary.getItems());
		refreshSummary((ExtendedDataCallbacks) view, context);
	}
	
	public void unmarkLogged(ExtendedDataCallbacks view,long dataRowID, Context context) {
		DiaryEntry entry = DataFactory.findEntry(PlanType.Logged, dataRowID, context);
		if (entry != null) 
        {
        	// The change is saved first and then merged into the in-memory summary, so the list
        	// and totals come from the updated summary without reloading the day. An id with no
        	// logged entry does nothing.
        	entry.getState().setLogged(false);
            entry.save(context);
            summary.updateEntry(entry);
            view.setEntries(summary.getItems());
            refreshSummary(view, context);
        }
        
	}	
	
	public boolean setGoalWeight(Context c,ActionCallbacks view, String input, Calendar date)
	{
		float weight = parseValue(c, view, input);
		if (weight < 0)
			return false;
		
		// Stored as a preference. checkDiaryOpened shows it only when it is above zero, and
		// addWeight compares each new weight with it.
		Prefs.setGoalWeight(weight, c);
		view.onCancel();
		return true;
	} 
	
	public boolean addMeasurementOnDate(Context c,ActionCallbacks view, String input, Calendar date, int measurementID)
	{ 
		float weight = parseValue(c, view, input);
		if (weight < 0)
			return false;
		
		WeightDao dao = new WeightDao(c);                
        
        WeightEntry we = new WeightEntry();
        we.setDate(date);
        we.setValue(weight);
        
        // Returns what the DAO reports, but onCancel closes the input whether or not the insert
        // succeeded.
        boolean dataAdded = dao.insertMeasurementOnDate(we, measurementID);
        view.onCancel();
        return dataAdded;
	} 
	
	@Override
	public void refresh(DataCallbacks view, Context context) {
	    // The base reloads the shown day and sets entries and calories; the log panel is refreshed
	    // afterwards from the reloaded summary.
	    super.refresh(view, context);
	    
	    refreshSummary((ExtendedDataCallbacks) view, context);
	}
	
	@Override
	public void checkDiaryOpened(DataCallbacks view, Context context) {
		// The base first-visit setup and view update run before the log title, the view callbacks
		// and the summary panel.
		super.checkDiaryOpened(view, context);
		view.setSecondaryText(context.getString(R.string.diet_log_title));
		view.onUpdate();
		view.onSaveComplete();
		view.onLoadStarted();
		ExtendedDataCallbacks extendedView = (ExtendedDataCallbacks) view;
		refreshSummary(extendedView, context);
		float goal = Prefs.getGoalWeight(context);
		// The goal weight is shown only when positive.
		if (goal > 0.0F)
			extendedView.showGoalWeight(goal);
		
		// Counts how often the log screen was opened
		int openCount = AppUtils.getInt(context, ExtendedDataCallbacks.class.getName(), 0);
		// The count is read before it is incremented, so successive opens read 0, 1 and 2 in turn.
		// onRepeatVisit runs on the third open only, and later reads of 3 or more never match.
		if (openCount == 2)
			AppUtils.onRepeatVisit();
		String name = ExtendedDataCallbacks.class.getName();
		openCount++;
		AppUtils.putInt(context, name, openCount);
	}

    private void refreshSummary(ExtendedDataCallbacks view, Context context) {
		try{
			// All the setters share one try, so an exception, such as summary not being a
			// DietLogState, skips the remaining setters and is only logged.
			view.setCaloriesBurned(((DietLogState)summary).getCaloriesBurned());
			view.setDayTotals(((DietLogState)summary).getTotals());
            view.setCaloriesLeft(((DietLogState)summary).getCaloriesLeft(context));
            view.setWaterCups(DataFactory.getWaterCupCount(summary, context));
        }catch(Exception ex){AppUtils.logError(ex,"refresh summary failed");
	    }	
	
	}
			
	private void checkExerciseAchievement(ExtendedDataCallbacks view, DiaryEntry entry) {
		// Exactly 250 calories reports achievement 12, while 249 reports achievement 11.
		if (((ExerciseEvent)entry).getCalories() >= 250)
			GamificationManager.getInstance((Activity) view).reportAchievement(12, (GamificationListener) view, true);
		else
			GamificationManager.getInstance((Activity) view).reportAchievement(11, (GamificationListener) view, true);
	}
	
	public void markLogged(ExtendedDataCallbacks view, long dataRowID, Context context) {
	    DiaryEntry entry = DataFactory.findEntry(PlanType.Logged, dataRowID, context);
        if (entry != null) 
        {
            // Follows the same steps as unmarkLogged, then notifies EntryLogNotifier. Only
            // exercise entries go on to the calorie achievement check.
            entry.getState().setLogged(true);
            entry.save(context);
            summary.updateEntry(entry);
            view.setEntries(summary.getItems());
            refreshSummary(view, context);
        	
        	EntryLogNotifier.onEntryLogged(context);
        	
        	
        	if (entry.getType() == EventType.eExercise){
        		checkExerciseAchievement(view, entry);
        	}
        	
        }
	}
	
	public boolean addWeightOnDate(Context c,ActionCallbacks view, String input, Calendar date){
		float weight = parseValue(c, view, input);
		if (weight < 0)
			return false;
		
		WeightDao dao = new WeightDao(c);                
        
        WeightEntry we = new WeightEntry();
        we.setDate(date);
        we.setValue(weight);
        
        boolean dataAdded = dao.insertOnDate(we);
        view.onCancel();
        return dataAdded;
	} 
	
	public void addWater(Context context, ExtendedDataCallbacks view, int numOfCups){
	    // Each cup becomes a separate logged water entry. A numOfCups of zero or less adds none,
	    // but the panel refresh, the message and the achievement check still run.
	    for (int i=0; i<numOfCups; i++){
	        addWaterEvent(context);
	    }
	    refreshSummary(view, context);
	    // The hint is shown while the counter is below 2, so the first two calls show it and later
	    // calls do not.
	    if (AppUtils.getCounter("WaterAdded", context) < 2){
	    	view.showMessage(context.getString(R.string.Water_consumption_was_added_to_the_daily_summary));
		    AppUtils.incrementCounter("WaterAdded", 1, context);    
	    }
	    
	    // Checked after adding, against the shown day's total; for example, 6 cups plus 2 gives 8
	    // and reports achievement 25. It reports again on every later call while the total stays
	    // at 8 or more.
	    if(DataFactory.getWaterCupCount(summary, context) >= 8){
	        GamificationManager.getInstance((Activity) view).reportAchievement(25, (GamificationListener) view, true);
	    }
	    
	    AppUtils.logEvent("Drink water added", context);
	}
	
	
	
	
	public void addWaterEvent(Context context){
        WaterEvent waterElement = (WaterEvent) DataFactory.createEntry(EventType.eWater);  
        // A value of 0 and the summary's date as the one-shot reminder time tie the cup to the
        // shown day rather than to the current time.
        waterElement.setValue(0);
        waterElement.setPlanType(PlanType.Logged);
        waterElement.getState().setSource(EventSource.AddedToLog);
        waterElement.getState().setLogged(true);
        
        EventReminder reminder = new EventReminder(waterElement);
        reminder.setTime(summary.getDate());
		reminder.setRecurrence(RecurrenceType.OneShot);
        waterElement.setReminder(reminder);

        DataFactory.addEntry(summary, waterElement, context);

    }
	
	
    public List<WeightEntry> getAllWeights(Context context) {
    	
    	WeightDao dao = new WeightDao(context);      
    	List<WeightEntry> allWeights = new ArrayList<WeightEntry>();
    	
    	// -1 is passed to the DAO for weights and measurements alike. The list holds weights
    	// first, then measurements in the order Bust, Hips, Neck, UpperArm, Waist.
    	allWeights.addAll(dao.getWeights(-1));
    	
    	prepareMeasurementArray(dao, allWeights, MeasurementType.Bust);
    	prepareMeasurementArray(dao, allWeights, MeasurementType.Hips);
    	prepareMeasurementArray(dao, allWeights, MeasurementType.Neck);
    	prepareMeasurementArray(dao, allWeights, MeasurementType.UpperArm);
    	prepareMeasurementArray(dao, allWeights, MeasurementType.Waist);
    	
    	return allWeights;
	}
    
	private void prepareMeasurementArray(WeightDao dao,List<WeightEntry> allWeights, MeasurementType measurementType) {
		// The enum ordinal is the id sent to the DAO, so reordering MeasurementType changes which
		// stored rows each type reads.
		List<WeightEntry> measurement = dao.getMeasurements(-1, measurementType.ordinal());   	   	
    	allWeights.addAll(measurement);
    	 
		
	}
	
	
}
