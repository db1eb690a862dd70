package com.pritalia.datas.bean;

import java.util.List;

/**
 * A content bean that has a place on the indoor map: the map's id of that place.
 */
public class WSVisioBean extends WSBean
{
    protected List<String> locations;
    protected String placeId;

    public WSVisioBean()
    {
    }

    public WSVisioBean(String id)
    {
        super(id);
    }

    public List<String> getLocations()
    {
        return locations;
    }

    public String getPlaceId()
    {
        return placeId;
    }

    /** The map places of the bean; the first one is its place. */
    public void setLocations(List<String> locations)
    {
        this.locations = locations;
        placeId = locations == null || locations.isEmpty() ? null : locations.get(0);
    }
}
