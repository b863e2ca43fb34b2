/*
 * Binds a list of DietItem objects, kept by reference, to daily_event_row rows and reuses rows the
 * list passes back. A tap on a row goes to the activity's controller through notifyEntry. The done
 * button is wired only when the host is a DietLogActivity, and it calls markLogged or unmarkLogged
 * on that activity's DietLogController. The list is not copied, so the caller's changes appear
 * after notifyDataSetChanged.
 */
package com.mivatia.mydietcoachpro.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.controllers.DietLogController;
import com.mivatia.mydietcoachpro.infra.DiaryEntry;
import com.mivatia.mydietcoachpro.infra.DietItem;
import com.mivatia.utils.AppUtils;

import java.util.ArrayList;

/**
 * The day's entries: time, title and calories. A tap opens the entry's editor; in the journal the
 * button marks it done or not done.
 */
class DailyEventsAdapter extends BaseAdapter {
	final DailyEventsActivity activity;
	final ArrayList<DietItem> items;

	DailyEventsAdapter(DailyEventsActivity activity, ArrayList<DietItem> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public DietItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the diary entry's own id, so it follows the entry rather than its position.
		return items.get(position).getEntry().getId();
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		if (row == null)
			row = LayoutInflater.from(activity).inflate(R.layout.daily_event_row, parent, false);
		final DietItem item = items.get(position);
		final DiaryEntry entry = item.getEntry();
		((TextView) row.findViewById(R.id.tv_list_row_time)).setText(AppUtils.formatTime(item.getCalendar(), activity));
		((TextView) row.findViewById(R.id.tv_list_row_title)).setText(entry.getTitle());
		((TextView) row.findViewById(R.id.tv_list_row_calories)).setText(entry.describe(activity, 0));
		((TextView) row.findViewById(R.id.tv_event_id)).setText(String.valueOf(entry.getId()));
		// Listeners are set again on every bind, because a reused row still carries the previous
		// entry's listeners.
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.getController().notifyEntry(activity, entry.getId(), activity.getApplicationContext());
			}
		});
		Button done = (Button) row.findViewById(R.id.bt_set_event_done_id);
		if (activity instanceof DietLogActivity) {
			final DietLogActivity log = (DietLogActivity) activity;
			// The state is captured at bind time, and the button acts on it until the row is bound
			// again.
			final boolean logged = entry.getState().isLogged();
			done.setVisibility(View.VISIBLE);
			done.setText(logged ? R.string.undo : R.string.mark_as_done);
			done.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DietLogController controller = (DietLogController) log.getController();
					if (logged)
						controller.unmarkLogged(log, entry.getId(), log.getApplicationContext());
					else
						controller.markLogged(log, entry.getId(), log.getApplicationContext());
				}
			});
		} else {
			// Other hosts hide the button and leave its listener unset.
			done.setVisibility(View.GONE);
		}
		return row;
	}
}
