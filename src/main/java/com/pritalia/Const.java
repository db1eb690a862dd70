package com.pritalia;

public final class Const {

    /** Colours of the pull-to-refresh spinners. */
    public static final int[] REFRESH_LAYOUT_COLORS = {
        android.R.color.holo_blue_dark, android.R.color.holo_blue_light
    };

    /** A colour given by the content API: #RRGGBB or #AARRGGBB. */
    public static final String REGEX_RGB_ARGB = "^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$";

    /**
     * The app's environments (flavours). {@code toString()} is the build type of that environment in this build:
     * "release" for the environment named by the system property {@code pritalia.buildType} (a release build of it),
     * "debug" for the others, so that a build without the property is a debug build of every environment.
     */
    public enum BuildType {
        DEV, PO, RECETTE, PROD;

        @Override
        public String toString() {
            return name().equalsIgnoreCase(System.getProperty("pritalia.buildType", "")) ? "release" : "debug";
        }
    }

    /**
     * Base URL of one of the app's own backends ({@code accounts}, {@code loyalty}, {@code queue}, {@code giftcard},
     * {@code salesforce}, {@code proxy}, {@code logger}, {@code lux}): the system property
     * {@code pritalia.url.<backend>}, else the backend's folder of the server {@code pritalia.server}; the run and the
     * tests set them to the stand-ins on this machine.
     */
    public static String baseUrl(String backend) {
        return System.getProperty("pritalia.url." + backend, System.getProperty("pritalia.server") + backend + "/");
    }

    private Const() {
    }
}
