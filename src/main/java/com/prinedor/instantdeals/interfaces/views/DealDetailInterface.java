/*
 * Actions a deal detail screen offers: store hours, store map, activation.
 */
package com.prinedor.instantdeals.interfaces.views;

public interface DealDetailInterface {

  void goToStoreHours();

  void goToStoreMap();

  void activateDeal();
}
