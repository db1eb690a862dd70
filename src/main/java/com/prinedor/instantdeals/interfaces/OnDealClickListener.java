/*
 * Callback that receives a tapped deal together with its list position.
 */
package com.prinedor.instantdeals.interfaces;

import com.prinedor.instantdeals.models.webservice.WSInstantDeal;

public interface OnDealClickListener {

  void onDealItemClick(int position, WSInstantDeal dealItem);

}
