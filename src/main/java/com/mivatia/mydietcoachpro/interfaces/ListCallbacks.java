package com.mivatia.mydietcoachpro.interfaces;

import com.mivatia.mydietcoachpro.infra.ChangeType;
import com.mivatia.mydietcoachpro.infra.Reminder;

import java.util.ArrayList;

/**
 * List hooks for Reminder items and their names. onListStart, onListPause, onListResume and
 * onListStop follow activity lifecycle naming.
 */
public interface ListCallbacks
{
    void onListRefresh();

    void setItems(ArrayList<Reminder> items);

    void appendItems(ArrayList<Reminder> items);

    void setItemNames(ArrayList<String> items);

    /**
     * Takes one Reminder together with a list of names and a position.
     */
    void showReminderDialog(Reminder item, ArrayList<String> names, int position);

    void showErrorToast(String message);

    void setHeader(String text);

    void setEditResult();

    void cancelDeleteDialog();

    void closeEditor();

    void showMessageToast(String message);

    void showFoodDbLoading(String message);

    void showShortToast(String message);

    void onListScroll();

    void showDeleteDialog();

    void onListEmpty();

    /**
     * Returns a SummaryCallbacks. Its getSelectedIds has the same signature as the one here.
     */
    SummaryCallbacks getListState();

    void sendGamifiedEvent(int gamifiedEventId);

    void setDetached(boolean detached);

    void showList();

    void hideList();

    void askMarkAsDone();

    ArrayList<Integer> getSelectedIds();

    void setEventId(long eventId);

    String getEventName();

    void askApplyScope(String message, ChangeType change);

    void onListStart();

    void onListPause();

    void onListResume();

    void onListStop();
}
