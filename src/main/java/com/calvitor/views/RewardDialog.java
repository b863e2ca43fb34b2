package com.calvitor.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.calvitor.R;

/**
 * Popup for points just earned (layout reward_view): how many, and what for. A tap closes it.
 */
public class RewardDialog extends Dialog {

	public RewardDialog(Context context, int points, String description) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = createView(context, points, description);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(view);
		setCanceledOnTouchOutside(true);
	}

	/** The reward_view content, also used on its own as the got-reward header. */
	public static View createView(Context context, int points, String description) {
		View view = View.inflate(context, R.layout.reward_view, null);
		String text = context.getString(R.string.earned_x_points_formatted, points);
		if (description != null && description.length() > 0) {
			text += "\n" + description;
		}
		((TextView) view.findViewById(R.id.tv_reward_desc)).setText(text);
		return view;
	}

}
