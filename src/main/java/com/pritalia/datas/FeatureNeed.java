/*
 * Describes one permission or feature request shown to the user. Each request carries a type, an
 * illustration drawable resource id, a title, a message and an allowed flag. The constructor is
 * private, so instances come only from the static factories in Builder. Those factories resolve
 * text from the given Context and choose each illustration from the isWestfield flag of the
 * ProxyClient app configuration. The allowed flag is always supplied by the caller and never
 * computed here.
 */
package com.pritalia.datas;

import android.content.Context;

import com.pritalia.R;
import com.prinedor.proxyclient.ProxyClient;

import java.io.Serializable;

public class FeatureNeed implements Serializable {

  /**
   * NOTIFICATION_BOOKMARK is produced only when a caller passes it to the type-taking notification
   * factory, and GEONOTIFICATION only by geoNotification.
   */
  public enum FeatureNeedType {
    BLUETOOTH,
    LOCATION,
    NOTIFICATION,
    NOTIFICATION_BOOKMARK,
    GEONOTIFICATION;
  }

  private FeatureNeedType mType;
  /**
   * Holds an Android drawable resource id, not image data.
   */
  private int mImage;
  private String mTitle;
  private String mContent;
  private boolean mAllowed;

  /**
   * Private, so the nested Builder is the only place that can create instances.
   */
  private FeatureNeed(FeatureNeedType type, int image, String title, String content, boolean allowed) {
    mType = type;
    mImage = image;
    mTitle = title;
    mContent = content;
    mAllowed = allowed;
  }

  public FeatureNeedType getType() {
    return mType;
  }

  public int getImage() {
    return mImage;
  }

  public String getTitle() {
    return mTitle;
  }

  public String getContent() {
    return mContent;
  }

  public boolean isAllowed() {
    return mAllowed;
  }

  public static class Builder {

    /**
     * The title is the literal "Bluetooth" rather than a string resource, so it is not translated
     * with the rest of the text.
     */
    private static FeatureNeed bluetooth(Context context, String content, boolean allowed) {
      return new FeatureNeed(
          FeatureNeedType.BLUETOOTH,
          ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()
              ? R.drawable.illustration_bluetooth_westfield : R.drawable.illustration_bluetooth,
          "Bluetooth", content, allowed);
    }

    /**
     * The map and park variants differ only in which message resource they pass to bluetooth.
     */
    public static FeatureNeed bluetoothMap(Context context, boolean allowed) {

      return bluetooth(context, context.getString(R.string.tutorial_permission_bluetooth_smartmap_message), allowed);
    }

    public static FeatureNeed bluetoothPark(Context context, boolean allowed) {

      return bluetooth(context, context.getString(R.string.tutorial_permission_bluetooth_smartpark_message), allowed);
    }

    /**
     * Unlike bluetooth, the title comes from a string resource, so it follows the device language.
     */
    private static FeatureNeed location(Context context, String content, boolean allowed) {
      return new FeatureNeed(
          FeatureNeedType.LOCATION,
          ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()
              ? R.drawable.illustration_location_westfield : R.drawable.illustration_location,
          context.getString(R.string.tutorial_permission_location),
          content, allowed);

    }

    public static FeatureNeed locationMap(Context context, boolean allowed) {

      return location(context, context.getString(R.string.tutorial_permission_geolocation_smartmap_message), allowed);
    }

    public static FeatureNeed locationPark(Context context, boolean allowed) {

      return location(context, context.getString(R.string.tutorial_permission_geolocation_smartpark_message), allowed);
    }

    /**
     * An empty title is not null, so it is kept rather than replaced by the default title. The
     * type-taking overload repeats the null check, so it can also be called directly with a null
     * title.
     */
    public static FeatureNeed notification(Context context, String title, String content, boolean allowed) {
      if (title == null) {
        title = context.getString(R.string.tutorial_permission_notification_title);
      }
      return notification(context, FeatureNeedType.NOTIFICATION, title, content, allowed);
    }

    /**
     * Only NOTIFICATION_BOOKMARK gets the notif illustrations. Every other type, including
     * NOTIFICATION and GEONOTIFICATION, gets the push screen image or the notification background.
     * Because equals is called on the constant, a null type does not throw and falls to the
     * default image.
     */
    public static FeatureNeed notification(Context context, FeatureNeedType type, String title, String content, boolean allowed) {
      if (title == null) {
        title = context.getString(R.string.tutorial_permission_notification_title);
      }
      if (FeatureNeedType.NOTIFICATION_BOOKMARK.equals(type)) {
        return new FeatureNeed(
            type,
            ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()
                ? R.drawable.illustrations_notif_westfield : R.drawable.illustrations_notif_urw,
            title, content, allowed);
      }
      return new FeatureNeed(
          type,
          ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()
              ? R.drawable.illustrations_push_screen_westfield : R.drawable.notification_background,
          title, content, allowed);
    }

    public static FeatureNeed notificationPark(Context context, boolean allowed) {
      return notification(
          context,
          context.getString(R.string.tutorial_permission_notification_smartpark_title),
          context.getString(R.string.tutorial_permission_notification_smartpark_message),
          allowed);
    }

    /**
     * Same as notificationPark but with the launch title and message resources.
     */
    public static FeatureNeed notificationParkNewUser(Context context, boolean allowed) {
      return notification(
          context,
          context.getString(R.string.tutorial_permission_notification_smartpark_launch_title),
          context.getString(R.string.tutorial_permission_notification_smartpark_launch_message),
          allowed);
    }

    /**
     * When connected is false the title is an empty string, which passes the null check unchanged,
     * so the request shows no title instead of the default one.
     */
    public static FeatureNeed geoNotification(Context context, boolean allowed, boolean connected) {
      return notification(
          context,
          FeatureNeedType.GEONOTIFICATION,
          connected ? context.getString(R.string.tutorial_permission_notification_welcome) : "",
          context.getString(R.string.tutorial_permission_notification_geopush_message),
          allowed);
    }
  }
}
