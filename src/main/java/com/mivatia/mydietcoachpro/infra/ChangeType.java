/*
 * How an entry was last changed, stored by ordinal; Deleted rows stay stored.
 */
package com.mivatia.mydietcoachpro.infra;

public enum ChangeType {
	None, Updated, Deleted
}
