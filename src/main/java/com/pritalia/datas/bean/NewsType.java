/*
 * Kinds of news item, each tied to a numeric code that getByCode maps back, with UNKNOWN as the
 * fallback for any unlisted code. The codes run 0 to 6, then 10, and UNKNOWN uses -1.
 */
package com.pritalia.datas.bean;

public enum NewsType {

    PROMOTIONS(0),
    EVENT(1),
    NEWS(2),
    FIDELITY_OFFERS(3),
    VIP_FIDELITY_OFFERS(4),
    GEOLOCATED_EVENT(5),
    COUPONING(6),
    BB_APPOINTMENT(10),
    UNKNOWN(-1);

    private int code;

    NewsType(int code) {
        this.code = code;
    }

    /**
     * Linear scan over all values. A code of 7 matches nothing and falls through to UNKNOWN, and a
     * code of -1 gives UNKNOWN through its own entry.
     */
    public static NewsType getByCode(int code) {
        for (NewsType t : NewsType.values()) {
            if (t.getCode() == code) return t;
        }
        return UNKNOWN;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns a label only for UNKNOWN; every other type gives null.
     */
    public String toStringGA() {
        switch (this) {
            case UNKNOWN:
                return "Unknown";
        }
        return null;
    }

    /**
     * Three types have readable labels; all others fall back to the constant's name, so PROMOTIONS
     * prints as PROMOTIONS.
     */
    @Override
    public String toString() {
        switch (this) {
            case EVENT:
                return "center news";
            case NEWS:
                return "news";
            case GEOLOCATED_EVENT:
                return "geolocated event";
            default:
                return this.name();
        }
    }
}
