package com.renlevex.visiomoveessential.components;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.libVisioMove.VgITextureRefPtr;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gives the map's textures (by URL, made once and kept) and drawables (loaded off the main thread).
 */
@Component
public class VMEResourceManager extends VgAfComponent {

    /** Told when a texture is ready. */
    public interface VMETextureReadyCallback {
        void onTextureReady(VgITextureRefPtr texture);
    }

    /** Told on the main thread when a drawable is loaded. */
    public interface VMEDrawableReadyCallback {
        void onDrawableReady(Drawable drawable);
    }

    private final HashMap<String, VgITextureRefPtr> mTextures = new HashMap<String, VgITextureRefPtr>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public VMEResourceManager(VgAfStateMachine machine, JSONObject params) throws JSONException {
        super(machine, params);
    }

    /** The URI of a drawable resource of this package. */
    public static Uri getUriForDrawable(Context context, int resId) {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.getPackageName())
                .appendPath(String.valueOf(resId))
                .build();
    }

    public VgITextureRefPtr getTextureEmpty() {
        return getTexture("");
    }

    public void getTexture(String url, VMETextureReadyCallback callback) {
        callback.onTextureReady(getTexture(url));
    }

    private VgITextureRefPtr getTexture(String url) {
        VgITextureRefPtr texture = mTextures.get(url);
        if (texture == null) {
            texture = new VgITextureRefPtr(url);
            mTextures.put(url, texture);
        }
        return texture;
    }

    public void getDrawable(final String url, final VMEDrawableReadyCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Uri uri = Uri.parse(url);
                    InputStream in = uri.getScheme() != null && uri.getScheme().startsWith("http")
                            ? new URL(url).openStream()
                            : mStateMachine.getContext().getContentResolver().openInputStream(uri);
                    final Drawable drawable = Drawable.createFromStream(in, url);
                    in.close();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDrawableReady(drawable);
                        }
                    });
                } catch (Exception e) {
                    Log.e("VMEResourceManager", "Could not load " + url + ": " + e.getMessage());
                }
            }
        }).start();
    }

    @Override
    public void dispose() {
        mTextures.clear();
        super.dispose();
    }
}
