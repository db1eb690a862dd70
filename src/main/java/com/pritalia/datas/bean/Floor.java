package com.pritalia.datas.bean;

/**
 * A floor of the centre's map: its id on the map and its label
 */
public class Floor {

    private final String id;
    private final String label;

    public Floor(String id, String label) {
        this.id = id;
        this.label = label;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
