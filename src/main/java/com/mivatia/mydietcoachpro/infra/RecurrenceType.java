/*
 * The ways an event can repeat, from a single time to every month.
 */
package com.mivatia.mydietcoachpro.infra;

public enum RecurrenceType {
	OneShot, EveryDay, AtDays, EveryWeek, EveryMonth
}
