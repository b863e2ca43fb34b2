/*
 * An entry's kind; Normal is the only and default value.
 */
package com.mivatia.mydietcoachpro.infra;

public enum EntryKind {
	Normal
}
