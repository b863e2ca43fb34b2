/*
 * Stops the stopwatch's timer, then finishes its activity.
 */
package com.syrato.sos;

class StopAndFinishRunnable implements Runnable {

	final SimpleStopWatch watch;

	StopAndFinishRunnable(SimpleStopWatch watch) {
		this.watch = watch;
	}

	@Override
	public void run() {
		watch.stopTimer();
		watch.finish();
	}

}
