/*
 * Full-screen translucent dialog that takes the screen's class name and overlay layout from its
 * arguments. The title is replaced only when OverlayConfig was registered for the same class name;
 * closing with the box checked asks OverlayManager to stop this class's overlay before dismissing.
 */
package com.syrato.sos;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

/**
 * Shows an intro overlay (the layout named by layout_id) over a screen; its check box stops it for
 * good.
 */
public class OverlayBase extends Dialog {

	private final Activity activity;
	private final String className;
	private final int layoutId;

	public OverlayBase(Activity activity, Bundle args) {
		super(activity, android.R.style.Theme_Translucent_NoTitleBar);
		this.activity = activity;
		this.className = args.getString("class_name");
		this.layoutId = args.getInt("layout_id");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		// The layout may lack a title view, hence the null check; overlay_close and
		// overlay_checkbox, by contrast, must be in the layout.
		android.widget.TextView title = (android.widget.TextView) findViewById(R.id.reminders_overlay_title);
		com.mivatia.utils.OverlayConfig config = com.mivatia.utils.OverlayConfig.getInstance();
		if (title != null && className.equals(config.getActivityName()))
			title.setText(config.getTitle());
		findViewById(R.id.overlay_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (((CheckBox) findViewById(R.id.overlay_checkbox)).isChecked()) {
					OverlayManager.disableOverlay(className, activity);
				}
				dismiss();
			}
		});
	}
}
