/*
 * Cancels its UpcLookupTask with interruption when the attached dialog is cancelled, unless the
 * task has already finished.
 */
package com.mivatia.mydietcoachpro.controllers;

import android.content.DialogInterface;
import android.os.AsyncTask;

class AsyncTaskCancelListener implements DialogInterface.OnCancelListener {
		final UpcLookupTask task;
		AsyncTaskCancelListener(UpcLookupTask task) {
			this.task = task;
		}
		@Override
		public void onCancel(DialogInterface dialog) {
			if(task.getStatus()!=AsyncTask.Status.FINISHED)
				task.cancel(true);
		}
		
}
