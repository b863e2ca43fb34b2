/*
 * Adds one String getter to the ListCallbacks contract.
 */
package com.mivatia.mydietcoachpro.interfaces;

public interface ExtraListCallbacks extends ListCallbacks
{
    String getExtraLabel();
}
