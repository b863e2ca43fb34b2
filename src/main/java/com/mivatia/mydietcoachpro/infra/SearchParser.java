package com.mivatia.mydietcoachpro.infra;

/**
 * Reads a food service's search answer; shared tells that the results are foods shared by users.
 * (Minimal for the meal editor; the online food search of issue 8 fills it in.)
 */
public class SearchParser {
	public boolean shared = false;
}
