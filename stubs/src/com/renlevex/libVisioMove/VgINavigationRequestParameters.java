package com.renlevex.libVisioMove;

/** Stand-in for the VisioMove engine class VgINavigationRequestParameters. */
public class VgINavigationRequestParameters {
}
