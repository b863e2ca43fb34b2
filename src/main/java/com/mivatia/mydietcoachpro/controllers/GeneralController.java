/*
 * Handles general diary entries. applyEventFields stores the extra label as the event title.
 * loadEvent either shows an existing event's title or, on the first add from a given screen class,
 * highlights the copy and reminder titles once.
 */
package com.mivatia.mydietcoachpro.controllers;

import android.content.Context;
import android.util.Log;

import com.mivatia.mydietcoachpro.infra.DiaryEntry;
import com.mivatia.mydietcoachpro.infra.EventType;
import com.mivatia.mydietcoachpro.infra.Prefs;
import com.mivatia.mydietcoachpro.interfaces.ExtraListCallbacks;
import com.mivatia.mydietcoachpro.interfaces.ListCallbacks;
import com.mivatia.utils.AppUtils;

public class GeneralController extends EditEventController {

	@Override
	protected void applyEventFields(ListCallbacks pctx, DiaryEntry event, Context context)
	{
		super.applyEventFields(pctx, event, context);	
		ExtraListCallbacks ctx=(ExtraListCallbacks)pctx;	
		event.setTitle(ctx.getExtraLabel());
	}
 
	

	@Override
	public void loadEvent(ListCallbacks ctx, EventType eventType, long id, Context context)
	{
		super.loadEvent(ctx, eventType, id, context);
		if(eventType!=EventType.eGeneral)
		{
			if(AppUtils.isDebug())
				Log.e("bug","event type is not exercise");
			return;
		}
		// In add mode (id -1) the first-time flag is keyed by the callbacks' class name, so the
		// highlights appear only once for each screen class.
		if(id==-1){		//Add Mode
			if(Prefs.isFirstTime(ctx.getClass().getName(), context))
			{
				ctx.highlightCopyTitle();
				ctx.highlightReminderTitle();
				Prefs.setFirstTime(ctx.getClass().getName(),false, context);
			}
		}
		else
		{
			// event is the inherited field; here its title is pushed to the screen for editing.
			ctx.showEventTitle(event.getTitle());
		}				
	}
	
}
