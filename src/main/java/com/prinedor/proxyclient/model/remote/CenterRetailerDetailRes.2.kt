package com.prinedor.proxyclient.model.remote

val favorite: CenterRelatedRetailer.() -> Boolean = {
    isFavorite()
}
