package com.renlevex.visiomoveessential.interfaces;

import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.model.VMEPosition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Interface for computing route on a map.
 */
public interface VMEComputeRouteInterface {

    /**
     * Defines the destination ordering.
     */
    enum RouteDestinationsOrder {

        /**
         * The destinations are ordered as they are listed in the request
         */
        IN_ORDER,

        /**
         * The destinations are ordered in a "travelling salesman" fashion, so as to minimize length.
         * The first destination is fixed and the last is not.
         * <p/>
         * Note: if the last destination is a kiosk, the route should end at this destination,
         * but if the last destination is a level like POI, the route should end at the closest
         * transition to this level.
         */
        OPTIMAL,

        /**
         * The destinations are ordered in a "travelling salesman" fashion, so as to minimize length.
         * They must finish on the last.
         */
        OPTIMAL_FINISH_ON_LAST,

        /**
         * Origin is current position (null or current) and the route will stop at closest destination.
         * Then will recompute itineraries from here, until finished or callback returns false.
         */
        CLOSEST,
    }

    /**
     * Selects the cost the route minimises. The no-argument RouteRequest uses FASTEST.
     */
    enum RouteRequestType {

        /**
         * Indicate to compute shortest path
         */
        SHORTEST,

        /**
         * Indicate to compute fastest path
         */
        FASTEST
    }

    /**
     * Class describing result of requested computeRoute
     */
    class RouteResult {
        /**
         * Package-private, so code in this package can change it. Those changes show through
         * getDestinations.
         */
        List<Object> mDestinations = new ArrayList<Object>();
        private double mDuration;
        private double mLength;

        /**
         * Copies each element into a new list, but the elements themselves are shared. A null
         * collection throws NullPointerException.
         */
        public RouteResult(Collection<Object> destinations, double duration, double length) {
            for (Object destination : destinations)
                mDestinations.add(destination);
            mDuration = duration;
            mLength = length;
        }

        public double getDuration() {
            return mDuration;
        }

        public void setDuration(double duration) {
            this.mDuration = duration;
        }

        public double getLength() {
            return mLength;
        }

        public void setLength(double length) {
            this.mLength = length;
        }

        /**
         * This list should be an immutable copy of the original request.
         */
        public List<Object> getDestinations() {
            // Wraps the internal list without copying it. Calling add, remove or set on the result
            // throws UnsupportedOperationException.
            return Collections.unmodifiableList(mDestinations);
        }

    }

    /**
     * Request for computing route
     */
    class RouteRequest {
        /**
         * Holds either a String place id or a VMEPosition. The copy constructor shares it rather
         * than duplicating it.
         */
        private Object mOrigin;
        /**
         * A LinkedList, so replaceDestination and removeDestinationAtIndex walk the list and cost
         * grows with the index.
         */
        private List<Object> mDestinations;
        private RouteDestinationsOrder mDestinationOrder;
        private RouteRequestType mRequestType;
        private boolean mIsAccessible;

        /**
         * Creates an empty route request.
         * The default request type is RouteRequestType.FASTEST and the default destinations order is
         * RouteDestinationsOrder.IN_ORDER.
         * <p/>
         * The origin and destination either must be a VMEPosition instance or a String containing the placeID.
         */
        public RouteRequest() {
            // Delegates to the two-argument form, which in turn sets accessibility to false.
            this(RouteRequestType.FASTEST, RouteDestinationsOrder.IN_ORDER);
        }

        /**
         * Creates a route request with the given type and destinations order.
         * The request is not accessible.
         * <p/>
         * The origin and destination either must be a VMEPosition instance or a String containing the placeID.
         *
         * @param requestType      type of the request
         * @param destinationOrder ordering of the destinations
         */
        public RouteRequest(RouteRequestType requestType, RouteDestinationsOrder destinationOrder) {
            this(requestType, destinationOrder, false);
        }

        /**
         * Creates a route request with the given type, destinations order and acccessibility.
         * <p/>
         * The origin and destination either must be a VMEPosition instance or a String containing the placeID.
         *
         * @param requestType      type of the request
         * @param destinationOrder ordering of the destinations
         * @param isAccessible     accessible parameter for this request
         */
        public RouteRequest(RouteRequestType requestType, RouteDestinationsOrder destinationOrder, boolean isAccessible) {
            mIsAccessible = isAccessible;
            mDestinationOrder = destinationOrder;
            mRequestType = requestType;
            // Always a fresh empty list. The copy constructor relies on it existing before it adds
            // entries.
            mDestinations = new LinkedList<Object>();
        }

        /**
         * Create a copy of a request
         *
         * @param routeRequest request to copy
         */
        public RouteRequest(RouteRequest routeRequest) {
            this(routeRequest.getRequestType(), routeRequest.getRouteDestinationOrder(), routeRequest.isAccessible());
            // Assigned by reference, so a VMEPosition origin is one object shared by the original
            // and the copy.
            mOrigin = routeRequest.getOrigin();
            for (Object object : routeRequest.getDestinations()) {
                // Positions get their own copies, so editing one request's destinations cannot
                // change the other's. Entries of any other type are dropped. The copy can then be
                // shorter than the source, and later indices shift.
                if (object instanceof VMEPosition) {
                    mDestinations.add(new VMEPosition((VMEPosition) object));
                } else if (object instanceof String) {
                    //String is immutable, no need to copy it
                    mDestinations.add(object);
                }
            }
        }

        public Object getOrigin() {
            return mOrigin;
        }

        /**
         * Sets the starting point of an itinerary with a place
         *
         * @param placeId placeID of the origin
         */
        public void setOrigin(String placeId) {
            mOrigin = placeId;
        }

        /**
         * Sets the starting point of an itinerary with a position
         *
         * @param position origin
         */
        public void setOrigin(VMEPosition position) {
            mOrigin = position;
        }

        /**
         * List of destinations objects set using setDestinations.
         * This method cannot be used to modify the destinations list.
         */
        public List<Object> getDestinations() {
            // Read-only view. Later add or remove calls on this request are visible through a view
            // returned earlier.
            return Collections.unmodifiableList(mDestinations);
        }

        /**
         * Add the destination to the end of the destination list
         *
         * @param placeId place with the request to added to the end of the normal waypoints of the route
         */
        public void addDestination(String placeId) {
            mDestinations.add(placeId);
        }

        /**
         * Add the destination to the end of the destination list
         *
         * @param position position with the request to be added to the end the normal waypoints of the route
         */
        public void addDestination(VMEPosition position) {
            mDestinations.add(position);
        }

        /**
         * Add the destinations to the end of the destination list
         *
         * @param destinations objects to set as intermediary destinations.
         *                     Each object is either a place id or a VMEPosition.
         *                     Otherwise, it's undefined.
         */
        public void addDestinations(Collection<Object> destinations) {
            // No type check: everything in the collection is stored, but only String and
            // VMEPosition entries survive copying. A null collection throws NullPointerException.
            mDestinations.addAll(destinations);
        }

        /**
         * Removes all the destinations in the destination list
         */
        public void removeAllDestinations() {
            mDestinations.clear();
        }

        /**
         * Replace the destination object at index
         *
         * @param index index of the object to replace.
         * @param destination new destination object.
         */
        public void replaceDestination(int index, Object destination) {
            // Throws IndexOutOfBoundsException when index is negative or not below the destination
            // count, e.g. index 3 with three destinations.
            mDestinations.set(index, destination);
        }

        /**
         * Remove the destination object at index
         *
         * @param index index of the object to remove.
         */
        public void removeDestinationAtIndex(int index) {
            // The int parameter makes this List.remove(int), which removes by position, not by
            // value. An out-of-range index throws IndexOutOfBoundsException.
            mDestinations.remove(index);
        }

        public boolean isAccessible() {
            return mIsAccessible;
        }

        /**
         * Sets the itinerary accessibility.
         *
         * @param isAccessible flag defining which algorithm is used for computing the itinerary
         */
        public void setAccessible(boolean isAccessible) {
            mIsAccessible = isAccessible;
        }

        /**
         * Set the order in which to take the destinations, if more than one is set.
         *
         * @param routeDestinationsOrder order to take the destinations.
         */
        public void setRouteDestinationOrder(RouteDestinationsOrder routeDestinationsOrder) {
            // No null check, so a null order is stored as given.
            mDestinationOrder = routeDestinationsOrder;
        }

        public RouteDestinationsOrder getRouteDestinationOrder() {
            return mDestinationOrder;
        }

        public RouteRequestType getRequestType() {
            return mRequestType;
        }

        public void setRequestType(RouteRequestType type) {
            this.mRequestType = type;
        }
    }

    /**
     * Set the excluded categories.
     * <p/>
     * Note:
     * - excludedAttributes is reflected by getAttributes().
     * - on venue change, called after setExcludedModalities.
     *
     * @param excludedAttributes List of excluded attributes
     */
    void setExcludedAttributes(List<String> excludedAttributes);

    /**
     * @return List of attributes
     */
    List<String> getAttributes();

    /**
     * Set the excluded modalities.
     * <p/>
     * Note:
     * - exludeModalities is reflected by getModalities()
     * - on venue change, called before exludeAttributes
     *
     * @param excludedModalities List of excluded modalities
     */
    void setExcludedModalities(List<String> excludedModalities);

    /**
     * @return List of modalities
     */
    List<String> getModalities();

    /**
     * Send a request for an itinerary to the map engine.
     * <p/>
     *
     * @param computeRouteRequest contains the point of origin, the destinations,
     *                            the type, the order and the accessibility of the itinerary.
     * @param callback            to notify when the itinerary is finished.
     */
    void computeRoute(RouteRequest computeRouteRequest, ComputeRouteCallback callback);

    /**
     * Callback for notifying if the route was created or an error occurred.
     */
    interface ComputeRouteCallback {
        /**
         * Called when an itinerary has been created.
         *
         * @param mapView              The map view that has been used to compute the route.
         * @param computeRouteRequest  request for computing route
         * @param routeResult          routeResult corresponding to the request
         * @return true: automatically zoom to cover the computed itinerary and display it,
         * false: do nothing (but the zoom won't be done)
         */
        boolean computeRouteDidFinish(VMEMapView mapView, RouteRequest computeRouteRequest, RouteResult routeResult);

        /**
         * Called when an error occurred while computing the itinerary.
         *
         * @param mapView             The map view that has been used to compute the route.
         * @param computeRouteRequest request for computing route
         * @param errorMessage        String describing the error.
         */
        void computeRouteDidFail(VMEMapView mapView, RouteRequest computeRouteRequest, String errorMessage);

    }

}
