package com.prinedor.instantdeals.utils;

import android.text.TextUtils;

/**
 * Utility to handle the backend related
 * functionalities.
 */

public class ServerUtil {
    /**
     * Last path index in cloudinary URL before
     * the image name
     */
    public static final String CLOUDINARY_LAST_PATH_BEFORE_IMAGE_NAME = "/upload/";


    /**
     * Extract the image Name from the url
     */
    private static String getImageIdFromFullUrl(String fullUrl) {

        if (TextUtils.isEmpty(fullUrl))
            return "";

        String imageId;

        // Uses > 0, so a marker at index 0 falls through to the file-name branch.
        int imgIdx = fullUrl.indexOf(CLOUDINARY_LAST_PATH_BEFORE_IMAGE_NAME);
        if (imgIdx > 0) {
            // Everything after the marker counts as the id, e.g. ".../upload/v12/a.png" gives
            // "v12/a.png".
            imageId = fullUrl.substring(imgIdx + CLOUDINARY_LAST_PATH_BEFORE_IMAGE_NAME.length(), fullUrl.length());
        } else {
            // Without the marker, the last segment is used with its extension replaced, e.g.
            // "a/b/photo.png" gives "photo.jpg".
            String path[] = fullUrl.split("/");
            String pathName[] = path[path.length - 1].split("\\.");
            imageId = pathName[0] + ".jpg";
        }
        return imageId;
    }

    public static String getFullUploadURL(String path, int width, int height) {
        return getFullUploadURL(path, width, height, false);
    }

    /**
     * Insert the w and h value before the
     * cloudinary image name
     *
     * @param path        - image name
     * @param width       - width of the image
     * @param height      - height of the image
     * @param isLogoImage true if the image is a logo
     */
    public static String getFullUploadURL(String path, int width, int height, boolean isLogoImage) {
        // A null path is returned as null.
        if (path != null) {
            String base_image_fetch_path = "wf-wfapi-image-store.s3.amazonaws.com"; //WF Image Store
            // Paths on this image store are wrapped in a remote fetch URL instead of being
            // rewritten in place.
            if (path.contains(base_image_fetch_path)) {
                return "http://res.cloudinary.com/wlabs/image/fetch/w_" + width + ",h_" + height + (!isLogoImage ? ",c_fit/" : ",c_pad/") + path;
            }

            String segments[] = path.split("/");

            // Only URLs on res.cloudinary.com with at least three segments are rewritten; anything
            // else is returned unchanged.
            if ((path.length() == 0) || segments.length < 3 || !path.contains("res.cloudinary.com")) return path;
            String imageIdWithDate = getImageIdFromFullUrl(path);
            // The id is removed and re-appended after the size transform, e.g. ".../upload/x.jpg"
            // at 300x200 becomes ".../upload/w_300,h_200,c_fit/x.jpg".
            path = path.replace(imageIdWithDate, "") + "w_" + width + ",h_" + height + (!isLogoImage ? ",c_fit/" : ",c_pad/") + imageIdWithDate;
        }

        return path;
    }

}
