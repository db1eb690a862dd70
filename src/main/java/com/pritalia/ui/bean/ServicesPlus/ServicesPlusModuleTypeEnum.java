/*
 * Module layout kinds, each tied to a label string.
 */
package com.pritalia.ui.bean.ServicesPlus;

public enum ServicesPlusModuleTypeEnum {

	FIXED("fixed"),
	SCROLLABLE("scrollable"),
	UNKNOWN("unknown");

	private String label;

	private ServicesPlusModuleTypeEnum(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Exact, case-sensitive label lookup: "fixed" gives FIXED, while null, "Fixed" or any unlisted
	 * string gives UNKNOWN.
	 */
	public static ServicesPlusModuleTypeEnum getEnumByType(String type) {
		if (type == null) {
			return UNKNOWN;
		}
		for (ServicesPlusModuleTypeEnum moduleType : values()) {
			if (moduleType.label.equals(type)) {
				return moduleType;
			}
		}
		return UNKNOWN;
	}
}
