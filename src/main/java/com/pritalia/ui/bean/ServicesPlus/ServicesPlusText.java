package com.pritalia.ui.bean.ServicesPlus;

import java.util.Map;

public class ServicesPlusText {

	private Map<String, String> text;
	private String color;

	public Map<String, String> getText() {
		return text;
	}

	public String getColor() {
		return color;
	}
}
