/*
 * Carries a loaded bundle's manifest and descriptor together as one BundleReady signal, both
 * filled in by the only constructor.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.model.VMEBundleDescriptor;
import com.renlevex.visiomoveessential.model.VMEBundleManifest;

/**
 *
 * BundleReady signal
 *
 */
@Signal(name = "BundleReady")
public class VMEBundleReadySignal extends AbstractSignal {
    //-----------------------------------------------------------------
    // Public attributes
    //-----------------------------------------------------------------
    /**
     * manifest of the bundle
     */
    public VMEBundleManifest mBundleManifest;

    /**
     * descriptor of the bundle loaded
     */
    public VMEBundleDescriptor mBundleDescriptor;

    //-----------------------------------------------------------------
    // Public constructor
    //-----------------------------------------------------------------
    public VMEBundleReadySignal(VMEBundleManifest aBundleManifest,
                                VMEBundleDescriptor aBundleDescriptor) {
        // Both references are stored as given, with no null check and no copy. A receiver
        // therefore sees the very objects the sender holds, including any later changes to them.
        mBundleManifest = aBundleManifest;
        mBundleDescriptor = aBundleDescriptor;
    }
}
