package com.mivatia.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a message and an OK button that closes it.
 */
public class InfoDialog extends Dialog {
	public InfoDialog(Context context, String title, String message) {
		this(context, title, message, 0);
	}

	public InfoDialog(Context context, String title, String message, int style) {
		super(context, style);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		layout.setPadding(pad, pad, pad, pad);
		TextView titleView = new TextView(context);
		titleView.setText(title);
		titleView.setTextSize(20);
		titleView.setTypeface(FontUtils.getBoldTypeface(context));
		layout.addView(titleView);
		TextView messageView = new TextView(context);
		messageView.setText(message);
		messageView.setTypeface(FontUtils.getTypeface(context));
		layout.addView(messageView);
		Button ok = new Button(context);
		ok.setText(android.R.string.ok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		layout.addView(ok);
		setContentView(layout);
	}
}
