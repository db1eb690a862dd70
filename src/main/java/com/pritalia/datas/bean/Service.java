package com.pritalia.datas.bean;

/**
 * A service of the centre as the map's itinerary list shows it: name, level and pictures
 */
public class Service extends WSVisioBean
{
    protected String mAreaLevel;
    protected String mVisual;
    protected String mVisualOn;
    protected String mVisualOff;
    protected boolean mFid;

    public Service(String id)
    {
        super(id);
    }

    public String getAreaLevel()
    {
        return mAreaLevel;
    }

    public void setAreaLevel(String areaLevel)
    {
        mAreaLevel = areaLevel;
    }

    public void setVisual(String visual)
    {
        mVisual = visual;
    }

    public String getVisualOn()
    {
        return mVisualOn;
    }

    public void setVisualOn(String visualOn)
    {
        mVisualOn = visualOn;
    }

    public String getVisualOff()
    {
        return mVisualOff;
    }

    public void setVisualOff(String visualOff)
    {
        mVisualOff = visualOff;
    }

    public boolean isFid()
    {
        return mFid;
    }
}
