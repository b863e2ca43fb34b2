/*
 * Asks the input method to show the soft keyboard for a given text field whenever the watched view
 * gains focus; losing focus does nothing.
 */
package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class FocusShowKeyboardListener implements View.OnFocusChangeListener
{
   private final EditText textField;
   final WeightChartActivity activity;

   FocusShowKeyboardListener(WeightChartActivity weightChartActivity, EditText goalweightEditText)
   {
      this.activity = weightChartActivity;
      this.textField = goalweightEditText;
   }

   @Override
   public void onFocusChange(View v, boolean hasFocus)
   {
      if (hasFocus)
      {

         InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
         // The keyboard is requested for the stored textField, not for v, with no flags.
         imm.showSoftInput(textField, 0);

      }

   }
}
