/*
 * Groups the link menus: the home page's menu entries, which reuse Homepage.MenuItem, and a search
 * menu.
 */
package com.pritalia.datas.bean;

import java.util.List;

public class Links {

    private List<Homepage.MenuItem> homePage;
    private SearchMenu search;

    public SearchMenu getSearchMenu() {
        return search;
    }

    public List<Homepage.MenuItem> getHomePage() {
        return homePage;
    }
}
