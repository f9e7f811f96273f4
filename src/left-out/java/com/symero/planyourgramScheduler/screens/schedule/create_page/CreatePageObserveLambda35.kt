/*
 * On each Unit event, casts the activity's tokenViewModel value to TokenViewModel and asks it to
 * check token validity.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.screens.main.TokenViewModel

class CreatePageObserveLambda35(val activity: CreatePageActivity) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        (activity.tokenViewModel.value as TokenViewModel).checkTokenValidity()
    }
}
