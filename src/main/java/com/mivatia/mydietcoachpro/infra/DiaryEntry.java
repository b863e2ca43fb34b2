package com.mivatia.mydietcoachpro.infra;

import android.content.Context;

import com.mivatia.mydietcoachprilib.R;

/**
 * One diary entry (meal, exercise, general event or a cup of water), planned or logged.
 * plannedId links a logged entry to the plan it is based on; originId links a one-day copy of a
 * repeating plan to that plan.
 */
public abstract class DiaryEntry implements Cloneable {
	long id = -1;
	long plannedId = -1;
	long originId = -1;
	long groupId = -1;
	PlanType planType = PlanType.Planned;
	ChangeType changeType = ChangeType.None;
	boolean shared = false;
	boolean hidden = false;
	String title = "";
	String notes = "";
	int count = 0;
	int calories = 0;
	EntryStatus state = new EntryStatus();
	EventReminder reminder = new EventReminder(this);
	transient boolean completed = false;

	public abstract EventType getType();

	public long getId() {
		return id;
	}

	public void setEntryId(long id) {
		this.id = id;
	}

	public long getPlannedId() {
		return plannedId;
	}

	public void setPlannedId(long plannedId) {
		this.plannedId = plannedId;
	}

	public long getOriginId() {
		return originId;
	}

	public void setOriginId(long originId) {
		this.originId = originId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public PlanType getPlanType() {
		return planType;
	}

	public void setPlanType(PlanType planType) {
		this.planType = planType;
	}

	public ChangeType getChangeType() {
		return changeType;
	}

	public void setChangeType(ChangeType changeType) {
		this.changeType = changeType;
	}

	public void setShared(boolean shared) {
		this.shared = shared;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getName() {
		return title;
	}

	public void setName(String name) {
		title = name;
	}

	public String getTitle() {
		return getName();
	}

	public void setTitle(String title) {
		setName(title);
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getTotalCalories() {
		return calories;
	}

	public void setTotalCalories(int calories) {
		this.calories = calories;
	}

	public void setValue(int value) {
		setTotalCalories(value);
	}

	public int getCalories() {
		return Math.max(getTotalCalories(), 0);
	}

	public String describe(Context context, float screenWidth) {
		return getCalories() > 0 ? getCalories() + " " + context.getString(R.string.calories) : "";
	}

	public EntryStatus getState() {
		return state;
	}

	public void reset() {
		state = new EntryStatus();
		completed = false;
	}

	public EventReminder getReminder() {
		return reminder;
	}

	public void setReminder(EventReminder reminder) {
		this.reminder = reminder;
		if (reminder != null)
			reminder.entry = this;
	}

	/**
	 * For a planned entry: a logged entry based on it is marked done on the loaded day.
	 */
	public boolean isCompleted() {
		return completed;
	}

	public boolean save(Context context) {
		return DataFactory.updateEntry(null, this, context);
	}

	public DiaryEntry copy() {
		try {
			DiaryEntry c = (DiaryEntry) super.clone();
			c.state = new EntryStatus();
			c.state.source = state.source;
			c.state.logged = state.logged;
			c.state.kind = state.kind;
			c.state.mark = state.mark;
			c.reminder = reminder == null ? null : reminder.copyFor(c);
			return c;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A new one-day copy of this repeating entry that stands in for it on the copy's day.
	 */
	public DiaryEntry copyAs(ChangeType change) {
		DiaryEntry c = copy();
		c.id = -1;
		c.originId = id;
		c.changeType = change;
		c.reminder.recurrence = RecurrenceType.OneShot;
		return c;
	}

	public boolean isHidden() {
		return hidden;
	}
}
