package com.pritalia.ui.bean.ServicesPlus;

import java.util.List;

public class ServicesPlusModule {

	private String id;
	private String type;
	private ServicesPlusText title;
	private List<ServicesPlusTile> tiles;

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public ServicesPlusText getTitle() {
		return title;
	}

	public List<ServicesPlusTile> getTiles() {
		return tiles;
	}
}
