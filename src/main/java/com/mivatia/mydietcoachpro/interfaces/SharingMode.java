package com.mivatia.mydietcoachpro.interfaces;

/**
 * What the app does with a food that could be shared or a shared result that could be shown.
 */
public enum SharingMode {
	eAlways, eAlwaysAsk, eNever
}
