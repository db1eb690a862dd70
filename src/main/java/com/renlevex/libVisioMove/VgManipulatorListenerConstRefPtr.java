/*
 * Wraps a native smart pointer to a VgManipulatorListener in a Java object that holds the raw
 * address and an ownership flag. The constructors and getNull create a native pointer and own it.
 * set, __ref__, __deref__ and get return non-owning wrappers, whose native memory this class never
 * frees. Every instance method passes its own address, together with itself, to libVisioMoveJNI.
 */
package com.renlevex.libVisioMove;

    public class VgManipulatorListenerConstRefPtr{
        /**
         * When true, delete() releases the native pointer. The flag is cleared before the native
         * delete, so a second call cannot free the pointer twice.
         */
        protected boolean swigCMemOwn;
        private long swigCPtr;
    
        protected VgManipulatorListenerConstRefPtr(long cPtr, boolean cMemoryOwn) {
            swigCMemOwn = cMemoryOwn;
            swigCPtr = cPtr;
        }
    
        /**
         * Returns 0 for a null wrapper, so passing null to a constructor hands the native side a
         * zero address.
         */
        protected static long getCPtr(VgManipulatorListenerConstRefPtr obj) {
            return (obj == null) ? 0 : obj.swigCPtr;
        }
    
        @Override
        protected void finalize() {
            delete();
        }
    
        /**
         * Runs from finalize or when called directly. After the first call swigCPtr is 0, so later
         * calls do nothing. A non-owning wrapper only has its address cleared.
         */
        protected synchronized void delete() {
            if (swigCPtr != 0) {
                if (swigCMemOwn) {
                    swigCMemOwn = false;
                    libVisioMoveJNI.delete_VgManipulatorListenerConstRefPtr(swigCPtr);
                }
                swigCPtr = 0;
            }
        }
        public VgManipulatorListenerConstRefPtr() {
            this(libVisioMoveJNI.new_VgManipulatorListenerConstRefPtr__SWIG_0(), true);
        }
    
        public VgManipulatorListenerConstRefPtr(VgManipulatorListener p) {
            this(libVisioMoveJNI.new_VgManipulatorListenerConstRefPtr__SWIG_1(VgManipulatorListener.getCPtr(p), p), true);
        }
    
        public VgManipulatorListenerConstRefPtr(VgManipulatorListenerConstRefPtr mp) {
            this(libVisioMoveJNI.new_VgManipulatorListenerConstRefPtr__SWIG_2(VgManipulatorListenerConstRefPtr.getCPtr(mp), mp), true);
        }
    
        public static VgManipulatorListenerConstRefPtr getNull() {
            return new VgManipulatorListenerConstRefPtr(libVisioMoveJNI.VgManipulatorListenerConstRefPtr_getNull(), true);
        }
    
        /**
         * The returned wrapper does not own its native result, so dropping it frees nothing.
         */
        public VgManipulatorListenerConstRefPtr set(VgManipulatorListener p) {
            return new VgManipulatorListenerConstRefPtr(libVisioMoveJNI.VgManipulatorListenerConstRefPtr_set(swigCPtr, this, VgManipulatorListener.getCPtr(p), p), false);
        }
    
        public VgManipulatorListener __ref__() {
            return new VgManipulatorListener(libVisioMoveJNI.VgManipulatorListenerConstRefPtr___ref__(swigCPtr, this), false);
        }
    
        /**
         * Unlike __ref__, this maps a zero native address to null instead of wrapping it.
         */
        public VgManipulatorListener __deref__() {
            long cPtr = libVisioMoveJNI.VgManipulatorListenerConstRefPtr___deref__(swigCPtr, this);
            return (cPtr == 0) ? null : new VgManipulatorListener(cPtr, false);
        }
    
        public VgManipulatorListener get() {
            long cPtr = libVisioMoveJNI.VgManipulatorListenerConstRefPtr_get(swigCPtr, this);
            return (cPtr == 0) ? null : new VgManipulatorListener(cPtr, false);
        }
    
        public boolean isValid() {
            return libVisioMoveJNI.VgManipulatorListenerConstRefPtr_isValid(swigCPtr, this);
        }
    
        public void ref() {
            libVisioMoveJNI.VgManipulatorListenerConstRefPtr_ref(swigCPtr, this);
        }
    
        public int unref() {
            return libVisioMoveJNI.VgManipulatorListenerConstRefPtr_unref(swigCPtr, this);
        }
    
        public int getNbReferences() {
            return libVisioMoveJNI.VgManipulatorListenerConstRefPtr_getNbReferences(swigCPtr, this);
        }
    
    }
