/*
 * Wraps the keyboard input connection of a KeyWatcherEditText, notifying its observer for Enter,
 * digits and deletes before passing each key event on unchanged.
 */
package com.calvitor.utilities;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class KeyWatcherInputConnection extends InputConnectionWrapper {

	final KeyWatcherEditText editText;

	public KeyWatcherInputConnection(KeyWatcherEditText keyWatcherEditText, InputConnection target, boolean mutable) {
		super(target, mutable);
		editText = keyWatcherEditText;

	}

	@Override
	public boolean deleteSurroundingText(int beforeLength, int afterLength) {
		boolean result = true;
		
		// A one-character backward delete is turned into DEL down and up events so that
		// sendKeyEvent notifies the observer; any other deletion passes through with no notice.
		// The up event is sent only if the down event returned true.
		if (beforeLength == 1 && afterLength == 0) {
			result = sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
					KeyEvent.KEYCODE_DEL))
					&& sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,
							KeyEvent.KEYCODE_DEL));
		} else {
			result = super.deleteSurroundingText(beforeLength, afterLength);
		}
		return result;
	}

	@Override
	public boolean sendKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
			if (editText.observer != null )
				editText.observer.onKeyPressed();
		}
		// digits 0-3 only on release; digits 4-9, delete and forward delete
		// on any action
		else if ((event.getAction() == KeyEvent.ACTION_UP
				&& (keyCode == KeyEvent.KEYCODE_0 || keyCode == KeyEvent.KEYCODE_1 || keyCode == KeyEvent.KEYCODE_2 || keyCode == KeyEvent.KEYCODE_3))
				|| keyCode == KeyEvent.KEYCODE_4 || keyCode == KeyEvent.KEYCODE_5 || keyCode == KeyEvent.KEYCODE_6 || keyCode == KeyEvent.KEYCODE_7 || keyCode == KeyEvent.KEYCODE_8
				|| keyCode == KeyEvent.KEYCODE_9 || keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
			// Since 4-9 and both deletes match on any action, one press of such a key notifies
			// twice, once on down and once on up.
			if (editText.observer != null)
				editText.observer.onKeyPressed();
		}
		return super.sendKeyEvent(event);
	}
}
