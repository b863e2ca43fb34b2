package com.mivatia.utils;

/**
 * The pending change of an item edited in a list before the list is saved.
 */
public enum EntryState {
	New, Deleted, Updated, Neutral
}
