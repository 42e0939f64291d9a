/*
 * Top-level search response parsed by Gson: a Data payload and a Header, either possibly null.
 */
package com.melralin.remote.entities.elasticSearch

import com.melralin.remote.entities.Header
import com.google.gson.annotations.SerializedName

data class ElasticSearchResult(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("header")
    val header: Header?
)
