package com.mivatia.mydietcoachpro.controllers;

import android.content.Context;

import com.mivatia.mydietcoachpro.infra.DataFactory;
import com.mivatia.mydietcoachpro.interfaces.DataCallbacks;

import java.util.Calendar;

public class DietPlanController extends DietEventsController {

	/**
	 * Loads today's plan summary and puts it in the shared static slot through setPlanSummary.
	 */
	public DietPlanController(Context c) 	{
		super(DataFactory.loadPlanSummary(Calendar.getInstance(), c), Calendar.getInstance(), DietMode.Plan);
		setPlanSummary(summary);
	}
	
	
	@Override
	public void checkDiaryOpened(DataCallbacks view, Context context) {
		super.checkDiaryOpened(view, context);
	}
	
	
	
}
