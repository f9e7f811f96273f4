package com.symero.planyourgramScheduler.screens.main

import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.CreateBrandDialog
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.StateType

/**
 * Observer lambda that opens the create-brand dialog with business and brand context.
 *
 * This lambda is triggered when the dialog launch data provides
 * `(brandId, businessId)` values. It creates [CreateBrandDialog], passes the provided IDs
 * through fragment arguments, sets the dialog state to [StateType.ONBOARDING], and shows it
 * from the host activity.
 *
 * @param activity Host activity used to access the fragment manager and display the dialog.
 */
private class ObserveCreateBrandLambda(
    private val activity: MainActivity
) : (Pair<Int, Int>) -> Unit {
    /**
     * Invoked automatically when the dialog IDs are emitted.
     *
     * @param brandBusinessIds Pair of `(brandId, businessId)` used to initialize [CreateBrandDialog].
     */
    override fun invoke(brandBusinessIds: Pair<Int, Int>) = with(activity) {
        // Pair order is brand first, then business; swapping them would send each ID under the
        // other key.
        val (brandId, businessId) = brandBusinessIds
        // The argument keys and the ONBOARDING state must match the keys CreateBrandDialog reads
        // from its arguments.
        val dialog = CreateBrandDialog().apply {
            arguments = bundleOf(
                "business_id" to businessId,
                "brand_id" to brandId,
                "arg_state_type" to StateType.ONBOARDING
            )
        }
        // Showing again while one is open adds another dialog with the same tag, because nothing
        // here checks for an existing one.
        dialog.show(supportFragmentManager, "CreateBrandDialog")
    }
}
