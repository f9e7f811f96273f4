/*
 * Gson-mapped payload top level holding the JSON "object" string, renamed objectString, and its
 * list of entries, each null when absent.
 */
package com.symero.planyourgramScheduler.data.model.result

import com.google.gson.annotations.SerializedName

data class DataStoryHistoryMetricsRequest(

  @SerializedName("object") var objectString : String?              = null ,
  @SerializedName("entry")  var entry        : List<EntryStoryHistoryMetricsRequest>? = null

)
