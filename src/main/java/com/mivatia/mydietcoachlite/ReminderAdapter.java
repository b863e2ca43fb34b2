/*
 * Supplies the rows of an Android reminder list, reading every reminder from the static
 * ReminderList store, which the constructor initializes before any count or row is requested.
 * getView reuses or inflates a row layout and fills in the title, start date, repeat text and
 * notification label from the Reminder at that position. It colors the row by whether the reminder
 * is a template, the selected id, or an ordinary reminder. It also compares each row with its
 * neighbours to place section headers and dividers where user reminders give way to template
 * reminders.
 */
package com.mivatia.mydietcoachlite;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.FontUtils;

public class ReminderAdapter extends BaseAdapter{

	Context context = null;
	/**
	 * Starts at -1; getView compares it with each non-template reminder's id to pick the yellow
	 * highlight.
	 */
	private long selectedId = -1;
	
	public ReminderAdapter(Context c){
		context = c;
		
		// Must run first, because getCount, getItem and getView all read ReminderList by position.
		ReminderList.init(c);
	}
	
	/**
	 * Maps an interval to its localized label; None, or any value not listed, gives an empty
	 * string.
	 */
	private String repeatLabel(RepeatInterval repeat, Context context) 
	{
		String retStr = "";
		if(repeat == RepeatInterval.Hourly)
			retStr = context.getString(R.string.every_hour);
		else if(repeat == RepeatInterval.Daily)
			retStr = context.getString(R.string.every_day);
		else if(repeat == RepeatInterval.Weekly)
			retStr = context.getString(R.string.every_week);
		else if(repeat == RepeatInterval.Monthly)
			retStr = context.getString(R.string.every_month);
		else if(repeat == RepeatInterval.TwoHours)
			retStr = context.getString(R.string.every_two_hours);
		else if(repeat == RepeatInterval.ThreeHours)
			retStr = context.getString(R.string.every_three_hours);
		else if(repeat == RepeatInterval.FourHours)
			retStr = context.getString(R.string.every_four_hours);
		return retStr;		
	}
	
	
	public Reminder reminderAt(int position){
		return ReminderList.get(position);
	}
	
	public Reminder reminderById(long id){
		// Looks a reminder up by its id through the store, while reminderAt goes by list position.
		return ReminderList.getReminder(context, id);
	}
	
	public void setSelectedId(long id)
	{
		// Only stores the id and does not refresh the list, so the highlight shows on rows drawn
		// after this call.
		selectedId = id;
	}
	
	/*
	 * Returns whether the given icon id is shown next to a template reminder.
	 */
	public boolean isIconType(int icon){
		boolean result = false;
		// Ids not listed fall through to false; for example 39 gives true and 3 gives false.
		switch(icon){
		case 14:
		case 15:
		case 1:
		case 2:
		case 4:
		case 6:
		case 18:
		case 39:
		case 40:
		case 41:
		case 42:
		case 43:
		case 44:
		case 100:
		case 200:
			result = true;
			break;
		default:
			result = false;
		}
		return result;
	}
	
	@Override
	public int getCount() {
		return ReminderList.size();
	}

	@Override
	public Object getItem(int position) {
		return reminderAt(position);
	}

	@Override
	public long getItemId(int position) {
		return ReminderList.getId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		try{
			Typeface tf= FontUtils.getTypeface(context);
			if(rowView == null){
				LayoutInflater li=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		     rowView =li.inflate(R.layout.myreminderrow, null);
			}
			
			// If this is null the row is returned as it is, so a reused view keeps the previous
			// reminder's contents.
			Reminder r = ReminderList.get(position);
			
			if(r != null){
			
				// Template takes priority over selection, so a selected template is never
				// highlighted.
				if(r.isTemplate){//reminder is a template - do not change color
					rowView.setBackgroundResource(R.drawable.template_reminders_background_selector);
				}else if(r.getId()==selectedId)
				{
					rowView.setBackgroundColor(Color.parseColor("#FFFF00"));
				}
				else
				{
					rowView.setBackgroundResource(R.drawable.added_reminders_background_selector);
				}
				
				TextView name = (TextView) rowView.findViewById(R.id.reminderrowtext);
				TextView time = (TextView) rowView.findViewById(R.id.reminderrowtime);
				TextView repeatPattern = (TextView) rowView.findViewById(R.id.reminderrowrepeatpattern);
				TextView alarm = (TextView) rowView.findViewById(R.id.reminderrowalarm);
				
				// Colors are set on every bind because the row view may be reused from another
				// position.
				time.setTextColor(Color.parseColor("#88000000"));
				repeatPattern.setTextColor(Color.parseColor("#88000000"));
				alarm.setTextColor(Color.parseColor("#88000000"));
				
				TextView predefinedText = (TextView) rowView.findViewById(R.id.predefined_reminders_text);
				
				ImageView imgv = (ImageView)rowView.findViewById(R.id.MyReminderIcon);

				
				
				// Non-template rows always hide the icon; template rows show it only for the ids
				// isIconType accepts.
				if(r.isTemplate)
				{
					
					if(isIconType(r.getIconId())){
						imgv.setVisibility(View.VISIBLE);
					}
					else{
						imgv.setVisibility(View.GONE);

					}
						
					
				}else{
					imgv.setVisibility(View.GONE);
				}
				
					
				if(name != null){
					
					name.setText(r.getTitle());
					name.setTypeface(tf);
					
				}
				
				if(time != null){
					String startDate = r.getStartDate(context);
					// An empty start date shows a single space instead of the start-date prefix.
					if(startDate.isEmpty()){
						time.setText(" ");
					}
					else{
						
						time.setText(context.getString(R.string._start_date_) + startDate);
					}
					
				}
				
				if(repeatPattern != null){
					
					// None gives "at TIME,"; Daily, Weekly and Monthly give " LABEL at TIME,"; the
					// hourly intervals give " LABEL, " without a time.
					if(r.repeat == RepeatInterval.None){
					repeatPattern.setText(context.getString(R.string._at_inside_sentence) + 
							r.getTime(context) + ",");
					}
					else if(r.repeat == RepeatInterval.Daily || r.repeat == RepeatInterval.Weekly || r.repeat == RepeatInterval.Monthly)
					{
						repeatPattern.setText(" " + repeatLabel(r.getRepeat(), parent.getContext()) + context.getString(R.string._at_inside_sentence) + 
								r.getTime(context) + ",");
					}
					else
					{
						repeatPattern.setText(" " + repeatLabel(r.getRepeat(), parent.getContext()) + ", ");
					}
				}
				
				
				//Aca hay que configurar si se ve oo no se ve la etiqueta
				if(r.isNotificationEnabled()){
					alarm.setText(R.string.notification_enabled);
				}
				else{
					alarm.setText("");
				}
				
				//let's hide both dividers at first for all list items
				rowView.findViewById(R.id.grey_divider).setVisibility(View.GONE);
				rowView.findViewById(R.id.grey_divider2).setVisibility(View.GONE);
				
				
				
				
				
				if(predefinedText != null){
					predefinedText.setTypeface(FontUtils.getBoldTypeface(parent.getContext()));
					// For reminders [user, user, template], position 0 gets the my-reminders
					// header and position 2 gets the predefined header; position 1 gets none.
					if(position == 0 && !r.isTemplate)
					{
						predefinedText.setVisibility(View.VISIBLE);
						predefinedText.setText(R.string.my_reminders);
						predefinedText.setBackgroundResource(R.color.backgroundColor);
					}else if(position == 0 && r.isTemplate){
						predefinedText.setVisibility(View.VISIBLE);
						predefinedText.setText(R.string.predefined_reminders_title);
						predefinedText.setBackgroundColor(Color.WHITE);
					}else if(position > 0 && (!ReminderList.get(position -1).isTemplate && r.isTemplate)){
						predefinedText.setVisibility(View.VISIBLE);
						predefinedText.setText(R.string.predefined_reminders_title);
						predefinedText.setBackgroundColor(Color.WHITE);
					}else{
						predefinedText.setVisibility(View.GONE);
					}
				}
				
				// Marks the last user reminder before the first template, so position 1 in [user,
				// user, template] gets the green divider. Template rows never match and always
				// take the else branch.
				if(position + 1 < getCount() && position >= 0 && (ReminderList.get(position + 1).isTemplate && !r.isTemplate)){
					rowView.findViewById(R.id.green_divider).setVisibility(View.VISIBLE);
					rowView.findViewById(R.id.grey_divider).setVisibility(View.GONE);
					
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
						// This background goes on the inner row view, separate from the outer
						// background set above.
						rowView.findViewById(R.id.myreminderrow).setBackgroundResource(R.drawable.reminder_list_row_ripple);
					}else{
						rowView.findViewById(R.id.myreminderrow).setBackgroundResource(R.drawable.tips_row_item_selector);
					}
				}else{
					rowView.findViewById(R.id.green_divider).setVisibility(View.GONE);
					
					if(r.isTemplate){
						
						rowView.findViewById(R.id.grey_divider2).setVisibility(View.VISIBLE);
						rowView.findViewById(R.id.grey_divider).setVisibility(View.GONE);
						// Every template row reaches this point, so an icon hidden as GONE above
						// becomes INVISIBLE and keeps its space.
						if(imgv.getVisibility() == View.GONE)
							imgv.setVisibility(View.INVISIBLE);
							
						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
							rowView.findViewById(R.id.myreminderrow).setBackgroundResource(R.drawable.predefined_reminder_ripple);
						}else{
							rowView.findViewById(R.id.myreminderrow).setBackgroundResource(R.drawable.predefined_reminder_selector);
						}
					}else{
						
						rowView.findViewById(R.id.grey_divider).setVisibility(View.VISIBLE);
						rowView.findViewById(R.id.grey_divider2).setVisibility(View.GONE);
						
						
						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
							rowView.findViewById(R.id.myreminderrow).setBackgroundResource(R.drawable.reminder_list_row_ripple);
						}else{
							rowView.findViewById(R.id.myreminderrow).setBackgroundResource(R.drawable.tips_row_item_selector);
						}
					}
					
				}
				
			}
			return rowView;
		}catch(Exception e){
			// Any failure is logged, and the row is returned as far as it was filled, or null if
			// inflation failed.
			AppUtils.logError(e, "viewing reminder failed");
		}
		
		return rowView;
	}

	


}
