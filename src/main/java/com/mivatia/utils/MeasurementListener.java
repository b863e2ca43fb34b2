package com.mivatia.utils;

/**
 * The answer to a ConfirmDialog: the value it was opened for, the chosen index and the dialog.
 */
public interface MeasurementListener {
	void onPositiveButtonClicked(Object object, int position, ConfirmDialog dlg);

	void onNegativeButtonClicked(Object object, int position, ConfirmDialog dlg);
}
