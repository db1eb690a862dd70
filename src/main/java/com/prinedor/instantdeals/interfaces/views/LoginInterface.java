package com.prinedor.instantdeals.interfaces.views;

/**
 * Interface to be implemented on the main application so the login screen button can be used.
 */

public interface LoginInterface {

  /**
   * Listener for button press on login screen
   */
  void loginListener();

}
