/*
 * Top-level Services Plus payload: a background color string and image URL, a title image URL, a
 * ServicesPlusText title and the list of modules. Every field is null until its setter runs, and
 * getModules returns the stored list itself, so changes made through it affect this object.
 */
package com.pritalia.ui.bean.ServicesPlus;

import java.util.List;

public class ServicesPlusResponse {

	private String backgroundColor;
	private String backgroundImageUrl;
	private String titleImageUrl;
	private List<ServicesPlusModule> modules;
	private ServicesPlusText title;

	public String getBackgroundImageUrl() {
		return backgroundImageUrl;
	}

	public void setBackgroundImageUrl(String backgroundImageUrl) {
		this.backgroundImageUrl = backgroundImageUrl;
	}

	public String getTitleImageUrl() {
		return titleImageUrl;
	}

	public void setTitleImageUrl(String titleImageUrl) {
		this.titleImageUrl = titleImageUrl;
	}

	public ServicesPlusText getTitle() {
		return title;
	}

	public void setTitle(ServicesPlusText title) {
		this.title = title;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public List<ServicesPlusModule> getModules() {
		return modules;
	}

	public void setModules(List<ServicesPlusModule> modules) {
		this.modules = modules;
	}
}
