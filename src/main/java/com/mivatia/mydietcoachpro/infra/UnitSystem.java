package com.mivatia.mydietcoachpro.infra;

/**
 * The units weights are kept and shown in: kilograms (lengths in cm) or pounds (lengths in
 * inches). The order indexes R.array.weight_entries.
 */
public enum UnitSystem {
	eKgs, eLbs
}
