/*
 * Groups search menu items into a major list and a minor list, which the getters expose as major
 * and minor menus. There are no setters, so both lists stay null unless a subclass, same-package
 * code or reflection assigns them.
 */
package com.pritalia.datas.bean;

import java.util.List;

public class SearchMenu
{
    protected List<Item> majors;
    protected List<Item> minors;

    public List<Item> getMajorMenus()
    {
        return majors;
    }

    public List<Item> getMinorMenus()
    {
        return minors;
    }
    /**
     * Item is a non-static inner class, so creating one directly needs an enclosing SearchMenu
     * instance.
     */
    public class Item
    {
        protected String genericName;
        protected String name;
        protected String url;
        protected String image;

        public String getGenericName()
        {
            return genericName;
        }

        public String getName()
        {
            return name;
        }

        public String getUrl()
        {
            return url;
        }

        public String getImage()
        {
            return image;
        }
    }
}
