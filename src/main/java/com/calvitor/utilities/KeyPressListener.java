package com.calvitor.utilities;

/**
 * The callback carries no key or text; listeners read the view themselves.
 */
public interface KeyPressListener {
	/**
	 * Called when enter, a digit key, delete or forward delete is sent
	 */
	public void onKeyPressed();
	

}
