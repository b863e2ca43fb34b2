package com.syrato.sos;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivatia.utils.AppUtils;
import com.mivatia.utils.FontUtils;

/**
 * Base of the plain screens and of the diary's tab pages: the app font on their views, the action
 * bar's back arrow, and an options menu that a screen may turn off.
 */
public class BaseActivity extends Activity {

	private boolean menuEnabled = true;

	/** Sets the typeface on every text view under the given view. */
	public static void applyFont(View view, Typeface typeface) {
		if (view instanceof TextView) {
			((TextView) view).setTypeface(typeface);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				applyFont(group.getChildAt(i), typeface);
			}
		}
	}

	/** Shows the back arrow on the action bar, when the screen has one. */
	protected void setupActionBar() {
		ActionBar bar = getActionBar();
		if (bar != null) {
			bar.setDisplayHomeAsUpEnabled(true);
		}
	}

	/** Sets the app font on the content view; call it after setContentView. */
	protected void initBaseLayout() {
		if (!AppUtils.useDefaultFont()) {
			applyFont(findViewById(android.R.id.content), FontUtils.getTypeface(this));
		}
	}

	protected void setMenuEnabled(boolean enabled) {
		menuEnabled = enabled;
		invalidateOptionsMenu();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return menuEnabled && super.onPrepareOptionsMenu(menu);
	}

	/** The back arrow closes the screen. */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
