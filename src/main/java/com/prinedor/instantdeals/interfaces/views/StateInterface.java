/*
 * Lifecycle callbacks an implementer receives: create, resume, pause, destroy, finish.
 */
package com.prinedor.instantdeals.interfaces.views;

public interface StateInterface {

  void onCreate();

  void onResume();

  void onPause();

  void onDestroy();

  void onFinish();
}
