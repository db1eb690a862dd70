/*
 * Row that holds one letter string, fixed when constructed.
 */
package com.pritalia.ui.bean;

public class AlphabeticRowBean {

	private String letter;

	public AlphabeticRowBean(String letter) {
		this.letter = letter;
	}

	public String getLetter() {
		return letter;
	}

}
