package com.pritalia.datas.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A service of the services space: a page (type 0), a page of buttons (type 1) or a choice of links (type 2).
 */
public class ServicesSpaceService implements Serializable
{
    int id;
    int type;
    String title;
    String content;
    String buttonName;
    String url;
    List<BoutonEspaceService> buttons;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getUrl() {
        return url;
    }

    public List<BoutonEspaceService> getButtons() {
        return buttons;
    }
}
