/*
 * Screen for trying settings and dialogs by hand. One button stores a typed operation count and
 * opens the main categories screen. The other applies a locale picked in one spinner, then shows a
 * rating dialog picked in another. Switch statements map spinner positions to fixed locales and
 * dialog layouts.
 */
package com.mivatia.mydietcoachpro.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.mivatia.mydietcoachprilib.R;
import com.mivatia.utils.CustomDialog;
import com.mivatia.utils.DefaultRateDialog;
import com.mivatia.utils.PrefsHelper;

import java.util.Locale;

public class TestActivity extends Activity implements View.OnClickListener {
  


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
		findViewById(R.id.edit_btn).setOnClickListener(this);
		findViewById(R.id.show_dialog).setOnClickListener(this);
	}

	/**
	 * Returning true lets the menu be shown, though no items are added to it.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public void onClick (View v)
	{
		// Empty or non-numeric text leaves the stored count unchanged, and MainCategories is
		// started whether or not parsing succeeds.
		if (v.getId() == R.id.edit_btn)
		{
			final EditText editText = (EditText)findViewById(R.id.edit_number_of_operations);
			final String text = editText.getText().toString();
			if (text.length() > 0)
			{
				try
				{
					final int numOperations = Integer.parseInt(text);
					PrefsHelper.setOperationCount(this, numOperations);
				}
				catch (final NumberFormatException e)
				{
				}
			}
			startActivity(new Intent(this, MainCategories.class));
		}
		
		if (v.getId() == R.id.show_dialog)
		{
			// The locale is applied to the application resources before the dialog is built.
			applyLocale();
			showTestDialog();
		}
	}
	
	private void showTestDialog()
	{
		final int index = ((Spinner)findViewById(R.id.sp_dialogs_types)).getSelectedItemPosition();
		
		// This default stays for any position outside 0 to 3, such as -1 when the spinner has no
		// selection.
		Dialog dialog = new CustomDialog(this, R.layout.custom_appirater);
		switch (index)
		{
			case 0:
				dialog = new DefaultRateDialog(this);
				break;
			case 1:
				dialog = new CustomDialog(this, R.layout.custom_appirater_2);
				break;
			case 2:
				dialog = new CustomDialog(this, R.layout.rate_your_experience);
				break;
			case 3:
				dialog = new CustomDialog(this, R.layout.custom_appirater);
				break;
		}
		
		// Color 0 is fully transparent, so only what the dialog layout draws itself is visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.show();
	}
	
	private void applyLocale()
	{
		final Resources res = this.getApplicationContext().getResources();
		
		final DisplayMetrics dm = res.getDisplayMetrics();
		
		// The configuration is changed in place and pushed back together with the current display
		// metrics.
		final Configuration conf = res.getConfiguration();
		
		final int index = ((Spinner)findViewById(R.id.sp_locals)).getSelectedItemPosition();
		
		// English is the fallback for positions outside 0 to 7. Positions 4 and 5 differ only by
		// the US region, and 6 is Brazilian Portuguese.
		Locale locale = Locale.ENGLISH;
		switch (index)
		{
			case 0:
				locale = Locale.ENGLISH;
				break;
			case 1: 
				locale = Locale.GERMAN;
				break;
			case 2:	
				locale = Locale.FRENCH;
				break;
			case 3:
				locale = Locale.ITALIAN;
				break;
			case 4:
				locale = new Locale("es");
				break;
			case 5:
				locale = new Locale("es", "US");
				break;
			case 6:
				locale = new Locale("pt", "BR");
				break;
			case 7:
				locale = new Locale("ru", "");
				break;
		}
		
		conf.locale = locale;
		res.updateConfiguration(conf, dm);
	}
}
