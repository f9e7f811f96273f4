/*
 * Gson-mapped change item that pairs a JSON "field" name with its nested "value" object, both null
 * when absent.
 */
package com.symero.planyourgramScheduler.data.model.result

import com.google.gson.annotations.SerializedName

data class ChangesStoryHistoryMetricsRequest(
  @SerializedName("field") var field : String? = null ,
  @SerializedName("value") var value : ValueStoryHistoryMetricsRequest? = null
)
