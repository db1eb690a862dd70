package com.renlevex.visiomoveessential.interfaces;

import com.renlevex.visiomoveessential.model.VMECameraHeadingCurrent;
import com.renlevex.visiomoveessential.model.VMECameraHeadingPOI;
import com.renlevex.visiomoveessential.model.VMECameraHeadingValue;
import com.renlevex.visiomoveessential.model.VMEPosition;
import com.renlevex.visiomoveessential.model.VMESceneUpdateVenue;
import com.renlevex.visiomoveessential.model.VMEViewMode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Camera and scene requests are value objects built here and passed to animateCamera,
 * updateCamera, animateScene and updateScene.
 */
public interface VMEMapInterface {

    /**
     * Interface for handling the camera heading.
     *
     * @see {@link VMECameraHeadingCurrent}
     * @see {@link VMECameraHeadingPOI}
     * @see {@link VMECameraHeadingValue}
     */
    class CameraHeading {

        /**
         * Protected, so only subclasses can be instantiated. Callers use the static factories
         * below.
         */
        protected CameraHeading() {
        }

        /**
         * Heading type to maintain the current heading.
         */
        public static CameraHeading newCurrent() {
            // Each call returns a new instance.
            return new VMECameraHeadingCurrent();
        }

        /**
         * Heading type to make the camera follow a POI.
         *  @param placeId POI to follow.
         */
        public static CameraHeading newPlaceID(String placeId) {
            return new VMECameraHeadingPOI(placeId);
        }

        /**
         * Heading type to impose a specific heading for the camera.
         *
         * @param heading value of the heading.
         */
        public static CameraHeading newHeading(float heading) {
            return new VMECameraHeadingValue(heading);
        }

    }

    /**
     * Scene updates.
     *
     * @see {@link VMESceneUpdateVenue}
     */
    class SceneUpdate {

        protected SceneUpdate() {
        }

        /**
         * Update the view mode to the current floor
         */
        public static SceneUpdate newViewMode(VMEViewMode viewMode) {
            // Passes null for both the building and the floor, so only the view mode is given.
            return new VMESceneUpdateVenue(viewMode, null, null);
        }

        /**
         * Update the building and view mode.
         */
        public static SceneUpdate newViewModeBuildingID(VMEViewMode viewMode, String buildingID) {
            // The floor is left null, so only the view mode and building are given.
            return new VMESceneUpdateVenue(viewMode, buildingID, null);
        }

        /**
         * Update the floor and view mode.
         */
        public static SceneUpdate newViewModeFloorID(VMEViewMode viewMode, String floorID) {
            // The building is left null, so only the view mode and floor are given.
            return new VMESceneUpdateVenue(viewMode, null, floorID);
        }
    }

    /**
     * CameraUpdates.
     */
    class CameraUpdate {

        /**
         * Wildcard type, so the list can carry String ids or VMEPosition values.
         */
        private List<?> targets;
        private VMEViewMode viewMode;
        private CameraHeading heading;
        private int paddingTop;
        private int paddingBottom;
        private int paddingLeft;
        private int paddingRight;
        private double minAltitude;
        private double maxAltitude;

        /**
         * Copies each field from the builder, so later setter calls on the same builder do not
         * change this update. The targets list is the exception: the same list object is shared
         * with the builder.
         */
        protected CameraUpdate(Builder builder) {
            targets = builder.targets;
            viewMode = builder.viewMode;
            heading = builder.heading;
            minAltitude = builder.minAltitude;
            maxAltitude = builder.maxAltitude;
            paddingBottom = builder.paddingBottom;
            paddingTop = builder.paddingTop;
            paddingLeft = builder.paddingLeft;
            paddingRight = builder.paddingRight;
        }

        /**
         * @deprecated use CameraUpdate.Builder().build() instead.
         */
        @Deprecated
        public static CameraUpdate newReset() {
            // Equal to an update built with every Builder default.
            return new Builder().build();
        }

        /**
         * @deprecated use CameraUpdate.Builder().setHeading(heading).build() instead.
         */
        @Deprecated
        public static CameraUpdate newResetHeading(CameraHeading heading) {
            return new Builder().setHeading(heading).build();
        }

        /**
         * @deprecated use CameraUpdate.Builder().setViewMode(viewMode).setHeading(heading).build() instead.
         */
        @Deprecated
        public static CameraUpdate newViewModeHeading(VMEViewMode viewMode, CameraHeading heading) {
            return new Builder().setViewMode(viewMode).setHeading(heading).build();
        }

        /**
         * @deprecated use CameraUpdate.Builder().setViewMode(viewMode).setTargets(Arrays.asList(buildingID)).setHeading(heading).build() instead.
         */
        @Deprecated
        public static CameraUpdate newViewModeHeadingBuildingID(VMEViewMode viewMode, CameraHeading heading, String buildingID) {
            // The building id becomes the only entry of targets. Arrays.asList gives a fixed-size
            // list, and a null id yields a one-element list holding null, not an empty list.
            return new Builder().setViewMode(viewMode).setTargets(Arrays.asList(buildingID)).setHeading(heading).build();
        }

        /**
         * @deprecated use CameraUpdate.Builder().setViewMode(viewMode).setTargets(Arrays.asList(floorID)).setHeading(heading).build() instead.
         */
        @Deprecated
        public static CameraUpdate newViewModeHeadingFloorID(VMEViewMode viewMode, CameraHeading heading, String floorID) {
            // As above, the floor id becomes the only target in a fixed-size list, and a null id
            // is kept as a null entry.
            return new Builder().setViewMode(viewMode).setTargets(Arrays.asList(floorID)).setHeading(heading).build();
        }

        /**
         * @deprecated use CameraUpdate.Builder().setTargets(Arrays.asList(placeID)).build() instead.
         */
        @Deprecated
        public static CameraUpdate newPlaceID(String placeID) {
            return new Builder().setTargets(Arrays.asList(placeID)).build();
        }

        /**
         * @deprecated use CameraUpdate.Builder().setTargets(Arrays.asList(placeID)).setHeading(heading)
         *                 .setPaddingTop(paddingTop).setPaddingBottom(paddingBottom)
         *                 .setPaddingLeft(paddingLeft).setPaddingRight(paddingRight).build() instead.
         */
        @Deprecated
        public static CameraUpdate newPlaceIDHeadingPadding(String placeID, CameraHeading heading, int paddingTop, int paddingBottom, int paddingLeft, int paddingRight) {
            return new Builder().setTargets(Arrays.asList(placeID)).setHeading(heading)
                    .setPaddingTop(paddingTop).setPaddingBottom(paddingBottom)
                    .setPaddingLeft(paddingLeft).setPaddingRight(paddingRight).build();
        }

        /**
         * @deprecated use CameraUpdate.Builder().setTargets(positions).setHeading(heading)
         *                 .setPaddingTop(paddingTop).setPaddingBottom(paddingBottom)
         *                 .setPaddingLeft(paddingLeft).setPaddingRight(paddingRight).build() instead.
         */
        @Deprecated
        public static CameraUpdate newPositionsHeadingPadding(List<VMEPosition> positions, CameraHeading heading, int paddingTop, int paddingBottom, int paddingLeft, int paddingRight) {
            // The caller's list is stored as is, not copied, so later changes to it show in the
            // update.
            return new Builder().setTargets(positions).setHeading(heading)
                    .setPaddingTop(paddingTop).setPaddingBottom(paddingBottom)
                    .setPaddingLeft(paddingLeft).setPaddingRight(paddingRight).build();
        }

        /**
         * @deprecated use CameraUpdate.Builder().setTargets(Arrays.asList(position)).setHeading(heading)
         *                 .setMinAltitude(minAltitude).setMaxAltitude(maxAltitude).build() instead.
         */
        @Deprecated
        public static CameraUpdate newPositionsHeadingAltitude(VMEPosition position, CameraHeading heading, double minAltitude, double maxAltitude) {
            // A single position is wrapped into a one-element fixed-size list.
            return new Builder().setTargets(Arrays.asList(position)).setHeading(heading)
                    .setMinAltitude(minAltitude).setMaxAltitude(maxAltitude).build();
        }

        /**
         * builder for {@link CameraUpdate}.
         */
        public static class Builder {

            /**
             * Defaults are no targets, unknown view mode, current heading, zero padding and NaN
             * altitudes. Collections.emptyList is immutable and shared.
             */
            private List<?> targets = Collections.emptyList();
            private VMEViewMode viewMode = VMEViewMode.UNKNOWN;
            /**
             * Each builder gets its own current-heading object.
             */
            private CameraHeading heading = CameraHeading.newCurrent();
            private int paddingTop = 0;
            private int paddingBottom = 0;
            private int paddingLeft = 0;
            private int paddingRight = 0;
            /**
             * NaN until set. Test with Double.isNaN, since NaN == NaN is false.
             */
            private double minAltitude = Double.NaN;
            private double maxAltitude = Double.NaN;

            public Builder setTargets(List<?> targets) {
                // Stores the reference with no copy and no null check, so setTargets(null)
                // replaces the empty default with null.
                this.targets = targets;
                return this;
            }

            public Builder setViewMode(VMEViewMode viewMode) {
                this.viewMode = viewMode;
                return this;
            }

            public Builder setHeading(CameraHeading heading) {
                // No null check, so a null heading replaces the current-heading default.
                this.heading = heading;
                return this;
            }

            public Builder setMinAltitude(double minAltitude) {
                // Not compared with the maximum; a minimum above the maximum is stored as given.
                this.minAltitude = minAltitude;
                return this;
            }

            public Builder setMaxAltitude(double maxAltitude) {
                this.maxAltitude = maxAltitude;
                return this;
            }

            /**
             * Padding values are not range checked, so negatives are stored as given.
             */
            public Builder setPaddingTop(int paddingTop) {
                this.paddingTop = paddingTop;
                return this;
            }

            public Builder setPaddingBottom(int paddingBottom) {
                this.paddingBottom = paddingBottom;
                return this;
            }

            public Builder setPaddingLeft(int paddingLeft) {
                this.paddingLeft = paddingLeft;
                return this;
            }

            public Builder setPaddingRight(int paddingRight) {
                this.paddingRight = paddingRight;
                return this;
            }

            public CameraUpdate build() {
                // Each call yields a new CameraUpdate, so the builder can be reused and changed
                // afterwards.
                return new CameraUpdate(this);
            }
        }

        public List<?> getTargets() {
            // Returns the stored list itself, which may be a caller-owned list or the immutable
            // empty default.
            return targets;
        }

        public VMEViewMode getViewMode() {
            return viewMode;
        }

        public CameraHeading getHeading() {
            return heading;
        }

        public int getPaddingTop() {
            return paddingTop;
        }

        public int getPaddingBottom() {
            return paddingBottom;
        }

        public int getPaddingLeft() {
            return paddingLeft;
        }

        public int getPaddingRight() {
            return paddingRight;
        }

        public double getMinAltitude() {
            // NaN when no minimum was set.
            return minAltitude;
        }

        public double getMaxAltitude() {
            return maxAltitude;
        }
    }

    /**
     * Animate the camera.
     *
     * @param cameraUpdate the change that should be applied to the camera.
     *                     To specify camera placement (position and rotation), set the following 2 parameters :
     *                     - targets : to center on a place / area / position on the map.
     *                           * targets = place_id: String  / area_id / coordinates: Position / Position[]
     *                     - heading : to orient the camera according to an heading value or to the current heading of a place.
     *                           * heading = current / place_id / angle value
     *                     Note: if you set targets as a Position[], the camera is oriented along westeast/southnorth
     *                           according to the max/min coordinates of the positions
     *
     *                     To specify camera viewMode :
     *                     - viewMode = plan / visio / unknown
     *
     *                     To specify camera padding values :
     *                     - paddingTop :
     *                     - paddingBottom :
     *                     - paddingLeft :
     *                     - paddingRight :
     */
    void animateCamera(CameraUpdate cameraUpdate);

    /**
     * Animate the scene.
     *
     * @param sceneUpdate the change that should be applied to the scene.
     *                    To specify scene placement (viewMode, buildingID, floorID), set the following 3 parameters :
     *                    - viewMode = plan / visio / unknown
     *                    - buildingID = buildingID String
     *                    - floorID = floorID String
     */
    void animateScene(SceneUpdate sceneUpdate);

    /**
     * Update the camera.
     *
     * @param cameraUpdate the change that should be applied to the camera.
     *                     To specify camera placement (position and rotation), set the following 2 parameters :
     *                     - targets : to center on a place / area / position on the map.
     *                           * targets = place_id: String  / area_id / coordinates: Position / Position[]
     *                     - heading : to orient the camera according to an heading value or to the current heading of a place.
     *                           * heading = current / place_id / angle value
     *                     Note: if you set targets as a Position[], the camera is oriented along westeast/southnorth
     *                           according to the max/min coordinates of the positions
     *
     *                     To specify camera viewMode :
     *                     - viewMode = plan / visio / unknown
     *
     *                     To specify camera padding values :
     *                     - paddingTop :
     *                     - paddingBottom :
     *                     - paddingLeft :
     *                     - paddingRight :
     */
    void updateCamera(CameraUpdate cameraUpdate);

    /**
     * Update the scene.
     *
     * @param sceneUpdate the change that should be applied to the scene.
     *                    To specify scene placement (viewMode, buildingID, floorID), set the following 3 parameters :
     *                    - viewMode = plan / visio / unknown
     *                    - buildingID = buildingID String
     *                    - floorID = floorID String
     */
    void updateScene(SceneUpdate sceneUpdate);

    /**
     * Animate the camera over the given duration.
     *
     * @param cameraUpdate the change that should be applied to the camera.
     *                     To specify camera placement (position and rotation), set the following 2 parameters :
     *                     - targets : to center on a place / area / position on the map.
     *                           * targets = place_id: String  / area_id / coordinates: Position / Position[]
     *                     - heading : to orient the camera according to an heading value or to the current heading of a place.
     *                           * heading = current / place_id / angle value
     *                     Note: if you set targets as a Position[], the camera is oriented along westeast/southnorth
     *                           according to the max/min coordinates of the positions
     *
     *                     To specify camera viewMode :
     *                     - viewMode = plan / visio / unknown
     *
     *                     To specify camera padding values :
     *                     - paddingTop :
     *                     - paddingBottom :
     *                     - paddingLeft :
     *                     - paddingRight :
     * @param duration    the expected duration of the camera movement.
     * @param callback    notified when the animation has finished.
     */
    void animateCamera(CameraUpdate cameraUpdate, float duration, VMEAnimationCallback callback);
}
