package com.renlevex.libVisioMove;

    /** Marker descriptor base class.
     *
     *  This class is not used directly but through classes derived from it.
     */
    public class VgMarkerDescriptor extends VgReferenced{
        private long swigCPtr;
    
        protected VgMarkerDescriptor(long cPtr, boolean bFutureUse) {
            // The base class gets the upcast address, while this class keeps its own address for
            // VgMarkerDescriptor calls.
            super(libVisioMoveJNI.VgMarkerDescriptor_SWIGUpcast(cPtr), bFutureUse);
            swigCPtr = cPtr;
        }
    
        protected static long getCPtr(VgMarkerDescriptor obj) {
            return (obj == null) ? 0 : obj.swigCPtr;
        }
    
        @Override
        protected void finalize() {
            delete();
        }
    
        @Override
        protected synchronized void delete() {
            // Release is left to VgReferenced.delete. The zero check makes later calls do nothing.
            if (swigCPtr != 0) {
                super.delete();
                swigCPtr = 0;
            }
        }
    
    
        /**
         * Get the marker type.
         */
        public VgMarkerType getType() {
            return VgMarkerType.swigToEnum(libVisioMoveJNI.VgMarkerDescriptor_getType(swigCPtr, this));
        }
    
    }
