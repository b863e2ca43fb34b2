/*
 * Shows the SOS screen's overlay only while it is still pending, then clears the flag so later
 * runs do nothing.
 */
package com.syrato.sos;

class DelayedOverlayRunnable implements Runnable
{
	
	final SosTransitionListener listener;


	DelayedOverlayRunnable(SosTransitionListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run() {
		if(listener.sos.showOverlayPending){
			OverlayManager.tryShowOverlay(SOS.class.getName(), listener.sos);
			listener.sos.showOverlayPending = false;
		}
		
	}

}
