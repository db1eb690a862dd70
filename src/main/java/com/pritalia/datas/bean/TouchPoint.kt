/*
 * Adds display data to CenterRetailer: a type, color, title, description, list position and three
 * alternative links. Every setter is private, so code outside the class can read these fields but
 * never assign them; position starts at 0 and the rest at null.
 */
package com.pritalia.datas.bean

import com.prinedor.proxyclient.model.remote.CenterRetailer

class TouchPoint : CenterRetailer() {

    var type: String? = null
        private set
    var color: String? = null
        private set
    var description: String? = null
        private set
    var title: String? = null
        private set
    var position: Int = 0
        private set
    var linkConnected: String? = null
        private set
    var linkConnectedPremium: String? = null
        private set
    var linkNotConnected: String? = null
        private set
}
