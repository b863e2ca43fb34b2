/*
 * Two modes, Plan and Log, declared with no behavior of their own.
 */
package com.mivatia.mydietcoachpro.controllers;

public enum DietMode {
	Plan, Log
}
