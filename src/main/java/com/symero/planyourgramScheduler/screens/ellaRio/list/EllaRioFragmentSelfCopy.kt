/*
 * Function0 that returns the same Fragment it was constructed with, every time it is invoked.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class EllaRioFragmentSelfCopy(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
