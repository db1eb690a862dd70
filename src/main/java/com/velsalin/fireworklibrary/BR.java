/*
 * Maps a fixed set of property names to small int identifiers, one public static final constant
 * per name, with no methods or state beyond these constants.
 */
package com.velsalin.fireworklibrary;

/**
 * Values run from 0 to 38 without gaps and follow the alphabetical order of the names, so
 * inserting a name shifts every later value; Java inlines such compile-time constants into
 * callers, so changed values need dependent code recompiled.
 */
public class BR {
  /**
   * _all holds 0, below every named property, so 0 never identifies a single name here.
   */
  public static final int _all = 0;

  public static final int adLabelType = 1;

  public static final int chatViewModel = 2;

  public static final int colorBackground = 3;

  public static final int colorBackgroundAccount = 4;

  public static final int eventHandler = 5;

  public static final int handler = 6;

  public static final int hiddenToolbar = 7;

  public static final int iconDescription = 8;

  public static final int imageBackground = 9;

  public static final int isPremium = 10;

  public static final int isVIPcategory = 11;

  public static final int isWestfield = 12;

  public static final int item = 13;

  public static final int itemHome = 14;

  public static final int itemSearch = 15;

  public static final int livestreamViewModel = 16;

  public static final int messageItem = 17;

  public static final int movie = 18;

  public static final int playbackViewModel = 19;

  public static final int pos = 20;

  public static final int productViewModel = 21;

  public static final int service = 22;

  public static final int statusStore = 23;

  public static final int store = 24;

  public static final int storeCategory = 25;

  public static final int tag = 26;

  public static final int textButton = 27;

  public static final int textButtonAccount = 28;

  public static final int textButtonBookPlace = 29;

  public static final int textButtonPayment = 30;

  public static final int textDescription = 31;

  public static final int textDescriptionAccount = 32;

  public static final int textDescriptionBookPlace = 33;

  public static final int textDescriptionPayment = 34;

  public static final int user = 35;

  public static final int video = 36;

  public static final int videoViewModel = 37;

  /**
   * Highest value, 38, making 39 constants in total counting _all.
   */
  public static final int volumeViewModel = 38;
}
