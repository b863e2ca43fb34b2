/*
 * Moves focus to the amount field, then makes the servings spinner unfocusable so it cannot take
 * focus back. searchEnabled is held true meanwhile, so focus listeners that check it skip their
 * handling.
 */
package com.mivatia.mydietcoachpro.activities;

class RefocusRunnable implements Runnable {

    final ServingSelectedListener owner;

    RefocusRunnable(ServingSelectedListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.searchEnabled = true;
        owner.activity.amountEdit.requestFocus();
        owner.activity.servingsSpinner
                .setFocusable(false);
        owner.activity.servingsSpinner
                .setFocusableInTouchMode(false);

        owner.activity.searchEnabled = false;
    }

}
