/*
 * Maps the origin labels stored on a user to constants and decides whether an origin counts as
 * site-based. Matching on labels is exact and case-sensitive.
 */
package com.pritalia.datas.bean;

import com.pritalia.ui.utils.StringUtils;

public enum OriginEnum
{
    EMAIL("email"),

    FACEBOOK("facebook"),

    SITE("site"),

    GOOGLE("google"),

    UNDEFINED("undefined"),

    TWITTER("twitter"),

    PARTIAL("partial");

    private String label;

    OriginEnum(String label)
    {
        this.label = label;
    }

    /**
     * Scans the values in declaration order. A null or unknown label gives null, not UNDEFINED, so
     * callers must handle null.
     */
    public static OriginEnum getEnumByLabel(String label)
    {
        if (label == null)
        {
            return null;
        }

        for (OriginEnum oe : OriginEnum.values())
        {
            if (oe.getLabel().equals(label))
            {
                return oe;
            }
        }

        return null;
    }

    public String getLabel()
    {
        return label;
    }

    /**
     * Whether the user's origin is the site, email or partial
     */
    public static boolean isFromSite(User user)
    {
        // Only "site", "email" and "partial" qualify. For example, "facebook", "Site" or an empty
        // origin all give false.
        return user != null && !StringUtils.isEmpty(user.getOrigin()) &&
                (SITE.getLabel().equals(user.getOrigin()) ||
                EMAIL.getLabel().equals(user.getOrigin()) ||
                PARTIAL.getLabel().equals(user.getOrigin()));
    }
}
