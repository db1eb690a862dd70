package com.telmeno.naosdk.api.external;

/**
 * A rule of a {@link NaoAlert} (the trigger kind and the region it watches).
 */
public final class NAOAlertRule {
    final TALERTRULE rule;
    final int regionId;

    public NAOAlertRule(TALERTRULE rule, int regionId) {
        this.rule = rule;
        this.regionId = regionId;
    }

    public TALERTRULE getRule() {
        return rule;
    }

    public int getRegionId() {
        return regionId;
    }
}
