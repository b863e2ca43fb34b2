package com.mivatia.mydietcoachpro.infra;

/**
 * One cup of water drunk.
 */
public class WaterEvent extends DiaryEntry {
	@Override
	public EventType getType() {
		return EventType.eWater;
	}
}
