/*
 * Whether an entry is marked; DiaryEntry.copy carries it over.
 */
package com.mivatia.mydietcoachpro.infra;

public enum MarkState {
	NotMarked, Marked
}
