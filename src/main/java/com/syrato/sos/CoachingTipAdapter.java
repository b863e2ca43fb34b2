/*
 * Feeds a list view with shared coaching tips, one row per tip, using the list and activity given
 * to its constructor. Each row shows the tip text, a category header where a new category starts,
 * and buttons to add or share the tip. Positions double as item ids, and any error while filling a
 * row is logged, not thrown.
 */
package com.syrato.sos;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mivatia.utils.AppUtils;
import com.mivatia.utils.FontUtils;

import java.util.ArrayList;

/**
 * Lists shared coaching tips grouped under their category titles
 */
public class CoachingTipAdapter extends BaseAdapter {

	final SharedTipsActivity activity;

	public CoachingTipAdapter(SharedTipsActivity activity, ArrayList tips) {
		super();
		this.activity = activity;
		this.tips = tips;
	}

	/**
	 * This initializer runs before the constructor body, so the list passed to the constructor
	 * replaces this empty one.
	 */
	ArrayList<CoachingTip> tips = new ArrayList<CoachingTip>();

	public CoachingTip getTip(int i) {
		return tips.get(i);
	}

	@Override
	public int getCount() {
		return tips.size();
	}

	@Override
	public Object getItem(int i) {
		return getTip(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		Typeface typeFace = null;
		try {
			typeFace = FontUtils.getTypeface(activity);
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(R.layout.shared_tip_list_row, null);
			}

			CoachingTip lat = tips.get(position);

			if (lat != null) {
				
				final ImageButton fbShare = (ImageButton) view.findViewById(R.id.bt_fb_share_tip);
				final ImageButton addButton = (ImageButton) view.findViewById(R.id.bt_add_shared_tip);	
				final TextView message = (TextView) view.findViewById(R.id.tv_shared_tip_content);
				final TextView category = (TextView) view.findViewById(R.id.tv_shared_tip_category);
				
				message.setText(lat.getMessage());
				message.setTypeface(typeFace);
				
				// add category title
				if(position==0 || (position>0 && lat.getCategory()>tips.get(position-1).getCategory()))
				{
					// A header appears only on the first row or where the category rises above the
					// previous row's, so the list must be sorted by ascending category; for
					// example, categories 0, 0, 2 give headers on rows 0 and 2.
					category.setVisibility(View.VISIBLE);
					category.setText(activity.getResources().getStringArray(R.array.situations)[lat.getCategory()]);
					category.setTypeface(FontUtils.getBoldTypeface(parent.getContext()));
				}
				else
				{
					// A recycled row may still have its header showing, so it must be hidden
					// explicitly.
					category.setVisibility(View.GONE);
				}
				
				// New listeners are attached on every bind, so a recycled row acts on its current
				// tip.
				addButton.setOnClickListener(new AddSharedTipClickListener(this, lat));
				fbShare.setOnClickListener(new ShareTipClickListener(this, lat));
				
			}

		} catch (Exception e) {
			AppUtils.logError(e, "viewing reminder failed");
		}
		return view;
	}

}
