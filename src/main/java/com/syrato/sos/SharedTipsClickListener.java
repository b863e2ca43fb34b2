/*
 * Opens the shared tips screen from the SOS screen; if starting it fails, the error is logged and
 * the click is ignored.
 */
package com.syrato.sos;

import android.content.Intent;
import android.view.View;

import com.mivatia.utils.AppUtils;

class SharedTipsClickListener implements View.OnClickListener {

	final SOS sos;

	SharedTipsClickListener(SOS sos) {
		this.sos = sos;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent myIntent = new Intent(Intent.ACTION_VIEW);
			
			myIntent.setClassName(sos.getApplicationContext(),SharedTipsActivity.class.getName());
			sos.startActivity(myIntent);
			
			
		} catch (Exception e) {
			AppUtils.logError(e, "err");
		}
	}
}
