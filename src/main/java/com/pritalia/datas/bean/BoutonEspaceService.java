package com.pritalia.datas.bean;

import java.io.Serializable;

/**
 * A button of a service of the services space: a title, an icon and the link it opens.
 */
public class BoutonEspaceService implements Serializable
{
    String title;
    String icon;
    String url;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
