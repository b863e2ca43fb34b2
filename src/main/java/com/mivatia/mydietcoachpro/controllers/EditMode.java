/*
 * Two states, New and Edited, declared with no fields or behavior.
 */
package com.mivatia.mydietcoachpro.controllers;

public enum EditMode {
	New, Edited
}
