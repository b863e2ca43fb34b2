package com.calvitor.dto;

/**
 * A cloth from the rewards service: its name (the reward id) and the address of its picture.
 */
public class ClothNF {
	private String clothName = "";
	private String clothUrl = "";

	public String getClothName() {
		return clothName;
	}

	public void setClothName(String clothName) {
		this.clothName = clothName;
	}

	public String getClothUrl() {
		return clothUrl;
	}

	public void setClothUrl(String clothUrl) {
		this.clothUrl = clothUrl;
	}
}
