/*
 * Pairs a MetaResponse with a Visits payload as one response envelope.
 */
package com.prinedor.proxyclient.model.remote

data class VisitsRes(val meta:MetaResponse, val data:Visits)
