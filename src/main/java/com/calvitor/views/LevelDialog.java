/*
 * Shows a dialog with no title using the reward_dialog content: a "you've reached level" line, the
 * level with its points target, and an OK button that dismisses the dialog. PointsManager creates
 * it with a level and targetFor(level).
 */
package com.calvitor.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.calvitor.R;

/**
 * Popup for a level just reached (layout reward_dialog): the new level and its points target.
 */
public class LevelDialog extends Dialog {

	public LevelDialog(Context context, int level, int target) {
		super(context);
		// This must run before setContentView, because Android throws if a window feature is
		// requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.reward_dialog);
		((TextView) findViewById(R.id.tv_target_txt)).setText(
				context.getString(R.string.you_ve_reached_level_x, level));
		((TextView) findViewById(R.id.tv_current_target)).setText(
				context.getString(R.string.level_x_target_x_points, level, target));
		findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
