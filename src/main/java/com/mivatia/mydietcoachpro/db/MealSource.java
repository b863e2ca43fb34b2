package com.mivatia.mydietcoachpro.db;

/**
 * Where a food of the food database came from: shipped with the app, typed in by the user or
 * fetched from a food service.
 */
public enum MealSource {
	eBuiltIn, eUserGenerated, eDownloaded
}
