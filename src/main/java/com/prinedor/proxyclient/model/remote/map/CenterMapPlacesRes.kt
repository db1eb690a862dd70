/*
 * Wraps CenterMapPlaces with a MetaResponse, in the same meta-plus-data shape as VisitsRes.
 */
package com.prinedor.proxyclient.model.remote.map

import com.prinedor.proxyclient.model.remote.MetaResponse

class CenterMapPlacesRes(val meta: MetaResponse, val data: CenterMapPlaces)
