/*
 * Runs the screen for a single diary day. onCreate has the subclass prepare its data, builds the
 * layout and nutrient panel, and then asks the subclass's controller to open the diary. The
 * controller answers through the DataCallbacks methods here: setDate, loadEntries, setEntries, the
 * calorie setters and the load and save notifications. Buttons hand off to listener objects for
 * day paging and for adding meals, exercises and general events. Editing an entry launches an
 * editor activity with request code 7452, and its result triggers a controller refresh and a
 * database status update.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syrato.sos.BaseActivity;
import com.syrato.sos.MenuHandler;
import com.flurry.android.FlurryAgent;
import com.mivatia.mdcutils.SessionTracker;
import com.mivatia.mydietcoachpro.controllers.DietEventsController;
import com.mivatia.mydietcoachpro.infra.ActivityState;
import com.mivatia.mydietcoachpro.infra.DatabaseStatus;
import com.mivatia.mydietcoachpro.infra.DietItem;
import com.mivatia.mydietcoachpro.infra.PlanType;
import com.mivatia.mydietcoachpro.interfaces.DataCallbacks;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.FontUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Base screen for one day's diary. Subclasses supply the data, controller, plan type and summary.
 * The DataCallbacks methods are reused here: openExerciseEditor opens an exercise, openMealEditor
 * opens a meal and openGeneralEventEditor opens a general event.
 */
public abstract class DailyEventsActivity extends BaseActivity implements DataCallbacks{
	/**
	 * Id returned by the last editor that finished with RESULT_OK, or -1 when there is none;
	 * onStop resets it to -1.
	 */
	long selectedEventId=-1;
	/**
	 * Regular and bold fonts loaded in onCreate: primaryTypeface goes on the whole layout and
	 * secondaryTypeface on the list title.
	 */
	Typeface primaryTypeface=null;
	Typeface secondaryTypeface=null;
    TextView carbsView = null;
    TextView proteinsView = null;
    TextView fatView = null;
    TextView sugarView = null;
    TextView saturatedFatView = null;
    TextView monounsaturatedFatView = null;
    TextView transFatView = null;
    TextView calciumView = null;
    TextView vitaminCView = null;
    TextView vitaminAView = null;
    TextView ironView = null;
    TextView fiberView = null;
    TextView sodiumView = null;
    TextView potassiumView = null;
    TextView cholesterolView = null;
    TextView polyunsaturatedFatView = null;
    TextView caloriesConsumedTextView=null;



    /**
     * Starts with the nutrient panel hidden and caches each nutrient TextView once. The expand
     * button is shown only when nutrition info is enabled, and its listener gets the panel, the
     * button, the extended footer and the separator so it can switch them together. With nutrition
     * disabled the button is hidden and has no listener, so the panel stays hidden.
     */
    private void initNutrientViews(){

		final LinearLayout nutrientLL = (LinearLayout)findViewById(R.id.ll_nutrients_id);
		nutrientLL.setVisibility(View.GONE);

        carbsView = (TextView)findViewById(R.id.tv_carbs);
        proteinsView = (TextView)findViewById(R.id.tv_proteins);
        fatView  = (TextView)findViewById(R.id.tv_fat);
        sugarView = (TextView)findViewById(R.id.tv_sugar);
        saturatedFatView = (TextView)findViewById(R.id.tv_saturated_fat);
        monounsaturatedFatView = (TextView)findViewById(R.id.tv_monounsaturated_fat);
        transFatView = (TextView)findViewById(R.id.tv_trans_fat);
        calciumView = (TextView)findViewById(R.id.tv_calcium);
        vitaminCView = (TextView)findViewById(R.id.tv_vitamin_c);
        vitaminAView = (TextView)findViewById(R.id.tv_vitamin_a);
        ironView = (TextView)findViewById(R.id.tv_iron);
        fiberView = (TextView)findViewById(R.id.tv_fiber);
        sodiumView = (TextView)findViewById(R.id.tv_sodium);
        potassiumView = (TextView)findViewById(R.id.tv_potassium);
        cholesterolView = (TextView)findViewById(R.id.tv_cholesterol);
        polyunsaturatedFatView = (TextView)findViewById(R.id.tv_polyunsaturated_fat);
        caloriesConsumedTextView = (TextView)findViewById(R.id.tv_calories_consumed_text_id);
        
        final ImageButton expandNutButton = (ImageButton) findViewById(R.id.bt_expand_footer);
        
        if(!AppUtils.isNutritionInfoEnabled(this)){
        	expandNutButton.setVisibility(View.GONE);
        }else{
        	expandNutButton.setVisibility(View.VISIBLE);

        	final View separationLine = findViewById(R.id.v_sep_above_footer);
        	final LinearLayout footerLL = (LinearLayout) findViewById(R.id.ll_log_extended_footer_id);
        	expandNutButton.setOnClickListener(new ExpandFooterClickListener(this,nutrientLL,expandNutButton,footerLL,separationLine));	
        }
	}
	/**
	 * Each button below is handled by a listener object that is given this activity.
	 */
	private void initAddMealButton(){
		ImageButton add = (ImageButton)findViewById(R.id.bt_add_meal_id);

		add.setOnClickListener(new AddMealClickListener(this));
	}
	private void initNextDayButton(){
		ImageButton next = (ImageButton)findViewById(R.id.bt_next_day_id);
		next.setOnClickListener(new NextDayClickListener(this));

	}
	private void initPrevDayButton(){
		ImageButton prev = (ImageButton)findViewById(R.id.bt_prev_day_id );
		prev.setOnClickListener(new PrevDayClickListener(this));
	}
	/**
	 * Binds the add-general-event button to its listener.
	 */
	private void onRefresh(){
		ImageButton addGeneralActivity = (ImageButton) findViewById(R.id.bt_add_general_event_id);
		addGeneralActivity.setOnClickListener(new AddGeneralEventClickListener(this));

	}
	/**
	 * Binds the add-exercise button to its listener.
	 */
	private void onCancel(){
		ImageButton addExercise = (ImageButton)findViewById(R.id.bt_add_exercise_id);
		addExercise.setOnClickListener(new AddExerciseClickListener(this));
	}

	/**
	 * Writes the value as plain decimal text; unlike setCaloriesToConsume there is no null check,
	 * so the layout must contain this view.
	 */
	@Override
	public void setCaloriesToBurn(int val) {
		((TextView)findViewById(R.id.tv_calories_to_burn_text_id)).setText(String.valueOf(val));

	}
	/**
	 * Passes the id as a decimal string under event_id (id 42 becomes "42") and the subclass's
	 * PlanType ordinal under event_mode; request code 7452 routes the result back to
	 * onActivityResult, which reloads the day.
	 */
	@Override
	public void openExerciseEditor(long id) {
		//open edit exercise activity
		Intent intent = new Intent(Intent.ACTION_VIEW);
    	intent.setClassName(getApplicationContext(), EditExerciseActivity.class.getName());
    	Bundle b = new Bundle();
    	b.putString("event_id",String.valueOf(id));
    	b.putInt("event_mode",getEventMode().ordinal());
    	intent.putExtras(b);
    	startActivityForResult(intent, 7452);
		
	}
	
	/**
	 * Called first in onCreate, before super.onCreate and before any view exists, so
	 * implementations must not touch the layout.
	 */
	protected abstract void prepareData(Context applicationContext);
	
	/**
	 * Called by loadEntries with the same day state, before the list is rebuilt.
	 */
	abstract void updateSummary(ActivityState actState);
	/**
	 * Refreshes the summary first, then replaces the list adapter with a new DailyEventsAdapter
	 * over the given items instead of updating the old adapter.
	 */
	@Override
	public void loadEntries(ActivityState actState, ArrayList<DietItem> eventList) {
	
		updateSummary(actState);
		ListView lv = (ListView) findViewById(R.id.lv_planned_events_id);

		lv.setAdapter(new DailyEventsAdapter(this, eventList));		


	}
	@Override
	public void showMessage(String message) {
		AppUtils.showToast(this, message, Gravity.CENTER, 1, 0, 0, 0);		
	}
	
	public abstract DietEventsController getController();
	
	
	protected abstract ActivityState getDayPlan();
	/**
	 * Same list rebuild as loadEntries but without the summary update; notifyDataSetChanged on the
	 * freshly set adapter asks the list to redraw.
	 */
	@Override
	public void setEntries(ArrayList<DietItem> eventList) {

		final ListView lv = (ListView) findViewById(R.id.lv_planned_events_id);
		lv.setAdapter(new DailyEventsAdapter(this, eventList));
		final BaseAdapter adapter = ((BaseAdapter)lv.getAdapter());
		adapter.notifyDataSetChanged();

	}

	@Override
	public void setDate(Calendar cal) {
		final TextView dateView = (TextView)findViewById(R.id.tv_diet_plan_date);
		String date = AppUtils.formatDate(cal, getApplicationContext());
		Resources res = getResources();
		
		// Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives an
		// index from 0 to 6 into days_of_week, which must list Sunday first; a Wednesday gives 4 -
		// 1 = 3, the fourth name.
		final String listTitle = date + ", "+ res.getStringArray(R.array.days_of_week)[cal.get(Calendar.DAY_OF_WEEK)-1];
		
		dateView.setText(listTitle);

	}

	@Override
	public void setCaloriesToConsume(int val) {
		TextView caloriesToConsume = (TextView) findViewById(R.id.tv_calories_to_consume_text_id);
		// The view may be absent from the layout, in which case the value is dropped.
		if(caloriesToConsume!=null){
			caloriesToConsume.setText(String.valueOf(val));
		}

	}

	/**
	 * Same extras and request code as openExerciseEditor, aimed at the meal editor.
	 */
	@Override
	public void openMealEditor(long id) {

		
		Intent intent = new Intent(Intent.ACTION_VIEW);
    	intent.setClassName(getApplicationContext(), EditMealActivity.class.getName());
    	Bundle b = new Bundle();
    	b.putString("event_id",String.valueOf(id));
    	b.putInt("event_mode",getEventMode().ordinal());
    	intent.putExtras(b);
    	startActivityForResult(intent, 7452);		
		
	}

	@Override
	public void setSecondaryText(String val) {

		TextView tv = (TextView)findViewById(R.id.tv_diet_plan_list_title_id);
		tv.setText(val);

	}

	@Override
	public void setCount(int val) {

	}

	/**
	 * Same extras and request code as the other two editors, aimed at the general event editor.
	 */
	@Override
	public void openGeneralEventEditor(long id) {
		
    	//open General Event Activity
		Intent intent = new Intent(Intent.ACTION_VIEW);
    	intent.setClassName(getApplicationContext(), EditGeneralEventActivity.class.getName());
    	Bundle b = new Bundle();
    	b.putString("event_id",String.valueOf(id));
    	b.putInt("event_mode",getEventMode().ordinal());
    	intent.putExtras(b);
    	startActivityForResult(intent, 7452);			
		
	}

	
	/**
	 * Its ordinal is the event_mode extra that each editor receives.
	 */
	protected abstract PlanType getEventMode();
	@Override
	public void onSaveComplete() {
		LinearLayout footer = (LinearLayout)this.findViewById(R.id.ll_plan_footer_id);
		footer.setVisibility(View.GONE);
		
	}


	@Override
	public void onLoadStarted() {
		//show footer
		LinearLayout nutritionFooter = (LinearLayout)this.findViewById(R.id.ll_log_extended_footer_id);
		nutritionFooter.setVisibility(View.VISIBLE);		
	}


	/**
	 * The disclaimer view is optional in the layout; when present it is shown and given a new
	 * touch listener on each completed load.
	 */
	@Override
	public void onLoadComplete() {

		//show disclaimer
		View disclaimerView = findViewById(R.id.rl_diet_diary_disclaimers);
		if(disclaimerView!=null){
			disclaimerView.setVisibility(View.VISIBLE);
			disclaimerView.setOnTouchListener(new DisclaimerTouchListener(this));
		}
	}


	/**
	 * Only request 7452, shared by all three editors, is handled; a cancel or a missing result
	 * intent leaves the list as it is. On success the id is read from event_id_string (default
	 * -1), the controller reloads the day and DatabaseStatus is updated.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode==7452){
    		if (resultCode == RESULT_OK){
    			if (data!=null){
    				selectedEventId = data.getLongExtra("event_id_string", -1);
    				getController().refresh(this, getApplicationContext());
    				DatabaseStatus.update(getApplicationContext(), this);
    				
    			}	
    		}
    	}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Any exception during setup is logged and swallowed, so a failure leaves a partly built
		// screen instead of a crash.
		try {
			// Runs before super.onCreate, so the subclass data is ready before BaseActivity's own
			// setup.
			prepareData(getApplicationContext());
			super.onCreate(savedInstanceState);
			setContentView(R.layout.diet_plan);
			initBaseLayout();
			initNutrientViews();
			// The layout and nutrient views must exist before the controller starts, because its
			// callbacks (setDate, loadEntries, setCaloriesToBurn) look views up directly.
			getController().checkDiaryOpened(this,this);


			initNextDayButton();
			initPrevDayButton();
			onCancel();
			initAddMealButton();
			onRefresh();

			// Fonts are applied after every view is built so applyFont reaches each child of the
			// wrapper; the title then gets the bold face over it.
			primaryTypeface = FontUtils.getTypeface(this);
			secondaryTypeface = FontUtils.getBoldTypeface(this);
			
			BaseActivity.applyFont(findViewById(R.id.rl_daily_events_wrapper_id),primaryTypeface);
			
			//title font
			TextView title = (TextView)findViewById(R.id.tv_diet_plan_list_title_id);
			title.setTypeface(secondaryTypeface);
			
			
		} catch (Exception e) {
			AppUtils.logError(e, "creating daily activities failed");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Items that MenuHandler does not handle fall through to the default handling.
		boolean handled = MenuHandler.handleItem(this, item.getItemId());
		if(!handled){
			return super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	protected void onStart() {
		// The session is started before super.onStart; onStop ends it through FlurryAgent and
		// clears the selected id.
		SessionTracker.startSession(this);
		super.onStart();	
	}

	@Override
	protected void onStop() {
		selectedEventId=-1;
		FlurryAgent.onEndSession(this);
		
		super.onStop();
	}		

}
