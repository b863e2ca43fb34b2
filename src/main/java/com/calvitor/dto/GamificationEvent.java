/*
 * Holds the fields of one event as plain getters and setters with no checks. GamificationManager
 * matches on id and passes points and description to PointsManager, while the rewards list shows
 * suggestionDescription and points.
 */
package com.calvitor.dto;

/**
 * One entry of raw events_data: an achievement id and what it is worth.
 */
public class GamificationEvent {
	/**
	 * Compared with the id given to GamificationManager.reportAchievement; the first event in the
	 * list with that id wins.
	 */
	private int id;
	private String description;
	private String suggestionDescription;
	private int classification;
	/**
	 * Added to the stored points total when the event is reported, and shown on its rewards row.
	 */
	private int points;
	private String isPro;
	private String bonus;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSuggestionDescription() {
		return suggestionDescription;
	}

	public void setSuggestionDescription(String suggestionDescription) {
		this.suggestionDescription = suggestionDescription;
	}

	public int getClassification() {
		return classification;
	}

	public void setClassification(int classification) {
		this.classification = classification;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public String getIsPro() {
		return isPro;
	}

	public void setIsPro(String isPro) {
		this.isPro = isPro;
	}

	public String getBonus() {
		return bonus;
	}

	public void setBonus(String bonus) {
		this.bonus = bonus;
	}
}
