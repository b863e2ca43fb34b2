/*
 * List adapter that shows Reminder objects as rows of edited_reminder_row. Each row gets the
 * reminder's time and type text plus its id in a hidden label. A click on a row or its edit button
 * goes to a ReminderRowClickListener, which reads that label back to pick the reminder to edit.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.mivatia.mydietcoachpro.infra.Reminder;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.FontUtils;

import java.util.ArrayList;

public class ReminderAdapter extends BaseAdapter{     

	final EditEventActivity activity;
	ArrayList<Reminder> reminders = null;  
	
	/**
	 * Keeps a reference to the caller's list, so later changes to it appear once rows are rebuilt;
	 * the list is raw typed and expected to hold Reminder items.
	 */
	public ReminderAdapter(EditEventActivity context, ArrayList pReminders){
        activity = context;
        reminders = pReminders;
	}

	public Reminder getReminder(int position){
		return reminders.get(position);
	}

	public int getCount() {
		return reminders.size();
	}

	public Object getItem(int position) {
		return getReminder(position);
	}

	/**
	 * The id is just the position; the reminder's own id lives in the row's hidden label.
	 */
	public long getItemId(int position) {
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent){
		//attach typeface 
    	Typeface cabin = null;
    	TextView timeTV = null;
    	Reminder currentReminder = null;
    	Context context = parent.getContext();
        try
        {
    		cabin = FontUtils.getTypeface(activity);
    		// A recycled row is reused; only a fresh row is inflated, and without a parent.
    		if(convertView == null){
    			
    			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    			convertView = inflater.inflate(R.layout.edited_reminder_row, null);
    		}
    		currentReminder = reminders.get(position);
    		if(currentReminder == null)
    		{
    			return convertView;
    		}
    		timeTV = (TextView)convertView.findViewById(R.id.tv_list_row_time); 
    		TextView reminderTV = (TextView)convertView.findViewById(R.id.tv_list_row_reminder_text);
    		TextView reminderIDTV = (TextView)convertView.findViewById(R.id.tv_reminder_id);
    		
    		timeTV.setTypeface(cabin);
    		reminderTV.setTypeface(cabin);
    		
    		reminderTV.setText(currentReminder.getTimeDescription() +", "+currentReminder.getTypeDescription(activity));
    		// Stored as text so ReminderRowClickListener can turn it back into a long with
    		// DatabaseStatus.toLong.
    		reminderIDTV.setText(""+currentReminder.getReminderId());
        	
    		Button reminderButton = (Button) convertView.findViewById(R.id.bt_edit_reminder_id);
    		//add listener to row and its button
    		attachClickListener(convertView);
    		// The row and its button both get a new listener on every bind, so either click edits
    		// this reminder.
    		attachClickListener(reminderButton);
    		
        }
        catch(Exception e)
        {
        	AppUtils.logError(e, "viewing reminder failed");
        }
        return convertView;
	}
	
	private void attachClickListener(View pView)
	{
		pView.setOnClickListener(new ReminderRowClickListener(this));
	}
}
