/*
 * Launch splash. On the first launch, when the stored WATCHED_SPLAH_NUM count is 0, it inflates
 * the layout, applies the app font, fills the text views and increments the count, then waits 3000
 * ms. On later launches it sets no layout and waits 10 ms. Either way, a MainOpenRunnable is
 * posted on the Handler after splashDelay. onDestroy removes a runnable that is still pending and
 * drops the handler.
 */
package com.mivatia.mydietcoachpro.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.calvitor.utilities.ActivityTracker;
import com.mivatia.mydietcoachpro.controllers.ControllerStub;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.FontUtils;
import com.mivatia.mydietcoachprilib.R;

/* A splash screen */

public class Main extends Activity {

	protected int splashDelay = 10; // ms
	private Handler handler = new Handler();
	CharSequence splashText = "";
	int launchCount = 1;
	protected ImageView splashImage = null;
	ControllerStub launchController = new ControllerStub();
	MainOpenRunnable splashRunnable = null;
	SharedPreferences prefs;

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ActivityTracker.track(getClass());
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// After the increment below, the count is at least 1, so only the very first launch sees
		// the full splash.
		boolean startRegular = prefs.getInt("WATCHED_SPLAH_NUM", 0) == 0;
		if(startRegular)
		{
			setContentView(R.layout.main);
		}
		splashRunnable = new MainOpenRunnable(this, this);
		ActivityTracker.track(getClass());
		try {
			if (startRegular) {
				Typeface tf = FontUtils.getTypeface(this);

				TextView ballsText = (TextView) findViewById(R.id.main_text_switcher);
				TextView title = (TextView) findViewById(R.id.title);
				// These null checks keep a layout without these views from throwing; the font and
				// the hidden up button then depend on both views being present.
				if (ballsText != null && title != null) {
					ballsText.setTypeface(tf);
					title.setTypeface(tf);

					findViewById(R.id.ib_up_button).setVisibility(View.GONE);

				}

				ballsText = (TextView) findViewById(R.id.main_text_switcher);
				TextView ballsText4 = (TextView) findViewById(R.id.main_text_switcher_4);
				TextView ballsText3 = (TextView) findViewById(R.id.main_text_switcher_3);
				TextView ballsText2 = (TextView) findViewById(R.id.main_text_switcher_2);
				// All four views must exist. The third one gets text and a font but stays hidden.
				if (ballsText4 != null && ballsText2 != null
						&& ballsText3 != null && ballsText != null) {
					ballsText3.setVisibility(View.GONE);
					ballsText.setText(getResources().getText(
							R.string.splash6));
					ballsText4.setText(getResources().getText(R.string.splash7));
					ballsText4.setTypeface(tf);
					ballsText3.setText(getResources()
							.getText(R.string.splash8));
					ballsText3.setTypeface(tf);
					ballsText2.setTypeface(tf);

					ballsText2.setText(getResources().getText(
							R.string.get_into_a_routine));
				}
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("WATCHED_SPLAH_NUM", prefs.getInt("WATCHED_SPLAH_NUM", 0) + 1);
				// commit writes synchronously, so the count is stored before the runnable is
				// posted.
				editor.commit();
				splashDelay = 3000;
			}
			else
			{
		
				splashDelay = 10;

			}
		} catch (Exception e) {
			AppUtils.logError(e, "failed to activate main launch screen");
		}
		
		try {
			// Posted even if the block above threw. In that case splashDelay keeps its field value
			// of 10 ms, unless the failure came after the 3000 assignment.
			handler.postDelayed(splashRunnable, splashDelay);
		} catch (Exception e) {
			AppUtils.logError(e, "failed to activate main launch screen b");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		try {
			AppUtils.unbindDrawables(findViewById(R.id.main_image));

			// Removing the pending runnable stops it from running after this activity is
			// destroyed.
			if (handler != null) {
				if (splashRunnable != null) {
					handler.removeCallbacks(splashRunnable);
				}
				handler = null;
			}
			splashRunnable = null;

		} catch (Exception e) {
			// Errors from unbinding are logged only in debug builds.
			if (AppUtils.isDebug()) {
				AppUtils.logError(e, "unbind drawables failed");
			}
		}

		System.runFinalization();
		System.gc();
		ActivityTracker.track(getClass());

	}

	@Override
	protected void onStart() {
		super.onStart();
		AppUtils.onActivityStart(this);

		AppUtils.trackScreen(this, this.getClass().getSimpleName());

	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

}
