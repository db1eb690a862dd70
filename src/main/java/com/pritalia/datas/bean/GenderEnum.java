package com.pritalia.datas.bean;

public enum GenderEnum {

    MALE("male"),

    FEMALE("female");

    private final String label;

    GenderEnum(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
