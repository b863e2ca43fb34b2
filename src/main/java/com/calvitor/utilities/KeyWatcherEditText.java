/*
 * EditText whose keyboard input is routed through KeyWatcherInputConnection, so that a
 * KeyPressListener is told about Enter, digit and delete keys.
 */
package com.calvitor.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class KeyWatcherEditText extends EditText {
	/**
	 * Read directly by the input connection; while it is null, key events pass through with no
	 * notice.
	 */
	KeyPressListener observer = null;

	public KeyWatcherEditText(Context context) {
		super(context);
	}

	public KeyWatcherEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KeyWatcherEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		return new KeyWatcherInputConnection(this, super.onCreateInputConnection(outAttrs), true);
	}

	public void setObserver(KeyPressListener observer) {
		this.observer = observer;
	}

}
