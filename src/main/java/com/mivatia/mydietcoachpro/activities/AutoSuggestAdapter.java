package com.mivatia.mydietcoachpro.activities;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.Loader;

/**
 * A loader of one suggestions cursor, built by buildCursor when the loader starts. The query is a
 * small local one, so it runs at once; a cursor replaced by a newer one is closed.
 */
public abstract class AutoSuggestAdapter extends Loader<Cursor> {
	private Cursor cursor;

	public AutoSuggestAdapter(Context context) {
		super(context);
	}

	protected abstract Cursor buildCursor();

	@Override
	protected void onStartLoading() {
		forceLoad();
	}

	@Override
	protected void onForceLoad() {
		Cursor old = cursor;
		cursor = buildCursor();
		deliverResult(cursor);
		if (old != null && old != cursor && !old.isClosed())
			old.close();
	}

	@Override
	protected void onReset() {
		if (cursor != null && !cursor.isClosed())
			cursor.close();
		cursor = null;
	}
}
