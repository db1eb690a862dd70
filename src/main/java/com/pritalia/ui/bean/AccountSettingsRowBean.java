/*
 * Holds one account settings row: a type code and a name, plus either a content description or an
 * action view depending on the constructor used. The field that constructor skips stays null until
 * its setter is called.
 */
package com.pritalia.ui.bean;

import android.view.View;

public class AccountSettingsRowBean {

	private String name;
	private String contentDescription;
	/**
	 * No range check; callers give the code its meaning.
	 */
	private int type;
	private View actionButton;

	public AccountSettingsRowBean(int type, String name) {
		this.type = type;
		this.name = name;
	}

	public AccountSettingsRowBean(int type, String name, String contentDescription) {
		this.type = type;
		this.name = name;
		this.contentDescription = contentDescription;
	}

	public AccountSettingsRowBean(int type, String name, View actionButton) {
		this.type = type;
		this.name = name;
		this.actionButton = actionButton;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public View getActionButton() {
		return actionButton;
	}

	public void setActionButton(View actionButton) {
		this.actionButton = actionButton;
	}

	public String getContentDescription() {
		return contentDescription;
	}

	public void setContentDescription(String contentDescription) {
		this.contentDescription = contentDescription;
	}
}
