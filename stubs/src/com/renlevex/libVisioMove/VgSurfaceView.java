package com.renlevex.libVisioMove;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.util.concurrent.FutureTask;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the VisioMove engine's GL surface view. It draws nothing and starts no GL thread: the engine's
 * "GL thread" is the main looper, where queued events run, and each requested frame calls the renderer
 * callbacks (created, changed, draw) and then the engine's post-draw callbacks.
 */
public class VgSurfaceView extends SurfaceView implements GLSurfaceView.Renderer {
  protected boolean mDoRender;
  private final VgIApplication mApplication = new VgIApplication();
  private final Handler mHandler = new Handler(Looper.getMainLooper());
  private boolean mCreated;
  private boolean mPaused;

  public VgSurfaceView(Context context, AttributeSet attrs, boolean translucent) {
    super(context, attrs);
  }

  public VgIApplication getApplication() {
    return mApplication;
  }

  public void queueEvent(Runnable r) {
    mHandler.post(r);
  }

  public void runOrQueueEvent(FutureTask<?> task) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      task.run();
    } else {
      queueEvent(task);
    }
  }

  public void pauseRendering() {
    mPaused = true;
  }

  public void resumeRendering() {
    mPaused = false;
    requestRender();
  }

  public void requestRedraw() {
    requestRender();
  }

  public void requestRender() {
    mHandler.post(new Runnable() {
      @Override
      public void run() {
        drawFrame();
      }
    });
  }

  public void setRenderOnDemand(boolean onDemand) {
    // every frame is on demand here
  }

  public void setRenderMode(int renderMode) {
    // every frame is on demand here
  }

  public void onPause() {
    mPaused = true;
  }

  public void onResume() {
    mPaused = false;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (!mCreated) {
      mCreated = true;
      onSurfaceCreated(null, null);
    }
    onSurfaceChanged(null, w, h);
  }

  private void drawFrame() {
    if (!mPaused) {
      onDrawFrame(null);
      mApplication.editEngine().postDraw();
    }
  }

  @Override
  public void onSurfaceCreated(GL10 gl, EGLConfig config) {
  }

  @Override
  public void onSurfaceChanged(GL10 gl, int width, int height) {
  }

  @Override
  public void onDrawFrame(GL10 gl) {
  }
}
