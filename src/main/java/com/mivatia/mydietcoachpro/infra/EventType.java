/*
 * Entry types, stored by ordinal; DataFactory.createEntry gives each one its class.
 */
package com.mivatia.mydietcoachpro.infra;

public enum EventType {
	eMeal, eExercise, eGeneral, eWater
}
