/*
 * Once the SOS screen's enter transition ends, this starts the screen's animation and checks for a
 * pending overlay 200 ms later. It then removes itself from the transition. A cancel, or any
 * exception on that path, reports an aborted transition instead.
 */
package com.syrato.sos;

import android.os.Handler;
import android.transition.Transition;

import com.mivatia.animation.AnimationHelper;

/**
 * Transition listener for main SOS activity screen transition listeners
 */
class SosTransitionListener implements Transition.TransitionListener {

	final SOS sos;

	SosTransitionListener(SOS sos) {
		this.sos = sos;
	}

	@Override
	public void onTransitionStart(Transition arg0) {
		sos.onEnterTransitionStarted();
	}

	@Override
	public void onTransitionResume(Transition arg0) {
		// do nothing

	}

	@Override
	public void onTransitionPause(Transition arg0) {
		// do nothing
	}

	@Override
	public void onTransitionEnd(Transition arg0) {
		boolean unexpectedError = false;
		try {
			// The handler is stored on the screen, so the animation's callbacks can be reached
			// there.
			sos.animationHandler = new Handler();
			AnimationHelper.animate(sos, sos.animationTarget, sos.animationHandler);
			new Handler().postDelayed(new DelayedOverlayRunnable(
					this), 200);
			// Removing the listener keeps a later replay of the transition from running this
			// again.
			sos.getWindow().getEnterTransition()
					.removeListener(this);

		} catch (Exception e) {
			unexpectedError = true;
		}
		if (unexpectedError) {
			sos.onEnterTransitionAborted();			
		}

	}

	@Override
	public void onTransitionCancel(Transition arg0) {
		sos.onEnterTransitionAborted();
		
	}
}
