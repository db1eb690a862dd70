/*
 * Empty CameraHeading subtype that callers distinguish only by type.
 */
package com.renlevex.visiomoveessential.model;

import com.renlevex.visiomoveessential.interfaces.VMEMapInterface;

public class VMECameraHeadingCurrent extends VMEMapInterface.CameraHeading {
}
