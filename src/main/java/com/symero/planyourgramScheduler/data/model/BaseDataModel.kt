/*
 * Generic Gson envelope pairing a payload of type T under "data" with nullable success and message
 * fields.
 */
package com.symero.planyourgramScheduler.data.model

import com.google.gson.annotations.SerializedName

class BaseDataModel<T> (
        @SerializedName("data") var data: T? = null,
        @SerializedName("success") var success: Boolean? = null,
        @SerializedName("message") var message: String? = null
)
