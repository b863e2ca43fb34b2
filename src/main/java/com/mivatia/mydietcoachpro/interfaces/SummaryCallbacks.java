package com.mivatia.mydietcoachpro.interfaces;

import com.mivatia.mydietcoachpro.infra.RecurrenceType;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The event editor's start time, recurrence type, repeat days and value list.
 */
public interface SummaryCallbacks
{
    void uncheckDays();

    void setTime(int hour, int minute);

    void setRecurrence(RecurrenceType type);

    void setDays(ArrayList<Integer> days);

    void setTime(Calendar time);

    void setValues(ArrayList<Integer> values);

    int getHour();

    int getMinute();

    RecurrenceType getRecurrence();

    ArrayList<Integer> getValues();

    /**
     * Has the same signature as ListCallbacks.getDays, so one method satisfies both
     * interfaces.
     */
    ArrayList<Integer> getDays();
}
