package com.pritalia.datas.bean;

import java.util.List;
import java.util.Objects;

/**
 * A filter of the map landing page (a store category, a service): the map places it shows and whether it is chosen.
 */
public class MapLandingSubItem {

    private final String id;
    private final String origin;
    private final String name;
    private final String icon;
    private final List<String> locations;
    private final String genericName;
    private boolean selected;

    public MapLandingSubItem(String id, String origin, String name, String icon, List<String> locations, String genericName) {
        this(id, origin, name, icon, locations, genericName, false);
    }

    public MapLandingSubItem(String id, String origin, String name, String icon, List<String> locations, String genericName,
            boolean selected) {
        this.id = id;
        this.origin = origin;
        this.name = name;
        this.icon = icon;
        this.locations = locations;
        this.genericName = genericName;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getOrigin() {
        return origin;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getLocations() {
        return locations;
    }

    public String getGenericName() {
        return genericName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The same filter: same id from the same list. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MapLandingSubItem)) {
            return false;
        }
        MapLandingSubItem other = (MapLandingSubItem) o;
        return Objects.equals(id, other.id) && Objects.equals(origin, other.origin);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, origin);
    }
}
