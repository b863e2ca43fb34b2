package com.mivatia.mydietcoachpro.infra;

/**
 * The units food amounts are shown in.
 */
public enum UnitType {
	eGrams, eOUnces
}
