/*
 * Pauses the stopwatch's timer, then finishes its activity.
 */
package com.syrato.sos;

class PauseAndFinishRunnable implements Runnable {

	final SimpleStopWatch watch;

	PauseAndFinishRunnable(SimpleStopWatch watch) {
		this.watch = watch;
	}

	@Override
	public void run() {
		watch.pauseTimer();
		watch.finish();
	}

}
