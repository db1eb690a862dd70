/*
 * Subclasses NaoServiceManager with an empty body, inheriting all its behavior unchanged.
 */
package com.telmeno.sample;

import com.telmeno.naosdk.managers.NaoServiceManager;

public class PSNaoService extends NaoServiceManager {
}
