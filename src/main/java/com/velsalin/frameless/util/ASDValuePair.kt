/*
 * A mutable rad and scale pair that ASDLookupTable stores for each size key.
 */
package com.velsalin.frameless.util

class ASDValuePair(var rad: Double, var scale: Double) {

}
