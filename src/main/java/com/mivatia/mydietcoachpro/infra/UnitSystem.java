package com.mivatia.mydietcoachpro.infra;

/**
 * The unit the user's weights are entered and stored in.
 */
public enum UnitSystem {
	eLbs, eKgs
}
