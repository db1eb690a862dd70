/*
 * Receives the list position and deal of a clicked item.
 */
package com.prinedor.instantdeals.interfaces.views;

import com.prinedor.instantdeals.models.webservice.WSInstantDeal;

public interface DealsListInterface {

  void dealItemClicked(int position, WSInstantDeal dealItem);
}
