/*
 * Edits exercise diary entries on top of EditEventController. loadEvent fills the form either with
 * defaults or from a stored ExerciseEvent. applyEventFields writes duration, calories, name and
 * the matched activity id back into the event. updateAmount and updateFoodAmount re-estimate
 * calories from the exercise database when the duration or the name changes. The callbacks passed
 * in must be MealListCallbacks and the event an ExerciseEvent, or the casts throw
 * ClassCastException.
 */
package com.mivatia.mydietcoachpro.controllers;

import android.content.Context;
import android.util.Log;

import com.mivatia.mydietcoachpro.db.ActivityEntry;
import com.mivatia.mydietcoachpro.db.ExerciseDatabase;
import com.mivatia.mydietcoachpro.infra.CalorieCalculator;
import com.mivatia.mydietcoachpro.infra.DataFactory;
import com.mivatia.mydietcoachpro.infra.DiaryEntry;
import com.mivatia.mydietcoachpro.infra.EventType;
import com.mivatia.mydietcoachpro.infra.ExerciseEvent;
import com.mivatia.mydietcoachpro.infra.Prefs;
import com.mivatia.mydietcoachpro.interfaces.ListCallbacks;
import com.mivatia.mydietcoachpro.interfaces.MealListCallbacks;
import com.mivatia.utils.AppUtils;

public class ExerciseController extends EditEventController {

	@Override
	protected void applyEventFields(ListCallbacks pctx, DiaryEntry event, Context context)
	{
		super.applyEventFields(pctx, event, context);	
		MealListCallbacks ctx=(MealListCallbacks)pctx;
		ExerciseEvent ev= (ExerciseEvent)event;	
		ev.setCount(ctx.getDuration());
		ev.setCaloriesBurned(ctx.getCalories());
		String name=ctx.getExerciseName();
		ev.setTitle(name);
		// When the exercise name has no match in ExerciseDatabase, the activity id is stored as
		// -1.
		ActivityEntry act=ExerciseDatabase.findActivity(name);
		if(act!=null)
			ev.setActivityId(act.getId());
		else
			ev.setActivityId(-1);
	}
	
	@Override
	public void loadEvent(ListCallbacks pctx,EventType eventType, long id, Context context)
	{
		super.loadEvent(pctx,eventType, id, context);
		// For any other event type the base load still runs, but the form is left untouched.
		if(eventType!=EventType.eExercise)
		{
			if(AppUtils.isDebug())
				Log.e("bug","event type is not exercise");
			return;
		}
		MealListCallbacks ctx=(MealListCallbacks)pctx;
		if(id==-1){		//Add Mode
			// New exercise entries start with a duration of 60 and calories of -1.
			ctx.setDuration(60);
			ctx.setCalories(-1);
			ctx.focusExerciseName();	
			// The first-time flag is keyed by the callbacks' class name and cleared straight away,
			// so the highlights and the new-user mark happen once per screen class.
			if(Prefs.isFirstTime(pctx.getClass().getName(), context))
			{
				pctx.highlightCopyTitle();
				pctx.highlightReminderTitle();
				Prefs.setFirstTime(pctx.getClass().getName(),false, context);
				AppUtils.putBoolean(context,"NewUserInd",true);
				pctx.markNewUser();
			}
		}
		else
		{
			// planType is inherited. The entry found is cast to ExerciseEvent, so a non-exercise
			// entry with this id throws.
			ExerciseEvent ev= (ExerciseEvent)DataFactory.findEntry(planType, id, context);					
			ctx.setDuration(ev.getCount());
			ctx.setCalories(ev.getCaloriesBurned());
			ctx.setExerciseName(ev.getTitle());
		}		
				
	}

	/**
	 * A negative amount only calls onMealAdded, and only when the name is not being changed; for
	 * example, -1 with changeName false does just that. An amount of zero or more re-estimates
	 * calories when the current name matches an activity.
	 */
	public void updateAmount(MealListCallbacks ctx, int amount,boolean changeName, Context context)
	{
		if(amount<0)
		{
			if(!changeName)
				ctx.onMealAdded();
		}
		else
		{
			ActivityEntry act=ExerciseDatabase.findActivity(ctx.getExerciseName());
			if(act!=null)
			{
				// The calorie estimate goes to the calories field; with no matching activity
				// nothing is stored or signalled.
				int calories=CalorieCalculator.estimateCalories(act,amount,context);
				ctx.setCalories(calories);
				if(!changeName)
					ctx.focusCalories();
			}
		}
	}
	/**
	 * Calories are re-estimated and focus moves to the duration field only when the name matches
	 * an activity. The title is set through the base class in every case.
	 */
	public void updateFoodAmount(MealListCallbacks ctx, String foodName,int count,Context context)
	{
		ActivityEntry act=ExerciseDatabase.findActivity(foodName);
		if(act!=null)
		{		
			int calories=CalorieCalculator.estimateCalories(act,count,context);
			ctx.setCalories(calories);
			ctx.focusDuration();		
		}
		super.setTitle(ctx,foodName);
	}


	
	
}
