/*
 * Adapts a list of GamificationEvent to rows built from new_target_list_rowitem, each row showing
 * the event's suggestion text and its points followed by the _points string.
 */
package com.calvitor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvitor.dto.GamificationEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the rewards screen: an action that earns points, and how many.
 */
public class RewardEventsAdapter extends ArrayAdapter<GamificationEvent> {

	public RewardEventsAdapter(Context context, List<GamificationEvent> events) {
		// A null list becomes an empty ArrayList, so the adapter always has a list to count and
		// simply shows no rows.
		super(context, R.layout.new_target_list_rowitem,
				events == null ? new ArrayList<GamificationEvent>() : events);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, and both of its text views are set again on every
		// call, so no text from its earlier item stays.
		View row = convertView != null ? convertView
				: View.inflate(getContext(), R.layout.new_target_list_rowitem, null);
		// The points number is joined directly to the _points string, with no space added here.
		GamificationEvent event = getItem(position);
		((TextView) row.findViewById(R.id.tv_reward_desc)).setText(event.getSuggestionDescription());
		((TextView) row.findViewById(R.id.tv_Points)).setText(event.getPoints() + getContext().getString(R.string._points));
		return row;
	}
}
