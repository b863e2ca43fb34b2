package com.mivatia.mydietcoachpro.interfaces;

import com.mivatia.mydietcoachpro.infra.RecurrenceType;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Range, recurrence type and integer value lists for a summary view.
 */
public interface SummaryCallbacks
{
    void onSummaryRefresh();

    void setRange(int startValue, int endValue);

    void setSummary(RecurrenceType type);

    void setValues(ArrayList<Integer> values);

    void setPeriod(Calendar date);

    void setTotals(ArrayList<Integer> values);

    int getStartValue();

    int getEndValue();

    RecurrenceType getSummary();

    ArrayList<Integer> getValues();

    /**
     * Has the same signature as ListCallbacks.getSelectedIds, so one method satisfies both
     * interfaces.
     */
    ArrayList<Integer> getSelectedIds();
}
