package com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade

import android.content.res.ColorStateList
import android.widget.RadioButton
import com.android.billingclient.api.ProductDetails
import androidx.core.content.ContextCompat
import com.symero.planyourgramScheduler.R

/** Tints a plan card's radio button: the accent colour when checked, gray otherwise. */
fun RadioButton.setupRadioButton() {
    buttonTintList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
        intArrayOf(
            ContextCompat.getColor(context, R.color.dialog_button_accent),
            ContextCompat.getColor(context, R.color.gray_autopost)
        )
    )
}

/** Runs [onSelected] each time the radio button becomes checked. */
fun RadioButton.setOnSelected(onSelected: () -> Unit) {
    setOnCheckedChangeListener { _, isChecked -> if (isChecked) onSelected() }
}

/** The price of a plan's product among [details]: the first pricing phase of its first offer. */
fun findProductDetails(productId: String, details: List<ProductDetails>): ProductDetails.PricingPhase? =
    details.find { it.productId == productId }
        ?.subscriptionOfferDetails?.firstOrNull()
        ?.pricingPhases?.pricingPhaseList?.firstOrNull()
