/*
 * Gson request body pairing customer data with purchase data; both default to null.
 */
package com.symero.planyourgramScheduler.data.model.chart_mogul

import com.google.gson.annotations.SerializedName

data class ChartMogulBody(

    @SerializedName("customer") var customer: Customer? = null,
    @SerializedName("purchase_data") var purchaseData: PurchaseData? = null

)
