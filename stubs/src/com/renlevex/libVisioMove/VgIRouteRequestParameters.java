package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine's route request: origin and destinations. */
public class VgIRouteRequestParameters {
  VgIRoutingNodeRefPtr mOrigin;
  VgIRoutingNodeRefPtrVector mDestinations = new VgIRoutingNodeRefPtrVector();
  private final VgStringSet mExcludedAttributes = new VgStringSet();
  private final VgStringSet mExcludedModalities = new VgStringSet();

  public void setMOrigin(VgIRoutingNodeRefPtr origin) {
    mOrigin = origin;
  }

  public void setMDestinations(VgIRoutingNodeRefPtrVector destinations) {
    mDestinations = destinations;
  }

  public void setMDestinationsOrder(VgIRouteDestinationsOrder order) {
    // the stand-in visits destinations in the order given
  }

  public void setMRequestType(VgIRouteRequestType type) {
    // fastest and shortest are the same walk here
  }

  public VgStringSet getMExcludedAttributes() {
    return mExcludedAttributes;
  }

  public VgStringSet getMExcludedModalities() {
    return mExcludedModalities;
  }
}
