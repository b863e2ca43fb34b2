package com.mivatia.mydietcoachpro.interfaces;

import com.mivatia.mydietcoachpro.infra.ChangeType;
import com.mivatia.mydietcoachpro.infra.Reminder;

import java.util.ArrayList;

/**
 * Hooks of the event editor: its reminders and their names, its messages and dialogs, the result
 * it returns and the parts of the screen it shows, hides or highlights.
 */
public interface ListCallbacks
{
    void hideDeleteButton();

    void setItems(ArrayList<Reminder> items);

    void showReminders(ArrayList<Reminder> items);

    void setItemNames(ArrayList<String> items);

    /**
     * Takes one Reminder together with a list of names and a position.
     */
    void showReminderDialog(Reminder item, ArrayList<String> names, int position);

    void showErrorToast(String message);

    void showEventTitle(String title);

    void setEditResult();

    void cancelDeleteDialog();

    void closeEditor();

    void showMessageToast(String message);

    void showFoodDbLoading(String message);

    void showShortToast(String message);

    void onListScroll();

    void showDeleteDialog();

    void hideReminderEditView();

    /**
     * Returns a SummaryCallbacks. Its getDays has the same signature as the one here.
     */
    SummaryCallbacks getSummaryCallbacks();

    void sendGamifiedEvent(int gamifiedEventId);

    void setDetached(boolean detached);

    void hideCopyMealView();

    void hideList();

    void askMarkAsDone();

    ArrayList<Integer> getDays();

    void setEventId(long eventId);

    String getEventName();

    void askApplyScope(String message, ChangeType change);

    void clearFieldFocus();

    void markNewUser();

    void highlightCopyTitle();

    void highlightReminderTitle();
}
