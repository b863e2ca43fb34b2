/*
 * Subclassing TypeToken captures the generic type List<WeightEntry>, so Gson can deserialize a
 * JSON weight list.
 */
package com.mivatia.mydietcoachpro.activities;

import com.google.gson.reflect.TypeToken;
import com.mivatia.mydietcoachpro.infra.WeightEntry;

import java.util.List;

class WeightListTypeToken extends TypeToken<List<WeightEntry>> {
	final SynchWeightsRunnable owner;
	WeightListTypeToken(SynchWeightsRunnable weightSyncronizer) {
		this.owner = weightSyncronizer;
	}
}
