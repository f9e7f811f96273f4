/*
 * Resets a FatalHangDetector's tick counter to zero and its hang-reported flag to false.
 */
package com.instabug.fatalhangs

internal class StateResetAction(private val owner: FatalHangDetector) : () -> Unit {
    fun reset() {
        owner.`tickCounter$delegate`.value.set(0L)
        owner.`hangReported$delegate`.value.set(false)
    }

    override fun invoke() {
        reset()
    }
}
