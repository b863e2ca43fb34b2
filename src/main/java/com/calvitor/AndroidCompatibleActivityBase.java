package com.calvitor;

import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.app.ActionBar;
import android.text.Spannable;
import android.text.SpannableString;
import android.transition.Explode;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.mivatia.challenges.CustomTypefaceSpan;
import com.mivatia.navigation.NavigationDrawerActivityBase;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.FontUtils;
import com.syrato.sos.BaseActivity;

/**
 * Base of the app's screens with a navigation drawer (from NavigationDrawerActivityBase): the action
 * bar with the screen's title in the app font, the app font on the layout, messages and the
 * transitions these screens share.
 */
public class AndroidCompatibleActivityBase extends NavigationDrawerActivityBase {

	/** The screen's title; null keeps the title given to initActionBar. */
	protected CharSequence getTitleText() {
		return null;
	}

	/** The layout that holds the screen's content, where a screen names one. */
	protected ViewGroup getContentLayout() {
		return null;
	}

	protected void initActionBar(String title) {
		try {
			ActionBar bar = getSupportActionBar();
			if (bar == null)
				return;
			CharSequence text = getTitleText() != null ? getTitleText() : title;
			bar.setDisplayHomeAsUpEnabled(true);
			if (!AppUtils.useDefaultFont()) {
				Spannable spannableTitle = new SpannableString(text);
				spannableTitle.setSpan(new CustomTypefaceSpan(this, FontUtils.REGULAR_FONT),
						0, spannableTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				bar.setTitle(spannableTitle);
			} else {
				bar.setTitle(text);
			}
		} catch (Exception e) {
			AppUtils.logError(e, "AndroidCompatibleActivityBase - initActionBar failed");
		}
	}

	/** Sets the app font on the content view; call it after setContentView. */
	protected void initCommonLayouts() {
		if (!AppUtils.useDefaultFont()) {
			setAppFont(findViewById(android.R.id.content), FontUtils.getTypeface(this));
		}
	}

	protected void setAppFont(View view, Typeface typeface) {
		BaseActivity.applyFont(view, typeface);
	}

	/** Call before super.onCreate: the editors' window resizes for the keyboard. */
	protected void setParametersForInfo() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	/** Adds the code to the result's data (the launching intent), keeping the result that is set. */
	protected void setResultCode(int resultCode) {
		getIntent().putExtra("result_code", resultCode);
	}

	public void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	/** The screen comes and goes with an explode transition; call after super.onCreate. */
	protected void startExplodeAnim() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setEnterTransition(new Explode());
			getWindow().setExitTransition(new Explode());
		}
	}

	/** The action bar hides while the list scrolls down and comes back when it scrolls up. */
	protected void setListScrollListener(ListView list) {
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			private int lastFirstItem;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				ActionBar bar = getSupportActionBar();
				if (bar != null && firstVisibleItem > lastFirstItem)
					bar.hide();
				else if (bar != null && firstVisibleItem < lastFirstItem)
					bar.show();
				lastFirstItem = firstVisibleItem;
			}
		});
	}
}
