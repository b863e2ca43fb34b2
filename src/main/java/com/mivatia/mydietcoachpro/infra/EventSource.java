/*
 * Whether a logged entry was added directly or copied from the plan.
 */
package com.mivatia.mydietcoachpro.infra;

public enum EventSource {
	AddedToLog, BasedOnPlan
}
