package com.syrato.sos;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.mivatia.utils.AppUtils;

/**
 * The tips other users share, by situation. The latest are fetched from the tips service on
 * opening, under a progress dialog that cancels the download or times it out.
 */
public class SharedTipsActivity extends Activity {

	static final long DOWNLOAD_TIMEOUT = 30000;

	DownloadTipsTask downloadTask;
	SharedTipsManager tipsManager;
	ProgressDialog progressDialog;
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shared_tips_list);
		AppUtils.trackScreen(this, "Shared tips");

		tipsManager = new SharedTipsManager(getApplicationContext());
		downloadTask = new DownloadTipsTask(this);
		progressDialog = ProgressDialog.show(this, getString(R.string.shared_tips), getString(R.string.loading_),
				true, true, new TaskCancelListener(this));
		downloadTask.execute();
		handler.postDelayed(new CancelTaskRunnable(this), DOWNLOAD_TIMEOUT);
	}

	void displayTips() {
		((ListView) findViewById(R.id.lv_shared_tips))
				.setAdapter(new CoachingTipAdapter(this, tipsManager.getTipsByCategory()));
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}
}
