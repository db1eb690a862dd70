/*
 * Adds no state to CenterRetailer. Its type alone lets search results be sorted by instanceof into
 * the restaurant slot.
 */
package com.pritalia.datas.bean;

import com.prinedor.proxyclient.model.remote.CenterRetailer;

public class Restaurant extends CenterRetailer
{

    public Restaurant()
    {
        super();
    }

    public Restaurant(String id)
    {
        super(id);
    }
}
