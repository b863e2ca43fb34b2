/*
 * Base activity that receives gamification callbacks and routes them to two static helpers. Reward
 * header views are sized to fill their parent and handed, with the root view group, to an
 * AddHeaderTask run on the UI thread. Dialogs are wrapped in a PopupHandler and sent an empty
 * message, and any exception from that is logged. Level dialogs are suppressed while showPopup is
 * false; reward dialogs are not.
 */
package com.calvitor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calvitor.listeners.GamificationListener;
import com.calvitor.views.LevelDialog;
import com.calvitor.views.RewardDialog;
import com.mivatia.utils.AppUtils;

public abstract class GamifiedActivity extends AndroidCompatibleActivityBase implements GamificationListener{
	protected ViewGroup vg_Root;
	protected boolean showPopup = true;
	public boolean isGeneratingEvents = false;

    public static void addGotRewardHeader(final Activity activity , final View v, final  ViewGroup vg_Root) {
		if(v != null) {
			// A null view is ignored, so neither the layout params nor the UI-thread task are
			// applied.
			v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
			activity.runOnUiThread(new AddHeaderTask(vg_Root,v,activity));
		}
	}

	public static void showPopup(final Context context , final Dialog dialog) {
		if(dialog != null) {
			try {
				new PopupHandler(dialog).sendEmptyMessage(0);
			} catch(Exception e) {
				AppUtils.logError(e,"GamifiedActivity - showPopup failed");
			}
		}
	}

	@Override
	public void addGotRewardHeader(View v) {
		// vg_Root is whatever initRootView last stored, and it stays null until that call.
		addGotRewardHeader(this, v,vg_Root);
	}



	public void initRootView(ViewGroup vg) {
		vg_Root = vg;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void showPopup(RewardDialog d) {
		showPopup(this, d);
	}

	@Override
	public void showPopup(LevelDialog d) {
		if(showPopup) {
			showPopup(this, d);
		}
	}

	@Override
	public void updatePoints() {
	}
}
