/*
 * Fills the home-screen diary widget. onUpdate builds one RemoteViews and wires each button to a
 * PendingIntent that opens the diary or an editor in Logged mode. It then loads today's log
 * summary to show calories left and the latest entry, and pushes the result to every widget id at
 * once. All PendingIntents come from createPendingIntent, so they share its request code, flags
 * and back-stack handling.
 */
package com.mivatia.mydietcoachpro.activities;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.mivatia.mydietcoachpro.infra.ActivityState;
import com.mivatia.mydietcoachpro.infra.DietLogState;
import com.mivatia.mydietcoachpro.infra.DataFactory;
import com.mivatia.mydietcoachpro.infra.DietItem;
import com.mivatia.mydietcoachpro.infra.PlanType;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;

import java.text.DateFormat;
import java.util.Calendar;

public class DiaryWidgetProvider extends AppWidgetProvider {


	/**
	 * Where task stacks are supported, the intent is wrapped with its declared parent activities,
	 * so Back from the opened screen leads into the app; otherwise the activity opens alone. Every
	 * button uses request code 1053, but the intents target different activities, so their
	 * PendingIntents stay distinct. FLAG_CANCEL_CURRENT replaces an earlier one for the same
	 * target so new extras take effect, and FLAG_IMMUTABLE stops the receiver from altering it.
	 */
	private PendingIntent createPendingIntent(Context context, Intent intent){
		PendingIntent pendingIntent;
		if(AppUtils.isTaskStackSupported()){
			TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
			stackBuilder.addNextIntentWithParentStack(intent);
			pendingIntent = stackBuilder.getPendingIntent(1053, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		}else{
			pendingIntent = PendingIntent.getActivity(context, 1053, intent,PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		}	
		return pendingIntent;	
	}

	private void bindOpenDiaryClick(Context context,RemoteViews views){

		//bind diary activity button
		Intent intent       = new Intent(context, TabTitleActivity.class);
		// CLEAR_TOP closes the activities above an existing diary instance instead of stacking
		// them.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle b = new Bundle();
		b.putBoolean("opened_from_widget", true);
		intent.putExtras(b);

		PendingIntent pendingIntent = createPendingIntent(context, intent);
		// The button and the journal label share one PendingIntent, so tapping either one opens
		// the diary.
		views.setOnClickPendingIntent(R.id.bt_all_id, pendingIntent);
		views.setOnClickPendingIntent(R.id.tv_journal, pendingIntent);

	}

	/**
	 * Each add button gets the same extras: the opened_from_widget flag, an event_id entry and the
	 * Logged mode ordinal, using the keys the diary screen passes to its editors.
	 */
	private void bindAddGeneralEventClick(Context context,RemoteViews views){
		//bind add general event
		final Bundle eventBundle = new Bundle();
		eventBundle.putBoolean("opened_from_widget", true);
		eventBundle.putString("event_id", "");
		eventBundle.putInt("event_mode", PlanType.Logged.ordinal());
		final Intent generalEventIntent       = new Intent(context, EditGeneralEventActivity.class);
		generalEventIntent.putExtras(eventBundle);
		final PendingIntent pendingIntent = createPendingIntent(context,generalEventIntent);
		views.setOnClickPendingIntent(R.id.bt_add_general_event_id, pendingIntent);	
	}

	private void bindAddExerciseClick(Context context,RemoteViews views){
		//bind add Exercise
		final Bundle eventBundle = new Bundle();
		eventBundle.putBoolean("opened_from_widget", true);
		eventBundle.putString("event_id", "");
		eventBundle.putInt("event_mode", PlanType.Logged.ordinal());
		final Intent intent       = new Intent(context, EditExerciseActivity.class);
		intent.putExtras(eventBundle);
		final PendingIntent pendingIntent = createPendingIntent(context,intent);
		views.setOnClickPendingIntent(R.id.bt_add_exercise_id, pendingIntent);
	}

	private void bindAddMealClick(Context context,RemoteViews views){
		//bind add meal
		final Bundle eventBundle = new Bundle();
		eventBundle.putBoolean("opened_from_widget", true);
		eventBundle.putString("event_id", "");
		eventBundle.putInt("event_mode", PlanType.Logged.ordinal());
		final Intent intent       = new Intent(context, EditMealActivity.class);
		intent.putExtras(eventBundle);
		final PendingIntent pendingIntent = createPendingIntent(context,intent);
		views.setOnClickPendingIntent(R.id.bt_add_meal_id, pendingIntent);

	}

	/**
	 * Quick add opens QuickMealActivity with the same extras as the full meal editor.
	 */
	private void bindQuickAddMealClick(Context context, RemoteViews views){
		//bind quick add meal
		final Bundle eventBundle = new Bundle();
		eventBundle.putBoolean("opened_from_widget", true);
		eventBundle.putString("event_id", "");
		eventBundle.putInt("event_mode", PlanType.Logged.ordinal());
		final Intent intent       = new Intent(context, QuickMealActivity.class);
		intent.putExtras(eventBundle);
		final PendingIntent pendingIntent = createPendingIntent(context,intent);
		views.setOnClickPendingIntent(R.id.bt_quick_add_meal_id, pendingIntent);
	}


	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		try{
			// One RemoteViews is built and applied to all widget ids, so every instance shows the
			// same content.
			RemoteViews views = new RemoteViews(context.getPackageName(),
					R.layout.diary_widget);

			bindQuickAddMealClick(context,views);
			bindAddMealClick(context,views);
			bindAddExerciseClick(context, views);
			bindAddGeneralEventClick(context, views);
			bindOpenDiaryClick(context, views);


			Calendar today = Calendar.getInstance();
			// Today's summary supplies both the calories-left figure and the latest-entry row.
			ActivityState actState = DataFactory.loadLogSummary(today, context);

			DietItem lastItem = actState.getLastItem();

			// loadLogSummary returns the logged day, a DietLogState.
			int calsLeft = ((DietLogState) actState).getCaloriesLeft(context);
			views.setTextViewText(R.id.tv_calories_left_text_id, String.valueOf(calsLeft));

			// With no entry, the row is hidden and the date uses the locale's default (medium)
			// style. With an entry, the title bar and row are shown, the date uses the short style
			// unless it is hidden, and the row shows the entry's title, its time in short style
			// and its calories.
			if(lastItem == null){
				views.setViewVisibility(R.id.ll_daily_event_row_id, View.GONE);

				views.setTextViewText(R.id.tv_diet_plan_date, DateFormat.getDateInstance().format(Calendar.getInstance().getTime()));
			}else{
				views.setViewVisibility(R.id.rl_widget_diary_title, View.VISIBLE);
				views.setViewVisibility(R.id.ll_daily_event_row_id, View.VISIBLE);

				if(!AppUtils.shouldHideWidgetDate()){
					views.setTextViewText(R.id.tv_diet_plan_date, DateFormat.getDateInstance(DateFormat.SHORT).format(Calendar.getInstance().getTime()));
				}else{
					views.setViewVisibility(R.id.tv_diet_plan_date, View.GONE);
				}

				views.setTextViewText(R.id.tv_list_row_title, lastItem.getEntry().getTitle());
				views.setTextViewText(R.id.tv_list_row_time, DateFormat.getTimeInstance(DateFormat.SHORT).format(lastItem.getCalendar().getTime()));
				views.setTextViewText(R.id.tv_list_row_calories,String.valueOf(lastItem.getEntry().getCalories()));
			}

			// Runs after both branches: when the date is to be hidden it ends INVISIBLE,
			// overriding the GONE set above and also hiding the date written in the empty case. A
			// hidden date with an entry goes GONE and then INVISIBLE, so it keeps its space.
			if(AppUtils.shouldHideWidgetDate()){
				views.setViewVisibility(R.id.tv_diet_plan_date, View.INVISIBLE);
			}


			// Tell the AppWidgetManager to perform an update on the current app widget
			appWidgetManager.updateAppWidget(appWidgetIds, views);

			AppUtils.logEvent("diary widget updated", context);
		}catch(Exception e){
			AppUtils.logError(e,"failed to update diary widget");

		}
	}
}
