/*
 * Forwards every message, whatever it holds, to the stopwatch's tick method on this handler's
 * thread.
 */
package com.syrato.sos;

import android.os.Handler;
import android.os.Message;

class StopWatchHandler extends Handler {
	
	final SimpleStopWatch watch;

	StopWatchHandler(SimpleStopWatch watch) {
		this.watch = watch;
	}

	@Override
	public void handleMessage(Message msg) {
		watch.onTick();
	}

}
