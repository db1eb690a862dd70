/*
 * A read-only pair of building and floor IDs; both null means outside.
 */
package com.renlevex.visiomoveessential.model;

public class VMESceneContext {
    private String buildingID = null;
    private String floorID    = null;

    public VMESceneContext() {
    }

    public VMESceneContext(final String buildingID, final String floorID) {
        this.buildingID = buildingID;
        this.floorID    = floorID;
    }

    /**
     * A context with only one of the two IDs set counts as inside.
     */
    public boolean isOutside() {
        return (this.buildingID == null) && (this.floorID == null);
    }

    public String getBuildingID() {
        return this.buildingID;
    }

    public String getFloorID() {
        return this.floorID;
    }

    public boolean equals(final VMESceneContext other) {
        // Each ID matches when both are the same reference, including both null, or equal by
        // value; for example ("B1", null) equals ("B1", null) but not ("B1", "F2"). This overloads
        // rather than overrides Object.equals, so collections that call equals(Object) still
        // compare by identity.
        return (this.getBuildingID() == other.getBuildingID()
                || (this.getBuildingID() != null && this.getBuildingID().equals(other.getBuildingID())))
                && (this.getFloorID() == other.getFloorID() ||
                (this.getFloorID() != null && this.getFloorID().equals(other.getFloorID())));
    }

    @Override
    public String toString() {
        String classname = this.getClass().getSimpleName();
        if (this.isOutside()) {
            return classname + "{Outside}";
        }
        return classname + "{Building ID=" + this.getBuildingID() + ", Floor ID=" + this.getFloorID() + "}";
    }
}
