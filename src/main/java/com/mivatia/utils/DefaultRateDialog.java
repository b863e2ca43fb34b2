/*
 * Assembles a white vertical column of a title, a message and three buttons in code, then binds
 * the buttons through CustomDialog so their clicks are answered as in layout-based dialogs.
 */
package com.mivatia.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivatia.mydietcoachprilib.R;

/**
 * The plain rating dialog, built without a layout: a question, a request, and the rate, later and
 * never buttons.
 */
public class DefaultRateDialog extends CustomDialog {

	public DefaultRateDialog(Context context) {
		super(context);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(Color.WHITE);
		// 16 dp turned into pixels: at density 2.0 the padding is 32 px, and the cast truncates,
		// so 1.75 gives 28.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		content.setPadding(padding, padding, padding, padding);

		TextView title = new TextView(context);
		title.setText(R.string.are_you_enjoying_mdc);
		title.setTextSize(20);
		content.addView(title);
		TextView message = new TextView(context);
		message.setText(R.string._would_you_mind_taking_a_moment_to_rate_it_it_won_t_take_more_than_a_minute_thanks_for_your_support_);
		content.addView(message);

		addButton(content, R.id.rate_us_5, R.string.rate_us);
		addButton(content, R.id.LaterButton, R.string.remind_me_later);
		addButton(content, R.id.never, R.string.no_thanks);
		setContentView(content);
		// Runs after setContentView, since bindButtons finds the buttons by id in the content; the
		// ids given above must be among those CustomDialog looks for.
		bindButtons();
	}

	private void addButton(LinearLayout content, int id, int text) {
		Button button = new Button(getContext());
		button.setId(id);
		button.setText(text);
		content.addView(button);
	}
}
