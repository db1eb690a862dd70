package com.renlevex.libVisioMove;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the native VisioMove engine's JNI module (libVisioMove.so): the functions that the SWIG proxies call,
 * in plain Java. A "C pointer" here is a handle into a table of Java objects; a smart pointer is a {@link Ref} to its
 * object; vectors are lists and pairs arrays. It loads no native library.
 */
public class libVisioMoveJNI {

  /** What a smart pointer handle points to, with its reference count. */
  static final class Ref {
    Object target;
    int count = 1;

    Ref(Object target) {
      this.target = target;
    }
  }

  private static final Map<Long, Object> sObjects = new HashMap<Long, Object>();
  private static final Map<Object, Long> sHandles = new IdentityHashMap<Object, Long>();
  private static long sNext = 1;

  /** A new handle to {@code o}. */
  static synchronized long put(Object o) {
    long h = sNext++;
    sObjects.put(h, o);
    return h;
  }

  /** The one handle of {@code o} (0 for null). */
  static synchronized long handle(Object o) {
    if (o == null) {
      return 0;
    }
    Long h = sHandles.get(o);
    if (h == null) {
      h = put(o);
      sHandles.put(o, h);
    }
    return h;
  }

  static synchronized Object object(long h) {
    return sObjects.get(h);
  }

  static synchronized void release(long h) {
    Object o = sObjects.remove(h);
    if (o != null && sHandles.get(o) != null && sHandles.get(o) == h) {
      sHandles.remove(o);
    }
  }

  static Ref ref(long h) {
    return (Ref) object(h);
  }

  /** The object a smart pointer handle points to. */
  static Object target(long h) {
    Object o = object(h);
    return o instanceof Ref ? ((Ref) o).target : o;
  }

  @SuppressWarnings("unchecked")
  static List<Object> list(long h) {
    return (List<Object>) object(h);
  }

  public static long VgBinaryBuffer_SWIGUpcast(long a0) {
    return a0;
  }

  public static String VgBinaryBuffer_getData(long a0, VgBinaryBuffer a1) {
    return new String((byte[]) object(a0), java.nio.charset.StandardCharsets.UTF_8);
  }

  public static long VgBinaryBuffer_getLength(long a0, VgBinaryBuffer a1) {
    return ((byte[]) object(a0)).length;
  }

  public static void VgColorVector_add(long a0, VgColorVector a1, long a2, VgColor a3) {
    list(a0).add(a3);
  }

  public static long VgColorVector_capacity(long a0, VgColorVector a1) {
    return list(a0).size();
  }

  public static void VgColorVector_clear(long a0, VgColorVector a1) {
    list(a0).clear();
  }

  public static long VgColorVector_get(long a0, VgColorVector a1, int a2) {
    return handle(list(a0).get(a2));
  }

  public static boolean VgColorVector_isEmpty(long a0, VgColorVector a1) {
    return list(a0).isEmpty();
  }

  public static void VgColorVector_reserve(long a0, VgColorVector a1, long a2) {
    // a list grows by itself
  }

  public static void VgColorVector_set(long a0, VgColorVector a1, int a2, long a3, VgColor a4) {
    list(a0).set(a2, a4);
  }

  public static long VgColorVector_size(long a0, VgColorVector a1) {
    return list(a0).size();
  }

  public static long VgIAnimationCallbackConstRefPtr___deref__(long a0, VgIAnimationCallbackConstRefPtr a1) {
    return handle(target(a0));
  }

  public static long VgIAnimationCallbackConstRefPtr___ref__(long a0, VgIAnimationCallbackConstRefPtr a1) {
    return handle(target(a0));
  }

  public static long VgIAnimationCallbackConstRefPtr_get(long a0, VgIAnimationCallbackConstRefPtr a1) {
    return handle(target(a0));
  }

  public static int VgIAnimationCallbackConstRefPtr_getNbReferences(long a0, VgIAnimationCallbackConstRefPtr a1) {
    return ref(a0).count;
  }

  public static long VgIAnimationCallbackConstRefPtr_getNull() {
    return put(new Ref(null));
  }

  public static boolean VgIAnimationCallbackConstRefPtr_isValid(long a0, VgIAnimationCallbackConstRefPtr a1) {
    return target(a0) != null;
  }

  public static void VgIAnimationCallbackConstRefPtr_ref(long a0, VgIAnimationCallbackConstRefPtr a1) {
    ref(a0).count++;
  }

  public static long VgIAnimationCallbackConstRefPtr_set(long a0, VgIAnimationCallbackConstRefPtr a1, long a2, VgIAnimationCallback a3) {
    ref(a0).target = a3;
    return a0;
  }

  public static int VgIAnimationCallbackConstRefPtr_unref(long a0, VgIAnimationCallbackConstRefPtr a1) {
    return --ref(a0).count;
  }

  public static void VgIDatabaseDatasetDescriptorVector_add(long a0, VgIDatabaseDatasetDescriptorVector a1, long a2, VgIDatabaseDatasetDescriptor a3) {
    list(a0).add(a3);
  }

  public static long VgIDatabaseDatasetDescriptorVector_capacity(long a0, VgIDatabaseDatasetDescriptorVector a1) {
    return list(a0).size();
  }

  public static void VgIDatabaseDatasetDescriptorVector_clear(long a0, VgIDatabaseDatasetDescriptorVector a1) {
    list(a0).clear();
  }

  public static long VgIDatabaseDatasetDescriptorVector_get(long a0, VgIDatabaseDatasetDescriptorVector a1, int a2) {
    return handle(list(a0).get(a2));
  }

  public static boolean VgIDatabaseDatasetDescriptorVector_isEmpty(long a0, VgIDatabaseDatasetDescriptorVector a1) {
    return list(a0).isEmpty();
  }

  public static void VgIDatabaseDatasetDescriptorVector_reserve(long a0, VgIDatabaseDatasetDescriptorVector a1, long a2) {
    // a list grows by itself
  }

  public static void VgIDatabaseDatasetDescriptorVector_set(long a0, VgIDatabaseDatasetDescriptorVector a1, int a2, long a3, VgIDatabaseDatasetDescriptor a4) {
    list(a0).set(a2, a4);
  }

  public static long VgIDatabaseDatasetDescriptorVector_size(long a0, VgIDatabaseDatasetDescriptorVector a1) {
    return list(a0).size();
  }

  public static long VgIEnginePostDrawCallbackConstRefPtr___deref__(long a0, VgIEnginePostDrawCallbackConstRefPtr a1) {
    return handle(target(a0));
  }

  public static long VgIEnginePostDrawCallbackConstRefPtr___ref__(long a0, VgIEnginePostDrawCallbackConstRefPtr a1) {
    return handle(target(a0));
  }

  public static long VgIEnginePostDrawCallbackConstRefPtr_get(long a0, VgIEnginePostDrawCallbackConstRefPtr a1) {
    return handle(target(a0));
  }

  public static int VgIEnginePostDrawCallbackConstRefPtr_getNbReferences(long a0, VgIEnginePostDrawCallbackConstRefPtr a1) {
    return ref(a0).count;
  }

  public static long VgIEnginePostDrawCallbackConstRefPtr_getNull() {
    return put(new Ref(null));
  }

  public static boolean VgIEnginePostDrawCallbackConstRefPtr_isValid(long a0, VgIEnginePostDrawCallbackConstRefPtr a1) {
    return target(a0) != null;
  }

  public static void VgIEnginePostDrawCallbackConstRefPtr_ref(long a0, VgIEnginePostDrawCallbackConstRefPtr a1) {
    ref(a0).count++;
  }

  public static long VgIEnginePostDrawCallbackConstRefPtr_set(long a0, VgIEnginePostDrawCallbackConstRefPtr a1, long a2, VgIEnginePostDrawCallback a3) {
    ref(a0).target = a3;
    return a0;
  }

  public static int VgIEnginePostDrawCallbackConstRefPtr_unref(long a0, VgIEnginePostDrawCallbackConstRefPtr a1) {
    return --ref(a0).count;
  }

  public static int VgIEvent_getType(long a0, VgIEvent a1) {
    return (Integer) object(a0);
  }

  public static long VgINavigationCallbackConstRefPtr___deref__(long a0, VgINavigationCallbackConstRefPtr a1) {
    return handle(target(a0));
  }

  public static long VgINavigationCallbackConstRefPtr___ref__(long a0, VgINavigationCallbackConstRefPtr a1) {
    return handle(target(a0));
  }

  public static long VgINavigationCallbackConstRefPtr_get(long a0, VgINavigationCallbackConstRefPtr a1) {
    return handle(target(a0));
  }

  public static int VgINavigationCallbackConstRefPtr_getNbReferences(long a0, VgINavigationCallbackConstRefPtr a1) {
    return ref(a0).count;
  }

  public static long VgINavigationCallbackConstRefPtr_getNull() {
    return put(new Ref(null));
  }

  public static boolean VgINavigationCallbackConstRefPtr_isValid(long a0, VgINavigationCallbackConstRefPtr a1) {
    return target(a0) != null;
  }

  public static void VgINavigationCallbackConstRefPtr_ref(long a0, VgINavigationCallbackConstRefPtr a1) {
    ref(a0).count++;
  }

  public static long VgINavigationCallbackConstRefPtr_set(long a0, VgINavigationCallbackConstRefPtr a1, long a2, VgINavigationCallback a3) {
    ref(a0).target = a3;
    return a0;
  }

  public static int VgINavigationCallbackConstRefPtr_unref(long a0, VgINavigationCallbackConstRefPtr a1) {
    return --ref(a0).count;
  }

  public static long VgINavigationListenerConstRefPtr___deref__(long a0, VgINavigationListenerConstRefPtr a1) {
    return handle(target(a0));
  }

  public static long VgINavigationListenerConstRefPtr___ref__(long a0, VgINavigationListenerConstRefPtr a1) {
    return handle(target(a0));
  }

  public static long VgINavigationListenerConstRefPtr_get(long a0, VgINavigationListenerConstRefPtr a1) {
    return handle(target(a0));
  }

  public static int VgINavigationListenerConstRefPtr_getNbReferences(long a0, VgINavigationListenerConstRefPtr a1) {
    return ref(a0).count;
  }

  public static long VgINavigationListenerConstRefPtr_getNull() {
    return put(new Ref(null));
  }

  public static boolean VgINavigationListenerConstRefPtr_isValid(long a0, VgINavigationListenerConstRefPtr a1) {
    return target(a0) != null;
  }

  public static void VgINavigationListenerConstRefPtr_ref(long a0, VgINavigationListenerConstRefPtr a1) {
    ref(a0).count++;
  }

  public static long VgINavigationListenerConstRefPtr_set(long a0, VgINavigationListenerConstRefPtr a1, long a2, VgINavigationListener a3) {
    ref(a0).target = a3;
    return a0;
  }

  public static int VgINavigationListenerConstRefPtr_unref(long a0, VgINavigationListenerConstRefPtr a1) {
    return --ref(a0).count;
  }

  public static void VgINavigationRequest_cancel(long a0, VgINavigationRequest a1) {
    // nothing pending: the stand-in answers requests at once
  }

  public static long VgIPlaceListenerConstRefPtr___deref__(long a0, VgIPlaceListenerConstRefPtr a1) {
    return handle(target(a0));
  }

  public static long VgIPlaceListenerConstRefPtr___ref__(long a0, VgIPlaceListenerConstRefPtr a1) {
    return handle(target(a0));
  }

  public static long VgIPlaceListenerConstRefPtr_get(long a0, VgIPlaceListenerConstRefPtr a1) {
    return handle(target(a0));
  }

  public static int VgIPlaceListenerConstRefPtr_getNbReferences(long a0, VgIPlaceListenerConstRefPtr a1) {
    return ref(a0).count;
  }

  public static long VgIPlaceListenerConstRefPtr_getNull() {
    return put(new Ref(null));
  }

  public static boolean VgIPlaceListenerConstRefPtr_isValid(long a0, VgIPlaceListenerConstRefPtr a1) {
    return target(a0) != null;
  }

  public static void VgIPlaceListenerConstRefPtr_ref(long a0, VgIPlaceListenerConstRefPtr a1) {
    ref(a0).count++;
  }

  public static long VgIPlaceListenerConstRefPtr_set(long a0, VgIPlaceListenerConstRefPtr a1, long a2, VgIPlaceListener a3) {
    ref(a0).target = a3;
    return a0;
  }

  public static int VgIPlaceListenerConstRefPtr_unref(long a0, VgIPlaceListenerConstRefPtr a1) {
    return --ref(a0).count;
  }

  public static long VgIResourceRequestConstRefPtr___deref__(long a0, VgIResourceRequestConstRefPtr a1) {
    return handle(target(a0));
  }

  public static long VgIResourceRequestConstRefPtr___ref__(long a0, VgIResourceRequestConstRefPtr a1) {
    return handle(target(a0));
  }

  public static long VgIResourceRequestConstRefPtr_get(long a0, VgIResourceRequestConstRefPtr a1) {
    return handle(target(a0));
  }

  public static int VgIResourceRequestConstRefPtr_getNbReferences(long a0, VgIResourceRequestConstRefPtr a1) {
    return ref(a0).count;
  }

  public static long VgIResourceRequestConstRefPtr_getNull() {
    return put(new Ref(null));
  }

  public static boolean VgIResourceRequestConstRefPtr_isValid(long a0, VgIResourceRequestConstRefPtr a1) {
    return target(a0) != null;
  }

  public static void VgIResourceRequestConstRefPtr_ref(long a0, VgIResourceRequestConstRefPtr a1) {
    ref(a0).count++;
  }

  public static long VgIResourceRequestConstRefPtr_set(long a0, VgIResourceRequestConstRefPtr a1, long a2, VgIResourceRequest a3) {
    ref(a0).target = a3;
    return a0;
  }

  public static int VgIResourceRequestConstRefPtr_unref(long a0, VgIResourceRequestConstRefPtr a1) {
    return --ref(a0).count;
  }

  public static long VgIResourceRequest_SWIGUpcast(long a0) {
    return a0;
  }

  public static void VgIResourceRequest_cancel(long a0, VgIResourceRequest a1) {
    // nothing pending: the stand-in answers requests at once
  }

  public static long VgIRouteCallbackConstRefPtr___deref__(long a0, VgIRouteCallbackConstRefPtr a1) {
    return handle(target(a0));
  }

  public static long VgIRouteCallbackConstRefPtr___ref__(long a0, VgIRouteCallbackConstRefPtr a1) {
    return handle(target(a0));
  }

  public static long VgIRouteCallbackConstRefPtr_get(long a0, VgIRouteCallbackConstRefPtr a1) {
    return handle(target(a0));
  }

  public static int VgIRouteCallbackConstRefPtr_getNbReferences(long a0, VgIRouteCallbackConstRefPtr a1) {
    return ref(a0).count;
  }

  public static long VgIRouteCallbackConstRefPtr_getNull() {
    return put(new Ref(null));
  }

  public static boolean VgIRouteCallbackConstRefPtr_isValid(long a0, VgIRouteCallbackConstRefPtr a1) {
    return target(a0) != null;
  }

  public static void VgIRouteCallbackConstRefPtr_ref(long a0, VgIRouteCallbackConstRefPtr a1) {
    ref(a0).count++;
  }

  public static long VgIRouteCallbackConstRefPtr_set(long a0, VgIRouteCallbackConstRefPtr a1, long a2, VgIRouteCallback a3) {
    ref(a0).target = a3;
    return a0;
  }

  public static int VgIRouteCallbackConstRefPtr_unref(long a0, VgIRouteCallbackConstRefPtr a1) {
    return --ref(a0).count;
  }

  public static long VgIRouteConverterFactory_createConverter(long a0, VgIRouteConverterFactory a1, int a2) {
    return put(new VgIRouteConverter(VgIRouteConverterType.swigToEnum(a2)));
  }

  public static void VgIRouteGeometryDescriptorVector_add(long a0, VgIRouteGeometryDescriptorVector a1, long a2, VgIRouteGeometryDescriptor a3) {
    list(a0).add(a3);
  }

  public static long VgIRouteGeometryDescriptorVector_capacity(long a0, VgIRouteGeometryDescriptorVector a1) {
    return list(a0).size();
  }

  public static void VgIRouteGeometryDescriptorVector_clear(long a0, VgIRouteGeometryDescriptorVector a1) {
    list(a0).clear();
  }

  public static long VgIRouteGeometryDescriptorVector_get(long a0, VgIRouteGeometryDescriptorVector a1, int a2) {
    return handle(list(a0).get(a2));
  }

  public static boolean VgIRouteGeometryDescriptorVector_isEmpty(long a0, VgIRouteGeometryDescriptorVector a1) {
    return list(a0).isEmpty();
  }

  public static void VgIRouteGeometryDescriptorVector_reserve(long a0, VgIRouteGeometryDescriptorVector a1, long a2) {
    // a list grows by itself
  }

  public static void VgIRouteGeometryDescriptorVector_set(long a0, VgIRouteGeometryDescriptorVector a1, int a2, long a3, VgIRouteGeometryDescriptor a4) {
    list(a0).set(a2, a4);
  }

  public static long VgIRouteGeometryDescriptorVector_size(long a0, VgIRouteGeometryDescriptorVector a1) {
    return list(a0).size();
  }

  public static long VgInstanceFactory_instantiate__SWIG_10(long a0, VgInstanceFactory a1, long a2, VgPointDescriptorConstRefPtr a3) {
    return put(new Ref(((VgIEngine) object(a0)).instantiate(target(a2))));
  }

  public static long VgInstanceFactory_instantiate__SWIG_11(long a0, VgInstanceFactory a1, long a2, VgPointDescriptorRefPtr a3) {
    return put(new Ref(((VgIEngine) object(a0)).instantiate(target(a2))));
  }

  public static long VgInstanceFactory_instantiate__SWIG_2(long a0, VgInstanceFactory a1, long a2, VgAnimationDescriptorConstRefPtr a3) {
    return put(new Ref(((VgIEngine) object(a0)).instantiate(target(a2))));
  }

  public static long VgInstanceFactory_instantiate__SWIG_3(long a0, VgInstanceFactory a1, long a2, VgAnimationDescriptorRefPtr a3) {
    return put(new Ref(((VgIEngine) object(a0)).instantiate(target(a2))));
  }

  public static long VgInstanceFactory_instantiate__SWIG_4(long a0, VgInstanceFactory a1, long a2, VgLayerDescriptorConstRefPtr a3) {
    return put(new Ref(((VgIEngine) object(a0)).instantiate(target(a2))));
  }

  public static long VgInstanceFactory_instantiate__SWIG_5(long a0, VgInstanceFactory a1, long a2, VgLayerDescriptorRefPtr a3) {
    return put(new Ref(((VgIEngine) object(a0)).instantiate(target(a2))));
  }

  public static long VgInstanceFactory_instantiate__SWIG_6(long a0, VgInstanceFactory a1, long a2, VgLinkDescriptorConstRefPtr a3) {
    return put(new Ref(((VgIEngine) object(a0)).instantiate(target(a2))));
  }

  public static long VgInstanceFactory_instantiate__SWIG_7(long a0, VgInstanceFactory a1, long a2, VgLinkDescriptorRefPtr a3) {
    return put(new Ref(((VgIEngine) object(a0)).instantiate(target(a2))));
  }

  public static long VgInstanceFactory_instantiate__SWIG_8(long a0, VgInstanceFactory a1, long a2, VgLineDescriptorConstRefPtr a3) {
    return put(new Ref(((VgIEngine) object(a0)).instantiate(target(a2))));
  }

  public static long VgInstanceFactory_instantiate__SWIG_9(long a0, VgInstanceFactory a1, long a2, VgLineDescriptorRefPtr a3) {
    return put(new Ref(((VgIEngine) object(a0)).instantiate(target(a2))));
  }

  public static void VgIntVector_add(long a0, VgIntVector a1, int a2) {
    list(a0).add(a2);
  }

  public static long VgIntVector_capacity(long a0, VgIntVector a1) {
    return list(a0).size();
  }

  public static void VgIntVector_clear(long a0, VgIntVector a1) {
    list(a0).clear();
  }

  public static int VgIntVector_get(long a0, VgIntVector a1, int a2) {
    return (Integer) list(a0).get(a2);
  }

  public static boolean VgIntVector_isEmpty(long a0, VgIntVector a1) {
    return list(a0).isEmpty();
  }

  public static void VgIntVector_reserve(long a0, VgIntVector a1, long a2) {
    // a list grows by itself
  }

  public static void VgIntVector_set(long a0, VgIntVector a1, int a2, int a3) {
    list(a0).set(a2, a3);
  }

  public static long VgIntVector_size(long a0, VgIntVector a1) {
    return list(a0).size();
  }

  public static void VgLineDescriptorVector_add(long a0, VgLineDescriptorVector a1, long a2, VgLineDescriptorRefPtr a3) {
    list(a0).add(a3);
  }

  public static long VgLineDescriptorVector_capacity(long a0, VgLineDescriptorVector a1) {
    return list(a0).size();
  }

  public static void VgLineDescriptorVector_clear(long a0, VgLineDescriptorVector a1) {
    list(a0).clear();
  }

  public static long VgLineDescriptorVector_get(long a0, VgLineDescriptorVector a1, int a2) {
    return put(new Ref(list(a0).get(a2)));
  }

  public static boolean VgLineDescriptorVector_isEmpty(long a0, VgLineDescriptorVector a1) {
    return list(a0).isEmpty();
  }

  public static void VgLineDescriptorVector_reserve(long a0, VgLineDescriptorVector a1, long a2) {
    // a list grows by itself
  }

  public static void VgLineDescriptorVector_set(long a0, VgLineDescriptorVector a1, int a2, long a3, VgLineDescriptorRefPtr a4) {
    list(a0).set(a2, a4);
  }

  public static long VgLineDescriptorVector_size(long a0, VgLineDescriptorVector a1) {
    return list(a0).size();
  }

  public static long VgLocationDoublePair_first_get(long a0, VgLocationDoublePair a1) {
    return handle(((Object[]) object(a0))[0]);
  }

  public static void VgLocationDoublePair_first_set(long a0, VgLocationDoublePair a1, long a2, VgPosition a3) {
    ((Object[]) object(a0))[0] = a3;
  }

  public static double VgLocationDoublePair_second_get(long a0, VgLocationDoublePair a1) {
    return (Double) ((Object[]) object(a0))[1];
  }

  public static void VgLocationDoublePair_second_set(long a0, VgLocationDoublePair a1, double a2) {
    ((Object[]) object(a0))[1] = a2;
  }

  public static void VgLocationValuePairVector_add(long a0, VgLocationValuePairVector a1, long a2, VgLocationDoublePair a3) {
    list(a0).add(a3);
  }

  public static long VgLocationValuePairVector_capacity(long a0, VgLocationValuePairVector a1) {
    return list(a0).size();
  }

  public static void VgLocationValuePairVector_clear(long a0, VgLocationValuePairVector a1) {
    list(a0).clear();
  }

  public static long VgLocationValuePairVector_get(long a0, VgLocationValuePairVector a1, int a2) {
    return handle(list(a0).get(a2));
  }

  public static boolean VgLocationValuePairVector_isEmpty(long a0, VgLocationValuePairVector a1) {
    return list(a0).isEmpty();
  }

  public static void VgLocationValuePairVector_reserve(long a0, VgLocationValuePairVector a1, long a2) {
    // a list grows by itself
  }

  public static void VgLocationValuePairVector_set(long a0, VgLocationValuePairVector a1, int a2, long a3, VgLocationDoublePair a4) {
    list(a0).set(a2, a4);
  }

  public static long VgLocationValuePairVector_size(long a0, VgLocationValuePairVector a1) {
    return list(a0).size();
  }

  public static long VgManipulatorListenerConstRefPtr___deref__(long a0, VgManipulatorListenerConstRefPtr a1) {
    return handle(target(a0));
  }

  public static long VgManipulatorListenerConstRefPtr___ref__(long a0, VgManipulatorListenerConstRefPtr a1) {
    return handle(target(a0));
  }

  public static long VgManipulatorListenerConstRefPtr_get(long a0, VgManipulatorListenerConstRefPtr a1) {
    return handle(target(a0));
  }

  public static int VgManipulatorListenerConstRefPtr_getNbReferences(long a0, VgManipulatorListenerConstRefPtr a1) {
    return ref(a0).count;
  }

  public static long VgManipulatorListenerConstRefPtr_getNull() {
    return put(new Ref(null));
  }

  public static boolean VgManipulatorListenerConstRefPtr_isValid(long a0, VgManipulatorListenerConstRefPtr a1) {
    return target(a0) != null;
  }

  public static void VgManipulatorListenerConstRefPtr_ref(long a0, VgManipulatorListenerConstRefPtr a1) {
    ref(a0).count++;
  }

  public static long VgManipulatorListenerConstRefPtr_set(long a0, VgManipulatorListenerConstRefPtr a1, long a2, VgManipulatorListener a3) {
    ref(a0).target = a3;
    return a0;
  }

  public static int VgManipulatorListenerConstRefPtr_unref(long a0, VgManipulatorListenerConstRefPtr a1) {
    return --ref(a0).count;
  }

  public static long VgMarkerConstRefPtr___deref__(long a0, VgMarkerConstRefPtr a1) {
    return handle(target(a0));
  }

  public static long VgMarkerConstRefPtr___ref__(long a0, VgMarkerConstRefPtr a1) {
    return handle(target(a0));
  }

  public static long VgMarkerConstRefPtr_get(long a0, VgMarkerConstRefPtr a1) {
    return handle(target(a0));
  }

  public static int VgMarkerConstRefPtr_getNbReferences(long a0, VgMarkerConstRefPtr a1) {
    return ref(a0).count;
  }

  public static long VgMarkerConstRefPtr_getNull() {
    return put(new Ref(null));
  }

  public static boolean VgMarkerConstRefPtr_isValid(long a0, VgMarkerConstRefPtr a1) {
    return target(a0) != null;
  }

  public static void VgMarkerConstRefPtr_ref(long a0, VgMarkerConstRefPtr a1) {
    ref(a0).count++;
  }

  public static long VgMarkerConstRefPtr_set(long a0, VgMarkerConstRefPtr a1, long a2, VgMarker a3) {
    ref(a0).target = a3;
    return a0;
  }

  public static int VgMarkerConstRefPtr_unref(long a0, VgMarkerConstRefPtr a1) {
    return --ref(a0).count;
  }

  public static long VgMarkerDescriptor_SWIGUpcast(long a0) {
    return a0;
  }

  public static int VgMarkerDescriptor_getType(long a0, VgMarkerDescriptor a1) {
    return (Integer) object(a0);
  }

  public static long VgReferencedConstRefPtr___deref__(long a0, VgReferencedConstRefPtr a1) {
    return handle(target(a0));
  }

  public static long VgReferencedConstRefPtr___ref__(long a0, VgReferencedConstRefPtr a1) {
    return handle(target(a0));
  }

  public static long VgReferencedConstRefPtr_get(long a0, VgReferencedConstRefPtr a1) {
    return handle(target(a0));
  }

  public static int VgReferencedConstRefPtr_getNbReferences(long a0, VgReferencedConstRefPtr a1) {
    return ref(a0).count;
  }

  public static long VgReferencedConstRefPtr_getNull() {
    return put(new Ref(null));
  }

  public static boolean VgReferencedConstRefPtr_isValid(long a0, VgReferencedConstRefPtr a1) {
    return target(a0) != null;
  }

  public static void VgReferencedConstRefPtr_ref(long a0, VgReferencedConstRefPtr a1) {
    ref(a0).count++;
  }

  public static long VgReferencedConstRefPtr_set(long a0, VgReferencedConstRefPtr a1, long a2, VgReferenced a3) {
    ref(a0).target = a3;
    return a0;
  }

  public static int VgReferencedConstRefPtr_unref(long a0, VgReferencedConstRefPtr a1) {
    return --ref(a0).count;
  }

  public static long VgReferencedRefPtr___deref__(long a0, VgReferencedRefPtr a1) {
    return handle(target(a0));
  }

  public static long VgReferencedRefPtr___ref__(long a0, VgReferencedRefPtr a1) {
    return handle(target(a0));
  }

  public static long VgReferencedRefPtr_get(long a0, VgReferencedRefPtr a1) {
    return handle(target(a0));
  }

  public static int VgReferencedRefPtr_getNbReferences(long a0, VgReferencedRefPtr a1) {
    return ref(a0).count;
  }

  public static long VgReferencedRefPtr_getNull() {
    return put(new Ref(null));
  }

  public static boolean VgReferencedRefPtr_isValid(long a0, VgReferencedRefPtr a1) {
    return target(a0) != null;
  }

  public static void VgReferencedRefPtr_ref(long a0, VgReferencedRefPtr a1) {
    ref(a0).count++;
  }

  public static long VgReferencedRefPtr_set(long a0, VgReferencedRefPtr a1, long a2, VgReferenced a3) {
    ref(a0).target = a3;
    return a0;
  }

  public static int VgReferencedRefPtr_unref(long a0, VgReferencedRefPtr a1) {
    return --ref(a0).count;
  }

  public static String VgStringPair_first_get(long a0, VgStringPair a1) {
    return (String) ((Object[]) object(a0))[0];
  }

  public static void VgStringPair_first_set(long a0, VgStringPair a1, String a2) {
    ((Object[]) object(a0))[0] = a2;
  }

  public static String VgStringPair_second_get(long a0, VgStringPair a1) {
    return (String) ((Object[]) object(a0))[1];
  }

  public static void VgStringPair_second_set(long a0, VgStringPair a1, String a2) {
    ((Object[]) object(a0))[1] = a2;
  }

  public static void VgStringVector_add(long a0, VgStringVector a1, String a2) {
    list(a0).add(a2);
  }

  public static long VgStringVector_capacity(long a0, VgStringVector a1) {
    return list(a0).size();
  }

  public static void VgStringVector_clear(long a0, VgStringVector a1) {
    list(a0).clear();
  }

  public static String VgStringVector_get(long a0, VgStringVector a1, int a2) {
    return (String) list(a0).get(a2);
  }

  public static boolean VgStringVector_isEmpty(long a0, VgStringVector a1) {
    return list(a0).isEmpty();
  }

  public static void VgStringVector_reserve(long a0, VgStringVector a1, long a2) {
    // a list grows by itself
  }

  public static void VgStringVector_set(long a0, VgStringVector a1, int a2, String a3) {
    list(a0).set(a2, a3);
  }

  public static long VgStringVector_size(long a0, VgStringVector a1) {
    return list(a0).size();
  }

  public static void delete_VgColorVector(long a0) {
    release(a0);
  }

  public static void delete_VgIAnimationCallbackConstRefPtr(long a0) {
    release(a0);
  }

  public static void delete_VgIDatabaseDatasetDescriptorVector(long a0) {
    release(a0);
  }

  public static void delete_VgIEngineContext(long a0) {
    release(a0);
  }

  public static void delete_VgIEnginePostDrawCallbackConstRefPtr(long a0) {
    release(a0);
  }

  public static void delete_VgIEvent(long a0) {
    release(a0);
  }

  public static void delete_VgINavigationCallbackConstRefPtr(long a0) {
    release(a0);
  }

  public static void delete_VgINavigationListenerConstRefPtr(long a0) {
    release(a0);
  }

  public static void delete_VgINavigationRequest(long a0) {
    release(a0);
  }

  public static void delete_VgIPlaceListenerConstRefPtr(long a0) {
    release(a0);
  }

  public static void delete_VgIResourceRequestConstRefPtr(long a0) {
    release(a0);
  }

  public static void delete_VgIRouteCallbackConstRefPtr(long a0) {
    release(a0);
  }

  public static void delete_VgIRouteConverterFactory(long a0) {
    release(a0);
  }

  public static void delete_VgIRouteGeometryDescriptorVector(long a0) {
    release(a0);
  }

  public static void delete_VgInstanceFactory(long a0) {
    release(a0);
  }

  public static void delete_VgIntVector(long a0) {
    release(a0);
  }

  public static void delete_VgLineDescriptorVector(long a0) {
    release(a0);
  }

  public static void delete_VgLocationDoublePair(long a0) {
    release(a0);
  }

  public static void delete_VgLocationValuePairVector(long a0) {
    release(a0);
  }

  public static void delete_VgManipulatorListenerConstRefPtr(long a0) {
    release(a0);
  }

  public static void delete_VgMarkerConstRefPtr(long a0) {
    release(a0);
  }

  public static void delete_VgReferencedConstRefPtr(long a0) {
    release(a0);
  }

  public static void delete_VgReferencedRefPtr(long a0) {
    release(a0);
  }

  public static void delete_VgStringPair(long a0) {
    release(a0);
  }

  public static void delete_VgStringVector(long a0) {
    release(a0);
  }

  public static long new_VgBinaryBuffer__SWIG_0() {
    return put(new byte[0]);
  }

  public static long new_VgBinaryBuffer__SWIG_1(byte[] a0, boolean a1) {
    return put(a0.clone());
  }

  public static long new_VgBinaryBuffer__SWIG_2(byte[] a0) {
    return put(a0.clone());
  }

  public static long new_VgColorVector__SWIG_0() {
    return put(new java.util.ArrayList<Object>());
  }

  public static long new_VgColorVector__SWIG_1(long a0) {
    return put(new java.util.ArrayList<Object>());
  }

  public static long new_VgIAnimationCallbackConstRefPtr__SWIG_0() {
    return put(new Ref(null));
  }

  public static long new_VgIAnimationCallbackConstRefPtr__SWIG_1(long a0, VgIAnimationCallback a1) {
    return put(new Ref(a1));
  }

  public static long new_VgIAnimationCallbackConstRefPtr__SWIG_2(long a0, VgIAnimationCallbackConstRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new_VgIDatabaseDatasetDescriptorVector__SWIG_0() {
    return put(new java.util.ArrayList<Object>());
  }

  public static long new_VgIDatabaseDatasetDescriptorVector__SWIG_1(long a0) {
    return put(new java.util.ArrayList<Object>());
  }

  public static long new_VgIEngineContext() {
    return put(new Object());
  }

  public static long new_VgIEnginePostDrawCallbackConstRefPtr__SWIG_0() {
    return put(new Ref(null));
  }

  public static long new_VgIEnginePostDrawCallbackConstRefPtr__SWIG_1(long a0, VgIEnginePostDrawCallback a1) {
    return put(new Ref(a1));
  }

  public static long new_VgIEnginePostDrawCallbackConstRefPtr__SWIG_2(long a0, VgIEnginePostDrawCallbackConstRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new_VgINavigationCallbackConstRefPtr__SWIG_0() {
    return put(new Ref(null));
  }

  public static long new_VgINavigationCallbackConstRefPtr__SWIG_1(long a0, VgINavigationCallback a1) {
    return put(new Ref(a1));
  }

  public static long new_VgINavigationCallbackConstRefPtr__SWIG_2(long a0, VgINavigationCallbackConstRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new_VgINavigationListenerConstRefPtr__SWIG_0() {
    return put(new Ref(null));
  }

  public static long new_VgINavigationListenerConstRefPtr__SWIG_1(long a0, VgINavigationListener a1) {
    return put(new Ref(a1));
  }

  public static long new_VgINavigationListenerConstRefPtr__SWIG_2(long a0, VgINavigationListenerConstRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new_VgIPlaceListenerConstRefPtr__SWIG_0() {
    return put(new Ref(null));
  }

  public static long new_VgIPlaceListenerConstRefPtr__SWIG_1(long a0, VgIPlaceListener a1) {
    return put(new Ref(a1));
  }

  public static long new_VgIPlaceListenerConstRefPtr__SWIG_2(long a0, VgIPlaceListenerConstRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new_VgIResourceRequestConstRefPtr__SWIG_0() {
    return put(new Ref(null));
  }

  public static long new_VgIResourceRequestConstRefPtr__SWIG_1(long a0, VgIResourceRequest a1) {
    return put(new Ref(a1));
  }

  public static long new_VgIResourceRequestConstRefPtr__SWIG_2(long a0, VgIResourceRequestConstRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new_VgIRouteCallbackConstRefPtr__SWIG_0() {
    return put(new Ref(null));
  }

  public static long new_VgIRouteCallbackConstRefPtr__SWIG_1(long a0, VgIRouteCallback a1) {
    return put(new Ref(a1));
  }

  public static long new_VgIRouteCallbackConstRefPtr__SWIG_2(long a0, VgIRouteCallbackConstRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new_VgIRouteGeometryDescriptorVector__SWIG_0() {
    return put(new java.util.ArrayList<Object>());
  }

  public static long new_VgIRouteGeometryDescriptorVector__SWIG_1(long a0) {
    return put(new java.util.ArrayList<Object>());
  }

  public static long new_VgIntVector__SWIG_0() {
    return put(new java.util.ArrayList<Object>());
  }

  public static long new_VgIntVector__SWIG_1(long a0) {
    return put(new java.util.ArrayList<Object>());
  }

  public static long new_VgLineDescriptorVector__SWIG_0() {
    return put(new java.util.ArrayList<Object>());
  }

  public static long new_VgLineDescriptorVector__SWIG_1(long a0) {
    return put(new java.util.ArrayList<Object>());
  }

  public static long new_VgLocationDoublePair__SWIG_0() {
    return put(new Object[2]);
  }

  public static long new_VgLocationDoublePair__SWIG_1(long a0, VgPosition a1, double a2) {
    return put(new Object[] {a1, a2});
  }

  public static long new_VgLocationDoublePair__SWIG_2(long a0, VgLocationDoublePair a1) {
    return put(((Object[]) object(a0)).clone());
  }

  public static long new_VgLocationValuePairVector__SWIG_0() {
    return put(new java.util.ArrayList<Object>());
  }

  public static long new_VgLocationValuePairVector__SWIG_1(long a0) {
    return put(new java.util.ArrayList<Object>());
  }

  public static long new_VgManipulatorListenerConstRefPtr__SWIG_0() {
    return put(new Ref(null));
  }

  public static long new_VgManipulatorListenerConstRefPtr__SWIG_1(long a0, VgManipulatorListener a1) {
    return put(new Ref(a1));
  }

  public static long new_VgManipulatorListenerConstRefPtr__SWIG_2(long a0, VgManipulatorListenerConstRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new_VgMarkerConstRefPtr__SWIG_0() {
    return put(new Ref(null));
  }

  public static long new_VgMarkerConstRefPtr__SWIG_1(long a0, VgMarker a1) {
    return put(new Ref(a1));
  }

  public static long new_VgMarkerConstRefPtr__SWIG_2(long a0, VgMarkerConstRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new_VgReferencedConstRefPtr__SWIG_0() {
    return put(new Ref(null));
  }

  public static long new_VgReferencedConstRefPtr__SWIG_1(long a0, VgReferenced a1) {
    return put(new Ref(a1));
  }

  public static long new_VgReferencedConstRefPtr__SWIG_2(long a0, VgReferencedConstRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new_VgReferencedRefPtr__SWIG_0() {
    return put(new Ref(null));
  }

  public static long new_VgReferencedRefPtr__SWIG_1(long a0, VgReferenced a1) {
    return put(new Ref(a1));
  }

  public static long new_VgReferencedRefPtr__SWIG_2(long a0, VgReferencedRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new_VgStringPair__SWIG_0() {
    return put(new Object[2]);
  }

  public static long new_VgStringPair__SWIG_1(String a0, String a1) {
    return put(new Object[] {a0, a1});
  }

  public static long new_VgStringPair__SWIG_2(long a0, VgStringPair a1) {
    return put(((Object[]) object(a0)).clone());
  }

  public static long new_VgStringVector__SWIG_0() {
    return put(new java.util.ArrayList<Object>());
  }

  public static long new_VgStringVector__SWIG_1(long a0) {
    return put(new java.util.ArrayList<Object>());
  }

  public static long new___dummy_10__(long a0, VgAnimationRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_11__(long a0, VgAnimationDescriptorRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_12__(long a0, VgAxialRotationQuaternionFunctorDescriptorRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_13__(long a0, VgBinaryBufferRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_14__(long a0, VgDiscreteQuaternionFunctorDescriptorRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_15__(long a0, VgDiscreteVectorFunctorDescriptorRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_16__(long a0, VgFloatInterpolationFunctorDescriptorRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_17__(long a0, VgFunctorDescriptorRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_18__(long a0, VgGeoReferencedSRSRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_19__(long a0, VgIAnimationCallbackRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_20__(long a0, VgIEnginePostDrawCallbackRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_21__(long a0, VgIResourceCallbackRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_22__(long a0, VgIResourceRequestRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_23__(long a0, VgManipulatorListenerRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_24__(long a0, VgITextureRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_25__(long a0, VgLayerRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_26__(long a0, VgLayerDescriptorRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_27__(long a0, VgLightRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_28__(long a0, VgMatrixInterpolationFunctorDescriptorRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_29__(long a0, VgMetricSRSRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_30__(long a0, VgQuaternionInterpolationFunctorDescriptorRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_31__(long a0, VgSinusoidalVectorOffsetFunctorDescriptorRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_32__(long a0, VgSpatialRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_33__(long a0, VgSplineOrientationQuaternionFunctorDescriptorRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_34__(long a0, VgSplineVectorFunctorDescriptorRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_35__(long a0, VgSRSRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_36__(long a0, VgVectorInterpolationFunctorDescriptorRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_37__(long a0, VgIconMarkerDescriptorRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_38__(long a0, VgIGeometryRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_39__(long a0, VgIGeometryCallbackRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_40__(long a0, VgLineRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_41__(long a0, VgLineDescriptorRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_42__(long a0, VgLinkRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_43__(long a0, VgLinkDescriptorRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_44__(long a0, VgMarkerRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_45__(long a0, VgMarkerDescriptorRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_46__(long a0, VgPointRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_47__(long a0, VgPointDescriptorRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_48__(long a0, VgTextMarkerDescriptorRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_49__(long a0, VgIPlaceListenerRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_50__(long a0, VgIRoutingNodeRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_51__(long a0, VgIRouteRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_52__(long a0, VgIRouteCallbackRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_53__(long a0, VgINavigationRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_54__(long a0, VgINavigationInstructionRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_55__(long a0, VgINavigationCallbackRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static long new___dummy_56__(long a0, VgINavigationListenerRefPtr a1) {
    return put(new Ref(target(a0)));
  }

  public static int NULL_get() {
    return 0;
  }
}
