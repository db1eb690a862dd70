package com.pritalia.datas.bean;

/**
 * A content bean that has a place on the indoor map: the map's id of that place.
 */
public class WSVisioBean extends WSBean
{
    protected String placeId;

    public WSVisioBean()
    {
    }

    public WSVisioBean(String id)
    {
        super(id);
    }

    public String getPlaceId()
    {
        return placeId;
    }
}
