package com.pritalia.datas.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The services space of the mall: where it is, how to call it, its style and the actions of its action bar.
 */
public class ServicesSpaceArea implements Serializable
{
    public static final String ACTION_CALL = "call";
    public static final String ACTION_MEETME = "meetme";

    String placeId;
    String phoneNumber;
    String style;
    List<ServicesSpaceActions> actions;

    public String getPlaceId() {
        return placeId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getStyle() {
        return style;
    }

    public List<ServicesSpaceActions> getActions() {
        return actions;
    }

    public static class ServicesSpaceActions implements Serializable
    {
        String actionId;
        boolean enable;

        public String getActionId() {
            return actionId;
        }

        public boolean isEnable() {
            return enable;
        }
    }
}
