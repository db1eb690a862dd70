package com.pritalia.datas.bean;

/** Status of an existing customer account, as the orchestrator gives it in a sign-up error. */
public enum StatusEnum {

    PARTIAL("partial");

    private final String label;

    StatusEnum(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
