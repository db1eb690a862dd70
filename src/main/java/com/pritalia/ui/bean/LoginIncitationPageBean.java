package com.pritalia.ui.bean;

import android.graphics.drawable.Drawable;

/**
 * One page of the login incitation pager: its picture, texts and optional background.
 */
public class LoginIncitationPageBean {

    private final int imageResource;
    private final String title;
    private final String subtitle;
    private final Drawable backgroundImage;

    public LoginIncitationPageBean(int imageResource, String title, String subtitle, Drawable backgroundImage) {
        this.imageResource = imageResource;
        this.title = title;
        this.subtitle = subtitle;
        this.backgroundImage = backgroundImage;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Drawable getBackgroundImage() {
        return backgroundImage;
    }
}
