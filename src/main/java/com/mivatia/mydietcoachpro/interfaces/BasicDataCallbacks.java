/*
 * Adds no methods, so it is met by any DataCallbacks implementation that declares this type.
 */
package com.mivatia.mydietcoachpro.interfaces;

public interface BasicDataCallbacks extends DataCallbacks
{
}
