/*
 * Serializable description of an event to show: a type and id, a pictogram, a banner title and
 * message, a redirection given by type, link and call-to-action label, interstitial title,
 * subtitle and message, and an animation. Every field is a String, so default Java serialization
 * handles an instance as is. No serialVersionUID is declared, so the runtime derives one from the
 * class structure. Adding or removing a field changes that value and stops older serialized
 * instances from being read back.
 */
package com.pritalia.datas.bean.LPE;

import java.io.Serializable;

public class LPELastEvent implements Serializable {
    /**
     * type has a getter but no setter, so unlike id it can only be filled from outside this class.
     */
    private String type;
    private String id;
    private String picto;
    private String bannerTitle;
    private String bannerMessage;
    /**
     * redirectionType, redirectionLink and redirectionCTA are independent strings; nothing here
     * checks that a link is present when a type is set.
     */
    private String redirectionType;
    private String redirectionLink;
    private String redirectionCTA;
    private String interstitialTitle;
    private String interstitialSubTitle;
    private String interstitialMessage;
    private String animation;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicto() {
        return picto;
    }

    public void setPicto(String picto) {
        this.picto = picto;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public String getBannerMessage() {
        return bannerMessage;
    }

    public void setBannerMessage(String bannerMessage) {
        this.bannerMessage = bannerMessage;
    }

    public String getRedirectionType() {
        return redirectionType;
    }

    public void setRedirectionType(String redirectionType) {
        this.redirectionType = redirectionType;
    }

    public String getRedirectionLink() {
        return redirectionLink;
    }

    public void setRedirectionLink(String redirectionLink) {
        this.redirectionLink = redirectionLink;
    }

    public String getRedirectionCTA() {
        return redirectionCTA;
    }

    public void setRedirectionCTA(String redirectionCTA) {
        this.redirectionCTA = redirectionCTA;
    }

    public String getInterstitialTitle() {
        return interstitialTitle;
    }

    public void setInterstitialTitle(String interstitialTitle) {
        this.interstitialTitle = interstitialTitle;
    }

    public String getInterstitialSubTitle() {
        return interstitialSubTitle;
    }

    public void setInterstitialSubTitle(String interstitialSubTitle) {
        this.interstitialSubTitle = interstitialSubTitle;
    }

    public String getInterstitialMessage() {
        return interstitialMessage;
    }

    public void setInterstitialMessage(String interstitialMessage) {
        this.interstitialMessage = interstitialMessage;
    }

    public String getAnimation() {
        return animation;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }
}
