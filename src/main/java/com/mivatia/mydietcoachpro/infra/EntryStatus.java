/*
 * An entry's source, done flag, kind and mark, kept with the entry in its stored JSON.
 */
package com.mivatia.mydietcoachpro.infra;

/**
 * Where an entry came from and whether it is marked done.
 */
public class EntryStatus {
	EventSource source = EventSource.AddedToLog;
	/**
	 * Also written to each entry row's logged column, which loadPlanSummary filters on.
	 */
	boolean logged = false;
	EntryKind kind = EntryKind.Normal;
	MarkState mark = MarkState.NotMarked;

	public void setSource(EventSource source) {
		this.source = source;
	}

	public EventSource getSource() {
		return source;
	}

	public void setLogged(boolean logged) {
		this.logged = logged;
	}

	public boolean isLogged() {
		return logged;
	}

	public void setKind(EntryKind kind) {
		this.kind = kind;
	}

	public void setMark(MarkState mark) {
		this.mark = mark;
	}
}
