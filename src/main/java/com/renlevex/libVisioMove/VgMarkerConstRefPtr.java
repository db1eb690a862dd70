/*
 * Follows the same handle pattern for a native pointer to a VgMarker. Every method forwards this
 * wrapper's address and the wrapper itself to libVisioMoveJNI, and only wrappers created with
 * ownership release native memory.
 */
package com.renlevex.libVisioMove;

    public class VgMarkerConstRefPtr{
        protected boolean swigCMemOwn;
        /**
         * Holds the native address, which becomes 0 after delete; instance methods pass it on
         * without checking it.
         */
        private long swigCPtr;
    
        /**
         * cMemoryOwn decides whether delete() frees the native object: the public constructors and
         * getNull pass true, while set passes false.
         */
        protected VgMarkerConstRefPtr(long cPtr, boolean cMemoryOwn) {
            swigCMemOwn = cMemoryOwn;
            swigCPtr = cPtr;
        }
    
        protected static long getCPtr(VgMarkerConstRefPtr obj) {
            return (obj == null) ? 0 : obj.swigCPtr;
        }
    
        @Override
        protected void finalize() {
            delete();
        }
    
        protected synchronized void delete() {
            if (swigCPtr != 0) {
                if (swigCMemOwn) {
                    swigCMemOwn = false;
                    libVisioMoveJNI.delete_VgMarkerConstRefPtr(swigCPtr);
                }
                swigCPtr = 0;
            }
        }
        public VgMarkerConstRefPtr() {
            this(libVisioMoveJNI.new_VgMarkerConstRefPtr__SWIG_0(), true);
        }
    
        public VgMarkerConstRefPtr(VgMarker p) {
            this(libVisioMoveJNI.new_VgMarkerConstRefPtr__SWIG_1(VgMarker.getCPtr(p), p), true);
        }
    
        /**
         * Copies through the native side from mp's address; a null mp yields a zero address.
         */
        public VgMarkerConstRefPtr(VgMarkerConstRefPtr mp) {
            this(libVisioMoveJNI.new_VgMarkerConstRefPtr__SWIG_2(VgMarkerConstRefPtr.getCPtr(mp), mp), true);
        }
    
        public static VgMarkerConstRefPtr getNull() {
            return new VgMarkerConstRefPtr(libVisioMoveJNI.VgMarkerConstRefPtr_getNull(), true);
        }
    
        public VgMarkerConstRefPtr set(VgMarker p) {
            return new VgMarkerConstRefPtr(libVisioMoveJNI.VgMarkerConstRefPtr_set(swigCPtr, this, VgMarker.getCPtr(p), p), false);
        }
    
        public VgMarker __ref__() {
            // Has no null check, so the result wraps whatever address comes back, even 0, whereas
            // get and __deref__ return null in that case.
            return new VgMarker(libVisioMoveJNI.VgMarkerConstRefPtr___ref__(swigCPtr, this), false);
        }
    
        public VgMarker __deref__() {
            long cPtr = libVisioMoveJNI.VgMarkerConstRefPtr___deref__(swigCPtr, this);
            return (cPtr == 0) ? null : new VgMarker(cPtr, false);
        }
    
        public VgMarker get() {
            long cPtr = libVisioMoveJNI.VgMarkerConstRefPtr_get(swigCPtr, this);
            return (cPtr == 0) ? null : new VgMarker(cPtr, false);
        }
    
        public boolean isValid() {
            return libVisioMoveJNI.VgMarkerConstRefPtr_isValid(swigCPtr, this);
        }
    
        /**
         * ref, unref and getNbReferences only forward to native code, and the int they return
         * comes straight from it.
         */
        public void ref() {
            libVisioMoveJNI.VgMarkerConstRefPtr_ref(swigCPtr, this);
        }
    
        public int unref() {
            return libVisioMoveJNI.VgMarkerConstRefPtr_unref(swigCPtr, this);
        }
    
        public int getNbReferences() {
            return libVisioMoveJNI.VgMarkerConstRefPtr_getNbReferences(swigCPtr, this);
        }
    
    }
