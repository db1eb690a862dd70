/*
 * Declares two server types, each carrying a text label equal to its constant name.
 */
package com.prinedor.instantdeals.utils;

public enum ServerTypeEnum {
    FID("FID"),
    PAS("PAS");

    private String label;

    ServerTypeEnum(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
