package com.syrato.sos;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The serving names offered for a food that has no servings of its own (R.array.serving_types):
 * index 0 ounces, 1 grams, 4 a serving, 12 millilitres.
 */
public class DefaultServings {
	public static ArrayList<String> getNames(Context context) {
		return new ArrayList<String>(Arrays.asList(context.getResources().getStringArray(R.array.serving_types)));
	}
}
