/*
 * Kinds of body measurement, with weight listed first.
 */
package com.mivatia.mydietcoachpro.activities;

public enum MeasurementType {
	Weight, Waist, Hips, Neck, UpperArm, Bust,
}
