package com.mivatia.mydietcoachpro.controllers;

import android.content.Context;

import com.mivatia.mydietcoachlite.MyDietCoachLiteProActivity;
import com.mivatia.mydietcoachprilib.R;
import com.mivatia.mydietcoachpro.db.MealHistoryDao;
import com.mivatia.mydietcoachpro.db.QuickMealDBItem;
import com.mivatia.mydietcoachpro.db.ReminderDb;
import com.mivatia.mydietcoachpro.infra.ActivityState;
import com.mivatia.mydietcoachpro.infra.ChangeType;
import com.mivatia.mydietcoachpro.infra.ContextualReminder;
import com.mivatia.mydietcoachpro.infra.DataFactory;
import com.mivatia.mydietcoachpro.infra.DiaryEntry;
import com.mivatia.mydietcoachpro.infra.EventReminder;
import com.mivatia.mydietcoachpro.infra.EventSource;
import com.mivatia.mydietcoachpro.infra.EventType;
import com.mivatia.mydietcoachpro.infra.ExerciseEvent;
import com.mivatia.mydietcoachpro.infra.MealEntry;
import com.mivatia.mydietcoachpro.infra.PlanType;
import com.mivatia.mydietcoachpro.infra.Prefs;
import com.mivatia.mydietcoachpro.infra.RecurrenceType;
import com.mivatia.mydietcoachpro.infra.Reminder;
import com.mivatia.mydietcoachpro.interfaces.ListCallbacks;
import com.mivatia.mydietcoachpro.interfaces.SummaryCallbacks;
import com.mivatia.utils.AppUtils;
import com.mivatia.utils.EntryState;

import java.util.ArrayList;
import java.util.Calendar;

public class EditEventController {	
	protected PlanType planType = PlanType.Planned;
	protected EditMode editMode = EditMode.New;
	protected ActivityState daySchedule = null;
	protected boolean modified = false;
	
	//Whether to change the whole series or just this occurance
	private boolean wholeSeriesEdited = false; 
	
	DiaryEntry event = null; //Under edit
	DiaryEntry plannedEvent = null; //Under edit
	
	private RecurrenceType recurrence;
	private ActivityState loggedDaySchedule = null;
	private boolean remindersChanged = false;
	
	private ArrayList<Reminder> reminders = new ArrayList<Reminder>();
	private ArrayList<ContextualReminder> contextualReminders = new ArrayList<ContextualReminder>();
	
	public void setEditMode(EditMode mode) { editMode = mode; }
	
	public void setPlanType(PlanType planType) { this.planType = planType; } 
	
	//Updates the stored quick meal if one exists, otherwise adds a new one
	static void saveQuickMeal(Context ctx, DiaryEntry entry) {
		int index = MealHistoryDao.a(ctx).a(entry.a());
		QuickMealDBItem item = MealHistoryDao.a(ctx).a(index);
		// The stored item is updated in place only when the index is non-negative and an item
		// exists there; otherwise a new one is added.
		if(index >= 0 && item != null)
			MealHistoryDao.a(ctx).a(entry.a(), entry.m(), ctx, index, entry.e());
		else MealHistoryDao.a(ctx).a(entry.a(), entry.m(), entry.e(), ctx);
	}
	
	public void addReminder(ListCallbacks callbacks, int pos, int offset, Context ctx) {
		// pos indexes contextualReminders in shown order, where index 0 is the event's own text
		// when that text is non-empty.
		ContextualReminder cr = contextualReminders.get(pos);
		Reminder reminder = new Reminder(cr);
		reminder.a(EntryState.New);
		reminder.a(offset);
		reminder.a(joinIntegers(callbacks.u()));
		reminders.add(reminder);
		
		remindersChanged = true;
		
		refreshReminderList(callbacks);
	}
	
	public void removeReminder(ListCallbacks callbacks, long orign_id) {
		Reminder r = findReminder(reminders, orign_id);
		// An unknown id changes no reminder, but the flag is still set and the list redrawn.
		if(r != null)
			r.a(EntryState.Deleted);
		
		remindersChanged = true;
        
		refreshReminderList(callbacks);
	}
	
	public void updateReminder(ListCallbacks callbacks, long orign_id, int offset, int pos) {
		Reminder r = findReminder(reminders, orign_id);
		ContextualReminder cr = contextualReminders.get(pos);
		
		if(r != null) {
			r.a(offset);
			r.text = cr.text;
			r.c(cr.origin_id);
			
			// Only Neutral entries become Updated. New stays New and Deleted stays Deleted, so
			// their pending state is kept.
			if(r.a() == EntryState.Neutral)
				r.a(EntryState.Updated);
		}
		
		remindersChanged = true;
        
		refreshReminderList(callbacks);
	}
	
	/**
	 * Returns the first match, or null when no reminder has this id.
	 */
	private Reminder findReminder(ArrayList<Reminder> list, long orign_id) {
		for(int i=0; i < list.size(); i++) {
			if(list.get(i).c() == orign_id) {
				return list.get(i);
			}
		}
		
		return null;
	}
	
	//Shows all reminders that are not marked as deleted
	private void refreshReminderList(ListCallbacks callbacks) {
		ArrayList<Reminder> list = new ArrayList<Reminder>();
		for(int i=0; i < reminders.size(); i++) {
			if(reminders.get(i).a() != EntryState.Deleted)
				list.add(reminders.get(i));
		}
		
		callbacks.e(list);
	}
	
	public void editReminder(ListCallbacks callbacks, long orign_id, Context ctx) {
		Reminder r = findReminder(reminders, orign_id);
		if(r == null) callbacks.a(ctx.getString(R.string.error_editing_reminder));
		else {
			int index = indexOfReminder(contextualReminders, r.h());
			if(index == -1) callbacks.a(ctx.getString(R.string.error_editing_reminder));
			else callbacks.a(r, textsOf(contextualReminders), index);
		}	
	}
	
	/**
	 * Returns -1 when absent; editReminder reports that case as an error.
	 */
	private int indexOfReminder(ArrayList<ContextualReminder> list, long originId) {
		for(int i=0; i < list.size(); i++) {
			if(list.get(i).origin_id == originId) {
				return i;
			}
		}
		
		return -1;
	}
	
	private ArrayList<String> textsOf(ArrayList<ContextualReminder> list) {
		ArrayList<String> result = new ArrayList<String>();
		for(int i=0; i < list.size(); i++) {
			result.add(list.get(i).text);
		}
		
		return result;
	}
	
	/**
	 * Every value gets a leading ';', so [2, 5] gives ";2;5" and an empty list gives "".
	 */
	public static String joinIntegers(ArrayList<Integer> list) {
		String result = "";
		for(int i=0; i < list.size(); i++) 
			result += ";" + list.get(i);
		
		return result;
	}
	
	public void finishEdit(ListCallbacks callbacks, Context ctx) {
		if(plannedEvent != null) {
			if(hasReminders()) {
				DataFactory.a(plannedEvent.e(), plannedEvent.b(), ctx);
			}
			
			DataFactory.a(daySchedule, plannedEvent, null, false, ctx);
		}
		
		if(planType == PlanType.Planned && hasReminders()) {
			DataFactory.a(event.e(), event.b(), ctx);
		}
		
		DataFactory.a(daySchedule, event, plannedEvent, hasReminders(), ctx);
		
		callbacks.i();
		callbacks.e();
		callbacks.g();
	}
	
	public void applyChange(ListCallbacks callbacks, ApplyScope scope, ChangeType change, Context ctx) {
		if(scope == ApplyScope.All) {
			if(change == ChangeType.Deleted) {
				if(plannedEvent != null) {
					if(hasReminders()) {
						DataFactory.a(plannedEvent.e(), plannedEvent.b(), ctx);
					}
					
					DataFactory.a(loggedDaySchedule, plannedEvent, null, hasReminders(), ctx);
				}
				
				if(planType == PlanType.Planned && hasReminders()) {
					DataFactory.a(event.e(), event.b(), ctx);
				}
				
				DataFactory.a(daySchedule, event, plannedEvent, hasReminders(), ctx);
			} else {
				if(planType == PlanType.Planned) {
					DataFactory.b(daySchedule, event, modified, ctx);
					updateReminders(ctx, false, -1);
				} else {
					DataFactory.b(daySchedule, event, ctx);
					if(plannedEvent != null) {
						DataFactory.b(loggedDaySchedule, plannedEvent, modified, ctx);
						updateReminders(ctx, false, -1);
					}
				}
			}
		} else {
			if(planType == PlanType.Planned) {
				// A single-occurrence change works on a copy pinned to the schedule's year, month
				// and day.
				DiaryEntry copy = event.a(change);
				copy.b().a(daySchedule.d().get(Calendar.YEAR), daySchedule.d().get(Calendar.MONTH), 
						daySchedule.d().get(Calendar.DAY_OF_MONTH));
				
				if(change == ChangeType.Deleted)
					DataFactory.a(daySchedule, copy, null, hasReminders(), ctx);
				else {
					DataFactory.b(daySchedule, copy, modified, ctx);
					updateReminders(ctx, true, copy.e());
				}
			} else {
				if(change == ChangeType.Deleted) { //Log event deleted
					DataFactory.a(daySchedule, event, null, hasReminders(), ctx);
				} else {
					//Marked as changed
					event.a(true);
					DataFactory.b(daySchedule, event, ctx);
				}
			}
		}
		
		callbacks.e();
		callbacks.g();
	}
	
	private void updateReminders(Context context, boolean copy, long originId) {
		// Skips the write when there are no reminders, or when reminders, series and fields are
		// all untouched. A range change alone sets modified and forces the write.
		if(!hasReminders() || (!remindersChanged && !wholeSeriesEdited && !modified)) return;
		
		// In Logged mode plannedEvent is non-null here whenever reminders exist: they are either
		// loaded from the plan or added with remindersChanged set, which makes prepareEvent create
		// a plan.
		String gender = planType == PlanType.Planned ? event.b().g() : 
			plannedEvent.b().g();
		
		for(int i=0; i < reminders.size(); i++) {
			// A single-day copy takes its reminders onto the copy's id; otherwise they attach to
			// the plan's id.
			if(copy)
				reminders.get(i).b(originId);
			else
				reminders.get(i).b(planType == PlanType.Planned ? event.e() : plannedEvent.e());
			reminders.get(i).a(gender);
		}
		
		DataFactory.a(reminders, wholeSeriesEdited || modified, 
				planType == PlanType.Planned ? event : plannedEvent, context);
	}
	
	private void loadReminders(DiaryEntry entry, ListCallbacks callbacks, Context ctx) {
		reminders = DataFactory.a(entry.e(), ctx);
		if(reminders	 != null)
			callbacks.d(reminders);
	}

	private void setDefaultDuration(ListCallbacks callbacks) {
		// Defaults apply only to new entries. Types not listed here get none.
		if(editMode == EditMode.New) {
			if(event.n() == EventType.eMeal)
				callbacks.a(5);
			
			if(event.n() == EventType.eGeneral)
				callbacks.a(30);
			
			if(event.n() == EventType.eExercise && event.p().f()) {
				if(((ExerciseEvent) event).m() >= 250)
					callbacks.a(12);
				else callbacks.a(11);
			}
		}
	}

	private void updateStartTime(ListCallbacks callbacks, DiaryEntry loggedEvent) {
		//Show the logged start time if it differs from the plan
		int hour = loggedEvent.b().b().get(Calendar.HOUR_OF_DAY);
		int minute = loggedEvent.b().b().get(Calendar.MINUTE);
		
		if(hour != plannedEvent.b().b().get(Calendar.HOUR) || 
				minute != plannedEvent.b().b().get(Calendar.MINUTE)) {
			SummaryCallbacks info = callbacks.l();
			info.b(loggedEvent.b().b());
		}
	}
	
	private boolean prepareEvent(ListCallbacks callbacks, boolean plannedByScript, Context ctx) {
		// Planned mode never builds or changes plannedEvent.
		if(planType == PlanType.Planned) return false;
		
		
		// The plan is rebuilt when the whole series is edited, or when reminders were added to a
		// logged entry that has no plan yet. The old plan id (-1 for a first plan) and the q()
		// flag carry over to the rebuilt entry.
		if(this.wholeSeriesEdited || (remindersChanged && plannedEvent == null)) {
			boolean firstPlan = plannedEvent == null;
			// Only reached in Logged mode. The return value is true only when no plan existed
			// before this call; otherwise the incoming flag is passed back, and callers pass
			// false.
			plannedByScript = firstPlan;
			long planId = firstPlan ? -1 : plannedEvent.e();
			boolean isNew = true;
			if(!firstPlan) isNew = plannedEvent.q();
			
			plannedEvent = DataFactory.a(event.n());
			plannedEvent.a(new EventReminder(plannedEvent));
			plannedEvent.b(planId);
			plannedEvent.b(isNew);
		}
		
		
		if(plannedEvent != null) {
			applyEventFields(callbacks, plannedEvent, ctx);
			if(plannedEvent.n() == EventType.eMeal) {
				((MealEntry)plannedEvent).v();
				((MealEntry)plannedEvent).a((ArrayList)((MealEntry) event).t().clone());
			}
		}
		
		return plannedByScript;
	}
	
	public void markSeriesEdited(SummaryCallbacks info) {
		wholeSeriesEdited = true;
		modified = true;
		info.c();
	}
	
	public void changeRange(SummaryCallbacks info, int first, int second) {
		info.a(first, second);
		modified = true;
	}
	
	public boolean hasReminders() {
		return reminders.size() > 0;
	}
	
	public Calendar getDate() {
		// Cloned so that setting the hour and minute leaves the schedule's calendar unchanged.
		Calendar cal = (Calendar)daySchedule.d().clone();
		//Use the time of day of the event under edit
		if(event != null) {
			cal.set(Calendar.HOUR_OF_DAY, event.b().b().get(Calendar.HOUR_OF_DAY));
			cal.set(Calendar.MINUTE, event.b().b().get(Calendar.MINUTE));
		}
		return cal;
	}
	
	public void confirmDelete(ListCallbacks callbacks, Context ctx) {
		// Asks for delete scope when the planned entry, or the logged entry's plan, has e() set;
		// otherwise deletes through j() directly.
		if((planType == PlanType.Planned && event.b().e()) || (plannedEvent != null && plannedEvent.b().e())) {
			callbacks.a(ctx.getString(R.string.this_event_is_copied_to_other_days_do_you_want_to_delete_all_occurances_or_just_this_one_events_that_were_already_marked_as_done_or_edited_will_not_change_), ChangeType.Deleted);
		} else {
			callbacks.j();
		}
	}
	
	public void markSeriesChanged(SummaryCallbacks info) {
		wholeSeriesEdited = true;
		modified = true;
	}
	
	public void saveChanges(ListCallbacks callbacks, Context ctx) {
		boolean result = true;
		applyEventFields(callbacks, event, ctx);
		boolean planExisted = prepareEvent(callbacks, false, ctx);
		
		boolean showNoPurchaserChoice = false;
		
		if(planType == PlanType.Planned) {
			// Nothing is saved on this path. The user is asked whether to change all occurrences
			// or just this one.
			if(this.editMode != EditMode.New && !wholeSeriesEdited && event.b().e()) {
				callbacks.a(ctx.getString(R.string.this_event_is_copied_to_other_days_do_you_want_to_change_all_occurances_or_just_this_one_events_that_were_already_marked_as_done_or_edited_will_not_change_), ChangeType.Updated);
				return;
			}
			
			if(editMode == EditMode.Edited) {
				//Update old to deleted and save old and new
				if(this.wholeSeriesEdited && recurrence != RecurrenceType.OneShot) {
					event.b(ChangeType.Deleted);
					// recurrence holds the value read in loadEventTime, from before
					// applyEventFields copied the form's value over it.
					event.b().a(recurrence);
					DataFactory.b(daySchedule, event, modified, ctx);
					daySchedule.b(event);
					
					//Reset entry and save as a new one
					event.b(ChangeType.None);
					
					SummaryCallbacks info = callbacks.l();
					event.b().a(info.s());
					//Set start date to the day we're editing
					event.b().a(daySchedule.d());
					DataFactory.a(daySchedule, event, modified, ctx);
				} else result = DataFactory.b(daySchedule, event, modified, ctx);
			} else 
				result = DataFactory.a(daySchedule, event, modified, ctx);
		} else {
			if(this.editMode != EditMode.New && !wholeSeriesEdited && plannedEvent != null && plannedEvent.b().e()) {
				callbacks.a(ctx.getString(R.string.this_event_is_copied_to_other_days_do_you_want_to_change_all_occurances_or_just_this_one_events_that_were_already_marked_as_done_or_edited_will_not_change_), ChangeType.Updated);
				return;
			}
					
			if(plannedEvent != null) {
				// Only for a newly created plan: the logged entry is linked to the plan's id, read
				// after the save call, and marked BasedOnPlan.
				if(planExisted) {
					DataFactory.a(loggedDaySchedule, plannedEvent, modified, ctx);
					event.c(plannedEvent.e());
					event.p().a(EventSource.BasedOnPlan);
				} else DataFactory.b(loggedDaySchedule, plannedEvent, modified, ctx);
			}
			
			//Apply log changes
			if(editMode == EditMode.Edited) {
				result = DataFactory.b(daySchedule, event, ctx);
				if(Prefs.a()) {
					callbacks.o();
				}
			} else {
				result = DataFactory.a(daySchedule, event, ctx);
			}
			
			// While showNoPurchaserChoice is set, p() replaces the closing a/e/g callbacks below.
			if(Prefs.f(ctx) && !event.p().f()) {
				callbacks.p();
				showNoPurchaserChoice = true;
			}
		}
		
		updateReminders(ctx, false, -1);
		
		if(!result) callbacks.h();
		
		if(!showNoPurchaserChoice) {
			callbacks.a(event.e());
			
			callbacks.e();
			callbacks.g();
		}
		
		// Sync runs on every path that gets this far, including when result is false.
		MyDietCoachLiteProActivity.syncChanges(ctx);
		
		if(event.n() == EventType.eExercise) AppUtils.b("Exercise added or edited", ctx);
		else if(event.n() == EventType.eGeneral) AppUtils.b("General event was added or edited", ctx);
	}
	
	protected void applyEventFields(ListCallbacks callbacks, DiaryEntry newEvent, Context ctx) {
		newEvent.a(callbacks.v());
		
		// The callbacks object must also implement SummaryCallbacks, or this cast throws
		// ClassCastException.
		SummaryCallbacks info = (SummaryCallbacks)callbacks;
		EventReminder eventTime = newEvent.b();
		
		eventTime.a(daySchedule.d());
		eventTime.a(info.q(), info.r()); 
		eventTime.a(info.s());
		// Logging only; the saved fields are the same either way.
		if(eventTime.a() != RecurrenceType.OneShot)
			AppUtils.b("saving copied event", ctx);
		eventTime.b(info.t());
		eventTime.a(info.u());
	}
	
	public void onCancel(ListCallbacks callbacks, Context ctx) {
		callbacks.i();
	}
	
	public void finishNew(ListCallbacks callbacks, Context ctx) {
		event.p().a(true);
		event.b(ctx);
		
		daySchedule.a(event);
		
		callbacks.a(event.e());
		callbacks.e();
		callbacks.g();
		
		setDefaultDuration(callbacks);
	}
	
	public void finishExisting(ListCallbacks callbacks, Context ctx) {
		callbacks.a(event.e());
		callbacks.e();
		callbacks.g();
		
		setDefaultDuration(callbacks);
	}
	
	private void loadEventTime(ListCallbacks callbacks, DiaryEntry entry) {
		recurrence = entry.b().a();
		
		SummaryCallbacks info = callbacks.l();
		
		info.b(entry.b().b());
		info.a(entry.b().a());
		info.a(entry.b().c());
		info.b(entry.b().d());
	}
	
	private void loadContextualReminders(ListCallbacks callbacks, Context ctx) {
		ArrayList<ContextualReminder> list = ReminderDb.a(ctx).a(event.n());
		contextualReminders.addAll(list);
		
		// Inserted at 0 so the event's own text comes first. textsOf keeps this order, so
		// positions in the UI match list indexes.
		if(event.a().length() > 0)
			contextualReminders.add(0, new ContextualReminder(event.a()));
		
		callbacks.c(textsOf(contextualReminders));
	}
	
	public void loadEvent(ListCallbacks callbacks, EventType type, long eventId, Context ctx) {
		if(planType == PlanType.Planned)
			daySchedule = DietEventsController.getLogSummary(ctx);
		else daySchedule = DietEventsController.getPlanSummary(ctx);
	
		
		if(eventId == -1) {
			//Init new event
			event = DataFactory.a(type);
			event.a(planType);
			recurrence = RecurrenceType.OneShot;
			if(planType == PlanType.Logged) 
				event.p().a(EventSource.AddedToLog);
			
			EventReminder eventTime = new EventReminder(event);
			Calendar currTime = daySchedule.d();
						
			Calendar time = Calendar.getInstance();
			currTime.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
			currTime.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
			
			eventTime.a(currTime);
			
			event.a(eventTime);
			
			callbacks.f();
			
			callbacks.l().b(Calendar.getInstance());
			
			callbacks.f();
			callbacks.a(false);
		}
		else {
			DiaryEntry loadedEvent = DataFactory.a(planType, eventId, ctx);
			
			event = loadedEvent.d();
			
			if(planType == PlanType.Planned) {
				loadEventTime(callbacks, event);
				
				loadReminders(event, callbacks, ctx);
			} else {
				//Load planned event and fields
				plannedEvent = DataFactory.a(PlanType.Planned, event.j(), ctx);
				
				// When the plan is missing or marked Deleted, only the logged entry's time is
				// shown.
				if(!(plannedEvent == null || plannedEvent.g() == ChangeType.Deleted)) {
					loadEventTime(callbacks, plannedEvent);
					loadReminders(plannedEvent, callbacks, ctx);
				} else {
					SummaryCallbacks info = callbacks.l();
					info.b(loadedEvent.b().b());
				}
			}
			callbacks.a(true);
		}
		
		if(planType == PlanType.Logged && event.j() >= 0 && plannedEvent != null) {
			//Load time reminders from plan
			loadEventTime(callbacks, plannedEvent);
			
			 loggedDaySchedule = DietEventsController.getLogSummary(ctx);			
			 loadReminders(plannedEvent, callbacks, ctx);
			 updateStartTime(callbacks, event);
		}
		
		callbacks.k();
		callbacks.n();
		loadContextualReminders(callbacks, ctx);
		
		AppUtils.c("EditAbstractReminder", ctx);
		AppUtils.a("EditAbstractReminder", 1, ctx);
	}

	public void setTitle(ListCallbacks callbacks, String title) {	}
}
