/*
 * Plan or log, stored by ordinal in each entry row's plan_type column.
 */
package com.mivatia.mydietcoachpro.infra;

public enum PlanType {
	Planned, Logged
}
