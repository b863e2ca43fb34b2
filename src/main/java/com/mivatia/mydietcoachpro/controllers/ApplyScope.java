package com.mivatia.mydietcoachpro.controllers;

/**
 * Whether a change to a repeating event applies to all its occurrences or to the edited day only.
 */
public enum ApplyScope {
	All, JustThisOne
}
