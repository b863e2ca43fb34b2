/*
 * Declares three void callbacks: one receives a message string and two take no arguments.
 */
package com.mivatia.mydietcoachpro.interfaces;

public interface ActionCallbacks
{
    void showMessage(String message);

    void onRefresh();

    void onCancel();
}
