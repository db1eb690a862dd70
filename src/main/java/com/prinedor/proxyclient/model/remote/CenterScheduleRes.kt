/*
 * Wraps one center schedule with response metadata, matched by property name.
 */
package com.prinedor.proxyclient.model.remote

import androidx.annotation.Keep

@Keep
data class CenterScheduleRes(
    val meta: MetaResponse,
    val data: CenterSchedule
)
