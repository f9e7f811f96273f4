/*
 * Wraps LinksContentLambda for the same fragment in PlannTheme, passing it through a.m with a
 * fixed key and the constant 6.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.symero.planyourgramScheduler.screens._ui.theme.PlannTheme
import uj.a

internal class ThemedLinksLambda(
    private val fragment: IgPersonalReconnectPromptLinksModal,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Same early-return test as LinksContentLambda, so PlannTheme is skipped too.
        if ((p2 and 0xb) == 2 && (p1 as ComposerImpl).z()) {
            p1.P()
            return
        }
        PlannTheme(
            a.m(p1, -1992497582, LinksContentLambda(fragment)),
            p1,
            6,
        )
    }
}
