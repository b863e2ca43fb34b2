/*
 * Drives the editor for one diary entry (meal, exercise or general event), either in the plan or
 * in the log. loadEvent runs first: it picks the day summary, creates a new entry or copies a
 * stored one, and for a logged entry also loads its linked planned entry, time fields and
 * reminders. The reminder methods change only an in-memory list and set remindersChanged.
 * saveChanges, applyChange, finishEdit and finishNew then write the event, its plan and its
 * reminders through DataFactory, and end the editor through ListCallbacks.
 */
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

/**
 * Holds the state of one editing session. planType must be set before loadEvent, because it
 * decides which summary loadEvent reads and how the stored entry is looked up.
 */
public class EditEventController {	
	protected PlanType planType = PlanType.Planned;
	protected EditMode editMode = EditMode.New;
	/**
	 * Set in loadEvent to the plan summary or the log summary. getDate and applyEventFields read
	 * its date, so it must be set before they run.
	 */
	protected ActivityState daySchedule = null;
	/**
	 * Set by markSeriesEdited, markSeriesChanged and changeRange. updateReminders then saves
	 * reminders even when no reminder was touched, and passes the flag on to saveReminders.
	 */
	protected boolean modified = false;
	
	//Whether to change the whole series or just this occurance
	private boolean wholeSeriesEdited = false; 
	
	/**
	 * Holds a copy of the stored entry, made in loadEvent, so edits reach storage only when a save
	 * or delete path writes it.
	 */
	DiaryEntry event = null; //Under edit
	/**
	 * The plan that a logged entry links to. It stays null in plan mode and when the logged entry
	 * has no live plan, until prepareEvent builds one.
	 */
	DiaryEntry plannedEvent = null; //Under edit
	
	/**
	 * The recurrence as it was loaded. saveChanges uses it to decide whether a whole-series edit
	 * splits an existing series.
	 */
	private RecurrenceType recurrence;
	/**
	 * Set only when a logged entry has a linked plan, or through the rebuilt-plan path. It is the
	 * summary that plannedEvent is written to.
	 */
	private ActivityState planDaySchedule = null;
	private boolean remindersChanged = false;
	
	/**
	 * Entries marked Deleted stay in this list until saveReminders runs, so hasReminders and the
	 * save both still count them.
	 */
	private ArrayList<Reminder> reminders = new ArrayList<Reminder>();
	/**
	 * Lists the reminder choices shown to the user. Dialog positions index this list, and index 0
	 * may be the event's own name, added in loadContextualReminders.
	 */
	private ArrayList<ContextualReminder> contextualReminders = new ArrayList<ContextualReminder>();
	
	public void setEditMode(EditMode mode) { editMode = mode; }
	
	public void setPlanType(PlanType planType) { this.planType = planType; } 
	
	//Updates the stored quick meal if one exists, otherwise adds a new one
	static void saveQuickMeal(Context ctx, DiaryEntry entry) {
		// Looks up the quick meal by name. A found index with a readable item updates that stored
		// item with the entry's calories and id; any other case adds a new item.
		int index = MealHistoryDao.getInstance(ctx).findIndex(entry.getName());
		QuickMealDBItem item = MealHistoryDao.getInstance(ctx).getItem(index);
		if(index >= 0 && item != null)
			MealHistoryDao.getInstance(ctx).updateItem(entry.getName(), entry.getTotalCalories(), ctx, index, entry.getId());
		else MealHistoryDao.getInstance(ctx).addItem(entry.getName(), entry.getTotalCalories(), entry.getId(), ctx);
	}
	
	/**
	 * pos indexes contextualReminders. The new Reminder is marked New so the save inserts it. Its
	 * days come from the callbacks, joined so that [2,4] becomes ";2;4".
	 */
	public void addReminder(ListCallbacks callbacks, int pos, int offset, Context ctx) {
		ContextualReminder cr = contextualReminders.get(pos);
		Reminder reminder = new Reminder(cr);
		reminder.setState(EntryState.New);
		reminder.setMinutesOffset(offset);
		reminder.setDays(joinIntegers(callbacks.getDays()));
		reminders.add(reminder);
		
		remindersChanged = true;
		
		refreshReminderList(callbacks);
	}
	
	/**
	 * Soft delete: only the first reminder with this origin id is marked Deleted, and it stays in
	 * the list for the save. The changed flag is set even if no match was found.
	 */
	public void removeReminder(ListCallbacks callbacks, long originId) {
		Reminder r = findReminder(reminders, originId);
		if(r != null)
			r.setState(EntryState.Deleted);
		
		remindersChanged = true;
        
		refreshReminderList(callbacks);
	}
	
	/**
	 * Copies the text and origin id of the chosen choice onto the reminder. A Neutral reminder
	 * becomes Updated, while a New one stays New so it is still inserted rather than updated.
	 */
	public void updateReminder(ListCallbacks callbacks, long originId, int offset, int pos) {
		Reminder r = findReminder(reminders, originId);
		ContextualReminder cr = contextualReminders.get(pos);
		
		if(r != null) {
			r.setMinutesOffset(offset);
			r.text = cr.text;
			r.setReminderId(cr.origin_id);
			
			if(r.getState() == EntryState.Neutral)
				r.setState(EntryState.Updated);
		}
		
		remindersChanged = true;
        
		refreshReminderList(callbacks);
	}
	
	/**
	 * Linear scan that returns the first reminder whose id matches, or null.
	 */
	private Reminder findReminder(ArrayList<Reminder> list, long originId) {
		for(int i=0; i < list.size(); i++) {
			if(list.get(i).getReminderId() == originId) {
				return list.get(i);
			}
		}
		
		return null;
	}
	
	//Shows all reminders that are not marked as deleted
	private void refreshReminderList(ListCallbacks callbacks) {
		// Builds a fresh list, so the UI never shows Deleted entries while they are still kept for
		// saving.
		ArrayList<Reminder> list = new ArrayList<Reminder>();
		for(int i=0; i < reminders.size(); i++) {
			if(reminders.get(i).getState() != EntryState.Deleted)
				list.add(reminders.get(i));
		}
		
		callbacks.setItems(list);
	}
	
	/**
	 * Needs two lookups: the reminder by id, then the position of its source among the choices. If
	 * either one fails, an error toast is shown; otherwise the position preselects the choice in
	 * the dialog.
	 */
	public void editReminder(ListCallbacks callbacks, long originId, Context ctx) {
		Reminder r = findReminder(reminders, originId);
		if(r == null) callbacks.showErrorToast(ctx.getString(R.string.error_editing_reminder));
		else {
			int index = indexOfReminder(contextualReminders, r.getReminderId());
			if(index == -1) callbacks.showErrorToast(ctx.getString(R.string.error_editing_reminder));
			else callbacks.showReminderDialog(r, textsOf(contextualReminders), index);
		}	
	}
	
	/**
	 * Returns the position of the first match, or -1 when nothing matches.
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
	 * Puts ';' before every value, so [1,3] gives ";1;3" and an empty list gives "".
	 */
	public static String joinIntegers(ArrayList<Integer> list) {
		String result = "";
		for(int i=0; i < list.size(); i++) 
			result += ";" + list.get(i);
		
		return result;
	}
	
	/**
	 * Deletes the plan first, clearing its alarms when reminders exist, and then deletes the event
	 * with plannedEvent passed as its link. The delete dialog is dismissed before the editor
	 * closes.
	 */
	public void finishEdit(ListCallbacks callbacks, Context ctx) {
		if(plannedEvent != null) {
			if(hasReminders()) {
				DataFactory.clearAlarms(plannedEvent.getId(), plannedEvent.getReminder(), ctx);
			}
			
			DataFactory.deleteEntry(daySchedule, plannedEvent, null, false, ctx);
		}
		
		if(planType == PlanType.Planned && hasReminders()) {
			DataFactory.clearAlarms(event.getId(), event.getReminder(), ctx);
		}
		
		DataFactory.deleteEntry(daySchedule, event, plannedEvent, hasReminders(), ctx);
		
		callbacks.cancelDeleteDialog();
		callbacks.setEditResult();
		callbacks.closeEditor();
	}
	
	/**
	 * Runs after askApplyScope gets an answer. With scope All, the stored series itself is deleted
	 * or updated. With any other scope, only this day is affected.
	 */
	public void applyChange(ListCallbacks callbacks, ApplyScope scope, ChangeType change, Context ctx) {
		if(scope == ApplyScope.All) {
			if(change == ChangeType.Deleted) {
				if(plannedEvent != null) {
					if(hasReminders()) {
						DataFactory.clearAlarms(plannedEvent.getId(), plannedEvent.getReminder(), ctx);
					}
					
					DataFactory.deleteEntry(planDaySchedule, plannedEvent, null, hasReminders(), ctx);
				}
				
				if(planType == PlanType.Planned && hasReminders()) {
					DataFactory.clearAlarms(event.getId(), event.getReminder(), ctx);
				}
				
				DataFactory.deleteEntry(daySchedule, event, plannedEvent, hasReminders(), ctx);
			} else {
				// In log mode, the plan and its reminders are saved only when a plan exists. In
				// plan mode, the reminders are always saved.
				if(planType == PlanType.Planned) {
					DataFactory.updateEntry(daySchedule, event, ctx);
					updateReminders(ctx, false, -1);
				} else {
					DataFactory.updateEntry(daySchedule, event, ctx);
					if(plannedEvent != null) {
						DataFactory.updateEntry(planDaySchedule, plannedEvent, ctx);
						updateReminders(ctx, false, -1);
					}
				}
			}
		} else {
			// In plan mode, this single occurrence becomes a copy carrying the change type, with
			// its reminder date pinned to the edited day. The copy is then deleted or added on its
			// own, and new reminders point at the copy's id.
			if(planType == PlanType.Planned) {
				DiaryEntry copy = event.copyAs(change);
				copy.getReminder().setDate(daySchedule.getDate().get(Calendar.YEAR), daySchedule.getDate().get(Calendar.MONTH), 
						daySchedule.getDate().get(Calendar.DAY_OF_MONTH));
				
				if(change == ChangeType.Deleted)
					DataFactory.deleteEntry(daySchedule, copy, null, hasReminders(), ctx);
				else {
					DataFactory.addEntry(daySchedule, copy, ctx);
					updateReminders(ctx, true, copy.getId());
				}
			} else {
				if(change == ChangeType.Deleted) { //Log event deleted
					DataFactory.deleteEntry(daySchedule, event, null, hasReminders(), ctx);
				} else {
					//Marked as changed
					event.setChangeType(ChangeType.Updated);
					DataFactory.updateEntry(daySchedule, event, ctx);
				}
			}
		}
		
		callbacks.setEditResult();
		callbacks.closeEditor();
	}
	
	private void updateReminders(Context context, boolean copy, long originId) {
		// Returns early when there are no reminders, or when nothing changed: no reminder edit, no
		// series edit and no range change.
		if(!hasReminders() || (!remindersChanged && !wholeSeriesEdited && !modified)) return;
		
		// The days come from the plan's reminder: from event in plan mode, and from plannedEvent
		// in log mode, which must then be non-null.
		String days = joinIntegers(planType == PlanType.Planned ? event.getReminder().getDays() : 
			plannedEvent.getReminder().getDays());
		
		for(int i=0; i < reminders.size(); i++) {
			// For a one-day copy, the reminders are attached to the copy's id instead of the
			// series entry.
			if(copy)
				reminders.get(i).setEventId(originId);
			else
				reminders.get(i).setEventId(planType == PlanType.Planned ? event.getId() : plannedEvent.getId());
			reminders.get(i).setDays(days);
		}
		
		DataFactory.saveReminders(reminders, wholeSeriesEdited || modified, 
				planType == PlanType.Planned ? event : plannedEvent, context);
	}
	
	private void loadReminders(DiaryEntry entry, ListCallbacks callbacks, Context ctx) {
		reminders = DataFactory.loadReminders(entry.getId(), ctx);
		if(reminders	 != null)
			callbacks.showReminders(reminders);
	}

	/**
	 * Awards points only for new entries: meal 5 and general 30. A logged exercise earns 12 at 250
	 * calories or more, otherwise 11; for example, 300 calories gives 12 and 200 gives 11.
	 */
	private void sendNewEntryGamifiedEvent(ListCallbacks callbacks) {
		// Only new entries earn a gamified event; types not listed here earn none.
		if(editMode == EditMode.New) {
			if(event.getType() == EventType.eMeal)
				callbacks.sendGamifiedEvent(5);
			
			if(event.getType() == EventType.eGeneral)
				callbacks.sendGamifiedEvent(30);
			
			if(event.getType() == EventType.eExercise && event.getState().isLogged()) {
				if(((ExerciseEvent) event).getTotalCalories() >= 250)
					callbacks.sendGamifiedEvent(12);
				else callbacks.sendGamifiedEvent(11);
			}
		}
	}

	private void updateStartTime(ListCallbacks callbacks, DiaryEntry loggedEvent) {
		//Show the logged start time if it differs from the plan
		int hour = loggedEvent.getReminder().getTime().get(Calendar.HOUR_OF_DAY);
		int minute = loggedEvent.getReminder().getTime().get(Calendar.MINUTE);
		
		if(hour != plannedEvent.getReminder().getTime().get(Calendar.HOUR_OF_DAY) || 
				minute != plannedEvent.getReminder().getTime().get(Calendar.MINUTE)) {
			SummaryCallbacks info = callbacks.getSummaryCallbacks();
			info.setTime(loggedEvent.getReminder().getTime());
		}
	}
	
	private boolean prepareEvent(ListCallbacks callbacks, boolean planCreated, Context ctx) {
		// Plan mode has no separate plan to prepare, so it reports that no plan was created.
		if(planType == PlanType.Planned) return false;
		
		
		// The plan is rebuilt when the whole series is edited, or when reminders were added to a
		// logged entry that has no plan yet. The old plan id (-1 for a first plan) and the hidden
		// flag carry over to the rebuilt entry.
		if(this.wholeSeriesEdited || (remindersChanged && plannedEvent == null)) {
			boolean firstPlan = plannedEvent == null;
			planCreated = firstPlan;
			// A rebuilt plan keeps the old id, so that updateEntry targets the same stored plan. A
			// first plan gets -1 and starts hidden.
			long planId = firstPlan ? -1 : plannedEvent.getId();
			boolean hidden = true;
			if(!firstPlan) hidden = plannedEvent.isHidden();
			
			plannedEvent = DataFactory.createEntry(event.getType());
			plannedEvent.setReminder(new EventReminder(plannedEvent));
			plannedEvent.setEntryId(planId);
			plannedEvent.setHidden(hidden);
		}
		
		
		if(plannedEvent != null) {
			applyEventFields(callbacks, plannedEvent, ctx);
			// Meal plans mirror the logged foods: the list is cleared and then refilled from a
			// clone of the event's food list.
			if(plannedEvent.getType() == EventType.eMeal) {
				((MealEntry)plannedEvent).clearFoods();
				((MealEntry)plannedEvent).addFoods((ArrayList)((MealEntry) event).getFoods().clone());
			}
		}
		
		return planCreated;
	}
	
	/**
	 * Same as markSeriesChanged, and it also clears the day checkboxes in the summary view.
	 */
	public void markSeriesEdited(SummaryCallbacks info) {
		wholeSeriesEdited = true;
		modified = true;
		info.uncheckDays();
	}
	
	public void changeRange(SummaryCallbacks info, int first, int second) {
		info.setTime(first, second);
		modified = true;
	}
	
	/**
	 * Counts reminders marked Deleted too, so it stays true after every reminder is removed in the
	 * UI.
	 */
	public boolean hasReminders() {
		return reminders.size() > 0;
	}
	
	public Calendar getDate() {
		// Works on a clone, so setting the hour and minute does not change the summary's own date.
		Calendar cal = (Calendar)daySchedule.getDate().clone();
		//Use the time of day of the event under edit
		if(event != null) {
			cal.set(Calendar.HOUR_OF_DAY, event.getReminder().getTime().get(Calendar.HOUR_OF_DAY));
			cal.set(Calendar.MINUTE, event.getReminder().getTime().get(Calendar.MINUTE));
		}
		return cal;
	}
	
	public void confirmDelete(ListCallbacks callbacks, Context ctx) {
		// Asks for delete scope when the planned entry, or the logged entry's plan, repeats;
		// otherwise asks through showDeleteDialog.
		if((planType == PlanType.Planned && event.getReminder().isRecurring()) || (plannedEvent != null && plannedEvent.getReminder().isRecurring())) {
			callbacks.askApplyScope(ctx.getString(R.string.this_event_is_copied_to_other_days_do_you_want_to_delete_all_occurances_or_just_this_one_events_that_were_already_marked_as_done_or_edited_will_not_change_), ChangeType.Deleted);
		} else {
			callbacks.showDeleteDialog();
		}
	}
	
	public void markSeriesChanged(SummaryCallbacks info) {
		wholeSeriesEdited = true;
		modified = true;
	}
	
	public void saveChanges(ListCallbacks callbacks, Context ctx) {
		// The order matters: form fields go into event first, then prepareEvent copies them into
		// the plan and reports whether that plan is new.
		boolean result = true;
		applyEventFields(callbacks, event, ctx);
		boolean planCreated = prepareEvent(callbacks, false, ctx);
		
		boolean markAsDoneAsked = false;
		
		if(planType == PlanType.Planned) {
			// Editing an existing recurring entry without choosing the whole series stops here,
			// before any write. applyChange finishes the save once a scope is chosen.
			if(this.editMode != EditMode.New && !wholeSeriesEdited && event.getReminder().isRecurring()) {
				callbacks.askApplyScope(ctx.getString(R.string.this_event_is_copied_to_other_days_do_you_want_to_change_all_occurances_or_just_this_one_events_that_were_already_marked_as_done_or_edited_will_not_change_), ChangeType.Updated);
				return;
			}
			
			if(editMode == EditMode.Edited) {
				//Update old to deleted and save old and new
				if(this.wholeSeriesEdited && recurrence != RecurrenceType.OneShot) {
					event.setChangeType(ChangeType.Deleted);
					event.getReminder().setRecurrence(recurrence);
					DataFactory.updateEntry(daySchedule, event, ctx);
					daySchedule.removeEntry(event);
					
					//Reset entry and save as a new one
					event.setChangeType(ChangeType.None);
					
					SummaryCallbacks info = callbacks.getSummaryCallbacks();
					event.getReminder().setRecurrence(info.getRecurrence());
					//Set start date to the day we're editing
					event.getReminder().setTime(getDate());
					DataFactory.addEntry(daySchedule, event, ctx);
				} else result = DataFactory.updateEntry(daySchedule, event, ctx);
			} else 
				result = DataFactory.addEntry(daySchedule, event, ctx);
		} else {
			if(this.editMode != EditMode.New && !wholeSeriesEdited && plannedEvent != null && plannedEvent.getReminder().isRecurring()) {
				callbacks.askApplyScope(ctx.getString(R.string.this_event_is_copied_to_other_days_do_you_want_to_change_all_occurances_or_just_this_one_events_that_were_already_marked_as_done_or_edited_will_not_change_), ChangeType.Updated);
				return;
			}
					
			// The plan is written first, so that a newly added plan has an id for setPlannedId.
			// The logged entry then records that it is based on the plan.
			if(plannedEvent != null) {
				if(planCreated) {
					DataFactory.addEntry(planDaySchedule, plannedEvent, ctx);
					event.setPlannedId(plannedEvent.getId());
					event.getState().setSource(EventSource.BasedOnPlan);
				} else DataFactory.updateEntry(planDaySchedule, plannedEvent, ctx);
			}
			
			//Apply log changes
			if(editMode == EditMode.Edited) {
				result = DataFactory.updateEntry(daySchedule, event, ctx);
				if(AppUtils.isDebug()) {
					callbacks.onListScroll();
				}
			} else {
				result = DataFactory.addEntry(daySchedule, event, ctx);
			}
			
			// While markAsDoneAsked is set, askMarkAsDone replaces the closing callbacks below.
			if(Prefs.isMarkAsDoneAsked(ctx) && !event.getState().isLogged()) {
				callbacks.askMarkAsDone();
				markAsDoneAsked = true;
			}
		}
		
		// Runs on both branches, even while the mark-as-done question is pending.
		updateReminders(ctx, false, -1);
		
		if(!result) callbacks.clearFieldFocus();
		
		if(!markAsDoneAsked) {
			callbacks.setEventId(event.getId());
			
			callbacks.setEditResult();
			callbacks.closeEditor();
		}
		
		MyDietCoachLiteProActivity.syncChanges(ctx);
		
		if(event.getType() == EventType.eExercise) AppUtils.logEvent("Exercise added or edited", ctx);
		else if(event.getType() == EventType.eGeneral) AppUtils.logEvent("General event was added or edited", ctx);
	}
	
	protected void applyEventFields(ListCallbacks callbacks, DiaryEntry newEvent, Context ctx) {
		newEvent.setName(callbacks.getEventName());
		
		// Assumes the callbacks object also implements SummaryCallbacks. The date comes from the
		// day summary, and the hour and minute then come from the form.
		SummaryCallbacks info = (SummaryCallbacks)callbacks;
		EventReminder eventTime = newEvent.getReminder();
		
		eventTime.setTime(daySchedule.getDate());
		eventTime.setTime(info.getHour(), info.getMinute()); 
		eventTime.setRecurrence(info.getRecurrence());
		if(eventTime.getRecurrence() != RecurrenceType.OneShot)
			AppUtils.logEvent("saving copied event", ctx);
		eventTime.setValues(info.getValues());
		eventTime.setDays(info.getDays());
	}
	
	public void onCancel(ListCallbacks callbacks, Context ctx) {
		callbacks.cancelDeleteDialog();
	}
	
	/**
	 * Marks the entry as logged, saves it, and refreshes it in the summary before the editor
	 * closes and points are awarded.
	 */
	public void finishNew(ListCallbacks callbacks, Context ctx) {
		event.getState().setLogged(true);
		event.save(ctx);
		
		daySchedule.updateEntry(event);
		
		callbacks.setEventId(event.getId());
		callbacks.setEditResult();
		callbacks.closeEditor();
		
		sendNewEntryGamifiedEvent(callbacks);
	}
	
	/**
	 * Closes without saving; only the id and the result are passed back.
	 */
	public void finishExisting(ListCallbacks callbacks, Context ctx) {
		callbacks.setEventId(event.getId());
		callbacks.setEditResult();
		callbacks.closeEditor();
		
		sendNewEntryGamifiedEvent(callbacks);
	}
	
	/**
	 * Stores the loaded recurrence for the series-split check in saveChanges, then fills the
	 * form's time, recurrence, days and values.
	 */
	private void loadEventTime(ListCallbacks callbacks, DiaryEntry entry) {
		recurrence = entry.getReminder().getRecurrence();
		
		SummaryCallbacks info = callbacks.getSummaryCallbacks();
		
		info.setTime(entry.getReminder().getTime());
		info.setRecurrence(entry.getReminder().getRecurrence());
		info.setDays(entry.getReminder().getDays());
		info.setValues(entry.getReminder().getValues());
	}
	
	private void loadContextualReminders(ListCallbacks callbacks, Context ctx) {
		ArrayList<ContextualReminder> list = ReminderDb.getInstance(ctx).getReminders(event.getType());
		// Appends without clearing, then puts the event name first when it is not empty, which
		// shifts every stored choice by one position.
		contextualReminders.addAll(list);
		
		if(event.getName().length() > 0)
			contextualReminders.add(0, new ContextualReminder(event.getName()));
		
		callbacks.setItemNames(textsOf(contextualReminders));
	}
	
	public void loadEvent(ListCallbacks callbacks, EventType type, long eventId, Context ctx) {
		if(planType == PlanType.Planned)
			daySchedule = DietEventsController.getPlanSummary(ctx);
		else daySchedule = DietEventsController.getLogSummary(ctx);
	
		
		// An eventId of -1 means a new entry: its time is the day summary's date with the current
		// hour and minute, and it is shown as not detached.
		if(eventId == -1) {
			//Init new event
			event = DataFactory.createEntry(type);
			event.setPlanType(planType);
			recurrence = RecurrenceType.OneShot;
			if(planType == PlanType.Logged) 
				event.getState().setSource(EventSource.AddedToLog);
			
			EventReminder eventTime = new EventReminder(event);
			Calendar currTime = daySchedule.getDate();
						
			Calendar time = Calendar.getInstance();
			currTime.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
			currTime.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
			
			eventTime.setTime(currTime);
			
			event.setReminder(eventTime);
			
			callbacks.hideDeleteButton();
			
			callbacks.getSummaryCallbacks().setTime(Calendar.getInstance());
			
			callbacks.hideDeleteButton();
			callbacks.setDetached(false);
		}
		else {
			DiaryEntry loadedEvent = DataFactory.findEntry(planType, eventId, ctx);
			
			// Edits go to a copy. loadedEvent is kept only to show the logged time when there is
			// no live plan.
			event = loadedEvent.copy();
			
			if(planType == PlanType.Planned) {
				loadEventTime(callbacks, event);
				
				loadReminders(event, callbacks, ctx);
			} else {
				//Load planned event and fields
				plannedEvent = DataFactory.findEntry(PlanType.Planned, event.getPlannedId(), ctx);
				
				// A plan that is missing or flagged Deleted is treated as absent, so the form uses
				// the logged entry's own time instead.
				if(!(plannedEvent == null || plannedEvent.getChangeType() == ChangeType.Deleted)) {
					loadEventTime(callbacks, plannedEvent);
					loadReminders(plannedEvent, callbacks, ctx);
				} else {
					SummaryCallbacks info = callbacks.getSummaryCallbacks();
					info.setTime(loadedEvent.getReminder().getTime());
				}
			}
			callbacks.setDetached(true);
		}
		
		// For a logged entry with a live plan, this also sets planDaySchedule, which the plan
		// writes need. It then shows the logged start time when that time differs from the plan.
		if(planType == PlanType.Logged && event.getPlannedId() >= 0 && plannedEvent != null) {
			//Load time reminders from plan
			loadEventTime(callbacks, plannedEvent);
			
			 planDaySchedule = DietEventsController.getPlanSummary(ctx);			
			 loadReminders(plannedEvent, callbacks, ctx);
			 updateStartTime(callbacks, event);
		}
		
		callbacks.hideCopyMealView();
		callbacks.hideReminderEditView();
		loadContextualReminders(callbacks, ctx);
		
		// Reads the edit counter and then adds 1 to it.
		AppUtils.getCounter("EditAbstractReminder", ctx);
		AppUtils.incrementCounter("EditAbstractReminder", 1, ctx);
	}

	public void setTitle(ListCallbacks callbacks, String title) {	}
}
