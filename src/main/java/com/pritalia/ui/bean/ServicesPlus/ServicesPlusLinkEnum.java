/*
 * Link kinds, each tied to a lowercase label string.
 */
package com.pritalia.ui.bean.ServicesPlus;

public enum ServicesPlusLinkEnum {

	IN_APP("inapp"),
	WEBVIEW("webview"),
	OTHER("other"),
	UNKNOWN("unknown");

	private String label;

	private ServicesPlusLinkEnum(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Exact, case-sensitive label match; null or no match gives UNKNOWN, so "WebView" yields
	 * UNKNOWN.
	 */
	public static ServicesPlusLinkEnum getEnumByType(String type) {
		if (type == null) {
			return UNKNOWN;
		}
		for (ServicesPlusLinkEnum linkType : values()) {
			if (linkType.label.equals(type)) {
				return linkType;
			}
		}
		return UNKNOWN;
	}
}
