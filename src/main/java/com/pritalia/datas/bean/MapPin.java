/*
 * Plain holder for a map pin tied to an escalator: the layer it starts from, the layer it leads
 * to, its id, whether it goes up, and its VgPosition. Every field has a getter and a setter, and
 * nothing is checked or derived.
 */
package com.pritalia.datas.bean;

import com.renlevex.libVisioMove.VgPosition;

public class MapPin {
    private String layerNameOrigin;
    private String layerNameDestination;
    private String escalatorId;
    private boolean isUp;
    private VgPosition position;

    /**
     * The escalator id comes third in the arguments but is assigned last; the order of assignments
     * does not matter because none reads another.
     */
    public MapPin(String layerNameOrigin, String layerNameDestination, String escalatorId, boolean isUp, VgPosition position) {
        this.layerNameOrigin = layerNameOrigin;
        this.layerNameDestination = layerNameDestination;
        this.isUp = isUp;
        this.position = position;
        this.escalatorId = escalatorId;
    }

    public boolean isUp() {
        return isUp;
    }

    public void setUp(boolean up) {
        isUp = up;
    }

    public VgPosition getPosition() {
        return position;
    }

    public void setPosition(VgPosition position) {
        this.position = position;
    }

    public String getLayerNameOrigin() {
        return layerNameOrigin;
    }

    public void setLayerNameOrigin(String layerNameOrigin) {
        this.layerNameOrigin = layerNameOrigin;
    }

    public String getLayerNameDestination() {
        return layerNameDestination;
    }

    public void setLayerNameDestination(String layerNameDestination) {
        this.layerNameDestination = layerNameDestination;
    }

    public String getEscalatorId() {
        return escalatorId;
    }

    public void setEscalatorId(String escalatorId) {
        this.escalatorId = escalatorId;
    }
}
