package com.telmeno.naosdk.fota;

/**
 * A beacon configuration mission offered by the server.
 */
public final class BeaconConfMission {
    final int id;
    final String name;

    public BeaconConfMission(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
