package com.prinedor.proxyclient.model.remote;

/** A list item sorted by name (Kotlin subclasses call both {@code setSortableName} and {@code sortableName =}). */
public class SortableObject {

    private String sortableName;

    public String getSortableName() {
        return sortableName;
    }

    public void setSortableName(String sortableName) {
        this.sortableName = sortableName;
    }
}
