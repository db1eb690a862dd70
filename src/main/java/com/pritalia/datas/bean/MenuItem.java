package com.pritalia.datas.bean;

import android.content.Context;

import com.pritalia.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MenuItem {

    private String name;
    private String genericName;
    private String url;
    private String image;
    private String parentId;
    private String target;
    private boolean needConnection;

    public MenuItem(Context context, String target, int nameId, boolean needConnection) {
        this.target = target;
        this.name = context.getResources().getString(nameId);
        this.url = context.getResources().getString(R.string.app_scheme) + "://menu?target=" + target;
        this.needConnection = needConnection;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Falls back to the display name when no generic name is set.
     */
    public String getGenericName() {
        return genericName != null ? genericName : name;
    }

    public void setGenericName(String genericName) {
        this.genericName = genericName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTarget() {
        if (target == null) {
            String pattern = "^.*target=([^&]*)&?.*$";
            Matcher matcher = Pattern.compile(pattern).matcher(url);
            if (matcher.matches()) {
                target = matcher.group(1);
            }
        }
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public boolean isNeedConnection() {
        return needConnection;
    }

    public void setNeedConnection(boolean needAuth) {
        this.needConnection = needAuth;
    }

    public String getDetails() {
        String[] tmp = this.url.split("=");
        if (tmp.length >= 3) {
            return tmp[2];
        } else {
            return "";
        }
    }

    /**
     * Compares targets through getTarget, so the comparison may fill the cached target of either
     * entry first.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MenuItem menuItem = (MenuItem) o;
        String thisTarget = getTarget();
        String otherTarget = menuItem.getTarget();

        return thisTarget != null ? thisTarget.equals(otherTarget) : otherTarget == null;

    }

    @Override
    public int hashCode() {
        String thisTarget = getTarget();
        return thisTarget != null ? thisTarget.hashCode() : 0;
    }
}
