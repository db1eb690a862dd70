package com.pritalia.ui.bean.ServicesPlus;

public class ServicesPlusLink {

	private String type;
	private String value;

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}
}
