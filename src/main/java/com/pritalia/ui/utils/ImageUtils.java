/*
 * Decodes, resizes, rotates, blurs, masks and saves Android bitmaps, and loads remote images into
 * ImageViews through Glide. The main decoding path runs from getreducedBitmapFromUri, which may
 * first copy a provider stream into the app cache through getUriFromCachedBitmap, into
 * decodeSampledBitmapFromUri. That method resolves a file path with getFilepathFromURI, reads only
 * the bounds, picks a power-of-two sample size with calculateInSampleSize and rotates by EXIF
 * orientation. getInputStreamFromUri re-encodes that result as an in-memory JPEG, and every
 * loadImageIntoView overload funnels into the seven-argument one, where 0 means "no placeholder or
 * error image". All members are static and share no mutable state.
 */
package com.pritalia.ui.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;
import com.pritalia.helper.Logger;
import com.pritalia.webservice.WebserviceUrlBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {

    private static final Logger LOGGER = Logger.getLogger(ImageUtils.class);

    /**
     * Bound in pixels that getreducedBitmapFromUri passes as both reqWidth and reqHeight; since
     * sampling only divides by powers of two, decoded images can still be larger than this.
     */
    private static final int MAX_SIZE_BITMAP = 1024;

    /**
     * Resolves a URI to something decodeFile can open: "file:" URIs give their path, and any URI
     * whose text contains "cache" is returned whole, which lets the scheme-less cache paths from
     * getUriFromCachedBitmap pass straight through. URIs with the photos-provider prefix are
     * re-parsed and then queried like every other content URI.
     */
    public static String getFilepathFromURI(Uri uri, Context context) {
        String result;
        Cursor cursor;
        if (uri.toString().startsWith("content://com.google.android.apps.photos.content")) {
            uri = Uri.parse(uri.toString());
        } else if (uri.toString().startsWith("file:")) {
            result = uri.getPath();
            return result;
        } else if (uri.toString().contains("cache")) {
            return uri.toString();
        }
        // Asks only for the MediaStore DATA column; result stays null when the cursor has no row
        // or the column index is negative.
        String[] proj = {MediaStore.Images.Media.DATA};
        cursor = context.getContentResolver().query(uri, proj, null, null, null);
        result = null;
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndex(proj[0]);
            if (column_index >= 0) {
                result = cursor.getString(column_index);
            }
        }

        cursor.close();

        return result;
    }

    /**
     * Scales a bitmap to the given width and height
     *
     * @param realImage  bitmap to resize
     * @param newWidth the width of the resulting bitmap
     * @param newHeight the height of the resulting bitmap
     * @return the scaled bitmap, or null if realImage is null
     */
    public static Bitmap bitmapScaleDown(Bitmap realImage, int newWidth, int newHeight) {
        if (realImage == null) return realImage;
        Bitmap newBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        float ratioX = (float) newWidth / realImage.getWidth();
        float ratioY = (float) newHeight / realImage.getHeight();
        float middleX = newWidth / 2.0f;
        float middleY = newHeight / 2.0f;
        Matrix scaleMatrix = new Matrix();
        // Scaling happens about the target centre, and the source is drawn centred on that point,
        // so it exactly fills newWidth×newHeight without keeping aspect ratio: for 200x100 into
        // 100x100, ratioX is 0.5 and the image is drawn at x = -50, which maps x -50→0 and x
        // 150→100.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
        Canvas canvas = new Canvas(newBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(realImage, middleX - (realImage.getWidth() / 2), middleY - (realImage.getHeight() / 2), new Paint(Paint.FILTER_BITMAP_FLAG));
        return newBitmap;
    }

    /**
     * Performs blocking network I/O on the caller's thread through the instrumented connection and
     * decoder; returns null for a malformed URL, an I/O failure or undecodable data.
     */
    public static Bitmap getBitmapFromUrl(String path) {
        URL url = null;

        try {
            url = new URL(path);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        Bitmap bitmap = null;
        if (url != null) {
            try {
                bitmap = BitmapFactoryInstrumentation.decodeStream(URLConnectionInstrumentation.openConnection(url.openConnection()).getInputStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    /**
     * Writes the bitmap as quality-100 JPEG to the given name under the cache directory,
     * overwriting any existing file. The returned URI is the bare file path, with no scheme, and
     * is returned even when the write failed, since errors are only printed.
     */
    public static Uri getUriFromCachedBitmap(Context context, String path, Bitmap bitmap) {
        File cacheImageFile = new File(context.getCacheDir(), path);
        try {
            FileOutputStream out = new FileOutputStream(cacheImageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Uri.parse(cacheImageFile.getPath());
    }

    /**
     * Expects options filled by a bounds-only decode. Doubles the factor while both halved
     * dimensions stay above the request: 4000x3000 with 1024x1024 gives halves 2000x1500, so 1→2,
     * then 1000 is not above 1024 and it stops at 2, decoding to 2000x1500.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmapFromUri(Uri imageUri, Context context, int reqWidth, int reqHeight) {
        int rotationDegrees = 0;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only outWidth/outHeight without allocating pixels, so the sample size
        // can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        String filepath = getFilepathFromURI(imageUri, context);
        BitmapFactoryInstrumentation.decodeFile(filepath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Must be reset, otherwise the second decodeFile would again return no pixels.
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(filepath, options);
        ExifInterface exif = null;
        try {
            // EXIF is read from the same path; a failure leaves exif null and the bitmap is
            // returned unrotated.
            exif = new ExifInterface(filepath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Only the three rotate tags map to an angle; any other orientation value, including
        // mirrored ones, yields 0 degrees, yet a new bitmap is still created with that identity
        // rotation.
        if (bitmap != null && exif != null && !StringUtils.isEmpty(exif.getAttribute(ExifInterface.TAG_ORIENTATION))) {
            String orientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            int rotation = 1;

            if (orientation != null) {
                rotation = Integer.parseInt(orientation);
            }

            if (rotation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotationDegrees = 90;
            } else if (rotation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotationDegrees = 180;
            } else if (rotation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotationDegrees = 270;
            }

            Matrix matrix = new Matrix();
            // Rotation is about the bitmap centre, and createBitmap sizes the result to the
            // rotated bounds, so a 2000x1500 image turned 90 degrees comes out 1500x2000.
            matrix.setRotate(rotationDegrees, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        return bitmap;
    }

    /**
     * Photos-provider content is streamed and decoded at full size, saved to the fixed cache file
     * "background_profile" (each call overwrites it) and then decoded again with sampling through
     * that cache path; every other URI goes straight to the sampled decode.
     */
    public static Bitmap getreducedBitmapFromUri(final Uri imageUri, Context context) {
        String imageUriString = imageUri.toString();

        if (imageUriString.startsWith("content://com.google.android.apps.photos.content")) {
            InputStream is = null;
            try {
                is = context.getContentResolver().openInputStream(Uri.parse(imageUriString));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // The provider could not open the URI, so there is nothing to decode.
                return null;
            }
            Bitmap bitmap = BitmapFactoryInstrumentation.decodeStream(is);
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bitmap == null) {
                return null;
            }
            Uri uri = getUriFromCachedBitmap(context, "background_profile", bitmap);
            return decodeSampledBitmapFromUri(uri, context, MAX_SIZE_BITMAP, MAX_SIZE_BITMAP);
        }

        return decodeSampledBitmapFromUri(imageUri, context, MAX_SIZE_BITMAP, MAX_SIZE_BITMAP);
    }


    /**
     * Returns null when decoding fails; otherwise the image is held both as a bitmap and as a
     * quality-100 JPEG byte array before being wrapped in a stream.
     */
    public static InputStream getInputStreamFromUri(final Uri imageUri, Context context) {
        Bitmap bitmap = getreducedBitmapFromUri(imageUri, context);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return new ByteArrayInputStream(byteArray);
    }

    /**
     * Builds a new blur helper on every call with a fixed max image size of 120 and radius 10,
     * forwarding transformSize to render.
     */
    public static Bitmap blurImage(final boolean transformSize, final Bitmap fileContent, Context context) {
        GaussianBlur gaussianBlur = new GaussianBlur(context);
        gaussianBlur.setMaxImageSize((float) 120);
        gaussianBlur.setRadius(10);
        return gaussianBlur.render(fileContent, transformSize);
    }

    public static Bitmap blurImageWithEffect(final boolean darkEffect, final int effectColor, boolean transformSize, final Bitmap fileContent, ImageView backgroundImgPreview, Context context) {
        Bitmap blurredImage = blurImage(transformSize, fileContent, context);
        // effectColor becomes the alpha byte of the filter colour and is expected within 0–255:
        // 128 gives "80", so a dark effect uses "#80000000" with DARKEN. Values below 16 are
        // zero-padded, e.g. 9 gives "09".
        String colorHex = Integer.toString(effectColor, 16);
        if (colorHex.length() < 2) {
            colorHex = "0" + colorHex;
        }

        if (darkEffect) {
            backgroundImgPreview.setColorFilter(Color.parseColor("#" + colorHex + "000000"), PorterDuff.Mode.DARKEN);
        } else {
            backgroundImgPreview.setColorFilter(Color.parseColor("#" + colorHex + "FFFFFF"), PorterDuff.Mode.LIGHTEN);
        }

        // The colour filter is applied even when the blur fails; the image is replaced only when a
        // blurred bitmap exists.
        if (blurredImage != null) {
            backgroundImgPreview.setImageBitmap(blurredImage);
        }

        return blurredImage;
    }

    /**
     * Creates an empty file in the public Pictures directory named IMG_ plus a second-resolution
     * timestamp, with createTempFile adding a unique suffix before ".jpg"; the directory is
     * created when it is missing.
     */
    public static File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "IMG_" + timeStamp;
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.isDirectory()) {
            storageDir.mkdirs();
        }
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }


    public static void loadImageIntoView(Context context, ImageView imageView, String path) {
        loadImageIntoView(context, imageView, path, 0, null, new Transformation[0]);
    }

    public static void loadImageIntoView(Context context, ImageView imageView, String path, int placeHolderId) {
        loadImageIntoView(context, imageView, path, placeHolderId, null, new Transformation[0]);
    }

    public static void loadImageIntoView(Context context, ImageView imageView, String path, int placeHolderId, int errorImageId) {
        loadImageIntoView(context, imageView, path, placeHolderId, errorImageId, null, new Transformation[0]);
    }

    /**
     * The empty varargs make this resolve to the seven-argument overload with no transformations.
     */
    public static void loadImageIntoViewCallBack(Context context, ImageView imageView, String path, int placeHolderId, int errorImageId, RequestListener<Drawable> requestListener) {
        loadImageIntoView(context, imageView, path, placeHolderId, errorImageId, requestListener);
    }

    public static void loadImageIntoView(Context context, ImageView imageView, String path, int placeHolderId, RequestListener<Drawable> requestListener, Transformation<Bitmap>... transformations) {
        loadImageIntoView(context, imageView, path, placeHolderId, 0, requestListener, transformations);
    }

    /**
     * A null path becomes "" before being turned into a media URL. With a null imageView the URL
     * is still built but nothing is loaded. Options are applied in order: fitCenter, then
     * transformations, placeholder and error image, each only when given (non-empty or non-zero);
     * the listener is attached last, before into().
     */
    public static void loadImageIntoView(Context context, ImageView imageView, String path, int placeHolderId, int errorImageId, RequestListener<Drawable> requestListener, Transformation<Bitmap>... transformations) {
        if (path == null) {
            path = "";
        }
        String finalPath = WebserviceUrlBuilder.getInstance(context).getMediaUrl(path);

        if (imageView != null) {
            RequestOptions requestOptions = new RequestOptions()
                    .fitCenter();

            RequestBuilder requestBuilder = Glide.with(context)
                    .load(finalPath)
                    .apply(requestOptions);

            if (transformations != null && transformations.length > 0) {
                requestBuilder = requestBuilder.apply(new RequestOptions().transforms(transformations));
            }

            if (placeHolderId != 0) {
                requestBuilder = requestBuilder.apply(new RequestOptions().placeholder(placeHolderId));
            }

            if (errorImageId != 0) {
                requestBuilder = requestBuilder.apply(new RequestOptions().error(errorImageId));
            }

            if (requestListener != null) {
                requestBuilder = requestBuilder.listener(requestListener);
            }

            requestBuilder.into(imageView);
        }
    }

    /**
     * Deletes only top-level files in the cache directory, including the "background_profile"
     * copy; subdirectories and their contents are kept and failed deletes are ignored.
     */
    public static void emptyImageCache(Context context) {
        File dir = context.getCacheDir();
        for (File file : dir.listFiles()) {
            if (!file.isDirectory()) {
                file.delete();
            }
        }
    }

    public static Bitmap cutRoundBitmap(Bitmap bitmap) {
        // The output is a square whose side is the shorter input side plus a 20-pixel margin on
        // each side: 300x200 gives a 240x240 canvas.
        int width = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int height = width;
        int margin = 20;
        Bitmap output = Bitmap.createBitmap(width + (margin * 2),
                height + (margin * 2), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        float r = 0;
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);

        // r is half the shorter side (integer division); for 300x200, r = 100, so the circle is
        // centred at (120,120) with radius 80.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            r = bitmap.getHeight() / 2;
            canvas.drawCircle(r + margin, r + margin, r - margin, paint);
        } else {
            r = bitmap.getWidth() / 2;
            canvas.drawCircle(r + margin, r + margin, r - margin, paint);
        }

        // SRC_IN keeps bitmap pixels only where the grey circle was painted, so the grey itself
        // never shows and the outside stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // The source is centred on the canvas: for 300x200 it is drawn at (-30, 20), trimming the
        // longer side equally.
        canvas.drawBitmap(bitmap, (width + (margin * 2) - bitmap.getWidth()) / 2, (height + (margin * 2) - bitmap.getHeight()) / 2, paint);
        paint.setXfermode(null);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(margin);

        // A white ring of stroke width 20 on the same circle covers radii 70 to 90 in the example,
        // framing the cropped edge.
        canvas.drawCircle(r + margin, r + margin, r - margin, paint);

        return output;
    }

    public static Bitmap getScreenViewBitmap(View view) {
        // A white background makes transparent areas capture as white; the copy made from the
        // drawing cache is needed because that cache is released when disabled below.
        view.setBackgroundColor(Color.WHITE);
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap screenBitmap = null;
        try {
            screenBitmap = Bitmap.createBitmap(view.getDrawingCache());
        } catch (Exception e) {
            // Any exception, such as a missing drawing cache, is logged and the method returns
            // null.
            LOGGER.e("getScreenViewBitmap", e);
        }
        view.setDrawingCacheEnabled(false);
        // The background is always left transparent afterwards, whatever it was before the
        // capture.
        view.setBackgroundColor(Color.TRANSPARENT);
        return screenBitmap;
    }

    public static void showOverlayViewWithBlurredBackground(View toBlur, View toShow,
                                                            Context ctx) {
        Bitmap viewBitmap = getScreenViewBitmap(toBlur);
        Bitmap blurBitmap = new BlurTransformation(ctx, 10).transform(viewBitmap);
        toShow.setBackground(new BitmapDrawable(ctx.getResources(), blurBitmap));
        toBlur.setBackgroundColor(Color.TRANSPARENT);
    }

    public static void showOverlayViewWithBlurredBackground(Bitmap toBlur, View toShow,
                                                            Context ctx) {
        new BlurTransformation(ctx, 10).transform(toBlur);

        toShow.setBackground(new BitmapDrawable(ctx.getResources(), toBlur));
    }


    /**
     * Falls back to density 1 when no context is given, so the conversions below then return
     * roughly the input.
     */
    public static float getDensity(Context context) {
        if (context != null) {
            return context.getResources().getDisplayMetrics().density;
        }
        return 1;
    }

    public static int convertDiptoPix(int dip, Context context) {
        float density = ImageUtils.getDensity(context);
        // Adds 0.5 before truncating to round: 10dp at density 1.5 is 15.5, giving 15px.
        return (int) (dip * density + 0.5f);
    }

    public static int convertPixtoDip(int px, Context context) {
        float density = ImageUtils.getDensity(context);
        // Subtracts 0.5 before dividing and truncating: 27px at density 2.625 gives 26.5 / 2.625 ≈
        // 10.1, so 10dp.
        return (int) ((px - 0.5f) / density);
    }

    public static void takeScreenShot(Context ctx, View v, String filename) {

        // Uses the view's current size, so the view must already be laid out; a zero width or
        // height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        v.draw(c);

        File path =
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "es_ShoppingCentre");
        if (!path.exists()) {
            path.mkdirs();
        }
        // Writes to Pictures/es_ShoppingCentre/<filename>.jpg at quality 100, overwriting a file
        // with the same name; write errors are only printed.
        String file_path = path.getAbsolutePath() + "/" +
                filename + ".jpg";

        File imageFile = new File(file_path);
        FileOutputStream fout;
        try {
            fout = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Bitmap cutStringFromBitmap(Bitmap bitmap, String string) {
        // Works on a mutable ARGB copy, so the input bitmap is not changed.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        paint.setTextSize(canvas.getHeight()/2.5f);
        // CLEAR makes every pixel under the glyphs fully transparent, punching the text out of the
        // image; text size is height / 2.5, e.g. 40px for a 100px-tall bitmap.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setTextAlign(Paint.Align.CENTER);
        // Since ascent is negative, subtracting the average of descent and ascent moves the
        // baseline so the glyphs are vertically centred.
        canvas.drawText(string, canvas.getWidth() / 2f, (canvas.getHeight() / 2f) - ((paint.descent() + paint.ascent()) / 2f), paint);

        return result;
    }

    public static void resizeImageViewHeight(ImageView imageView, int widthWeight, int heightWeight) {
        DisplayMetrics displayMetrics = imageView.getContext().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Height follows the full screen width, not the view's own width: 1080px wide with a 16:9
        // ratio gives 607.5, stored as 607.
        float newHeight = ((float) width / (float) widthWeight) * heightWeight;
        layoutParams.height = (int) newHeight;
        imageView.setLayoutParams(layoutParams);
    }
}
