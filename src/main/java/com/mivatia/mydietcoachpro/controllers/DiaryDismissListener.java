/*
 * Calls the view's onLoadComplete once the dialog it is attached to is dismissed; checkDiaryOpened
 * attaches it to the first-visit diary dialog and passes in the controller that created it.
 */
package com.mivatia.mydietcoachpro.controllers;

import android.content.DialogInterface;

import com.mivatia.mydietcoachpro.interfaces.DataCallbacks;

class DiaryDismissListener implements DialogInterface.OnDismissListener{
    final DietEventsController controller;
    private final DataCallbacks view;
    
    DiaryDismissListener(DietEventsController controller, DataCallbacks view){
        this.controller = controller;
        this.view = view;
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        view.onLoadComplete();
    }
}
