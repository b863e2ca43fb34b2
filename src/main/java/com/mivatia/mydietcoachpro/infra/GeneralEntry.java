/*
 * Diary entry of the general type that stores one integer, exposed both as value and as count. It
 * starts at -1 until set.
 */
package com.mivatia.mydietcoachpro.infra;

public class GeneralEntry extends DiaryEntry {

    int value = -1;


    @Override
    public void setCount (int count) {
        setValue(count);
    }

    @Override
    public DiaryEntry copy() {
        // The cast relies on super.copy returning an instance of this class.
        GeneralEntry r = (GeneralEntry)super.copy();
        r.value = this.value;
        return r;
    }

    public void setValue (int v) {
        value = v;
    }

    @Override
    public EventType getType () {return EventType.eGeneral;}

    @Override
    public int getCount() {
        return getValue();
    }

    public int getValue() {
        return value;
    }
}
