/*
 * Carries a request to locate a place on the map in a named signal, holding a receiver id, a
 * title, and an optional styler and filter. Four constructors cover each mix of styler and filter,
 * and any part the sender leaves out is set to null, so a reader of the signal must check both
 * before use.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.utils.VMELocatePlaceFilter;
import com.renlevex.visiomoveessential.utils.VMELocatePlaceStyler;

import java.util.UUID;

/**
 * Request a POI on the Map.
 *
 */
@Signal(name = VMELocatePlaceRequestSignal.SIGNAL_NAME)
public class VMELocatePlaceRequestSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "LocatePlaceRequest";
    /**
     * Identifies the receiver the request is meant for; stored as given, null included.
     */
    public UUID mReceiverId;
    public String mTitle;
    public VMELocatePlaceStyler mStyler;
    /**
     * Null unless a constructor taking a filter was used.
     */
    public VMELocatePlaceFilter mFilter;

    /**
     * No-argument form leaves all four fields null.
     */
    public VMELocatePlaceRequestSignal() {}

    public VMELocatePlaceRequestSignal(final UUID receiverId, final String title) {
        mReceiverId = receiverId;
        mTitle = title;
        mStyler = null;
        mFilter = null;
    }

    public VMELocatePlaceRequestSignal(final UUID receiverId, final String title,
                                       final VMELocatePlaceStyler styler) {
        mReceiverId = receiverId;
        mTitle = title;
        mStyler = styler;
        mFilter = null;
    }

    public VMELocatePlaceRequestSignal(final UUID receiverId, final String title,
                                       final VMELocatePlaceFilter filter) {
        mReceiverId = receiverId;
        mTitle = title;
        mStyler = null;
        mFilter = filter;
    }

    /**
     * Sets every field from its arguments; the three shorter constructors match this one with null
     * passed for the styler, the filter or both.
     */
    public VMELocatePlaceRequestSignal(final UUID receiverId, final String title,
                                       final VMELocatePlaceStyler styler,
                                       final VMELocatePlaceFilter filter) {
        mReceiverId = receiverId;
        mTitle = title;
        mStyler = styler;
        mFilter = filter;
    }
}
