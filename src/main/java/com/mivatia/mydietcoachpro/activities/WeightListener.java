package com.mivatia.mydietcoachpro.activities;

/**
 * Told when the weight on the tracking wheel changes: by a step of the wheel's arrows, or, with a
 * step of -1 and not from the wheel, by a typed weight now shown on the wheel.
 */
interface WeightListener {
	void onWeightChanged(ActivityTracking activity, float step, boolean fromWheel);
}
