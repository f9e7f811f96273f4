/*
 * Builds the links body of the reconnect prompt and runs inside the PlannTheme call of
 * ThemedLinksLambda. Unless the flag test lets it return early, each call makes a fixed two-entry
 * list of PromptLinkItem string ids. It then sets up the layout through the composer and calls
 * IgPersonalReconnectPromptLinksContent with that list and an OnLinkClickedFunction bound to the
 * held fragment, so a tapped link reaches the fragment's getString and AppUtils.openUrl.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links

import androidx.compose.animation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.d_2
import androidx.compose.runtime.g2_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.l_2
import androidx.compose.ui.layout.s_2
import androidx.compose.ui.node.f_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.components.IgPersonalReconnectPromptLinksContent
import q8.h_2
import app.jalmeria.e_2

internal class LinksContentLambda(
    private val fragment: IgPersonalReconnectPromptLinksModal,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Returns early only when (p2 and 0xb) equals 2 and z() is true: p2 = 2 or 6 gives 2,
        // while p2 = 3 gives 3 and always runs the body.
        if ((p2 and 0xb) == 2 && (p1 as ComposerImpl).z()) {
            p1.P()
            return
        }
        // LinkKeySelector keys rows by linkRes, so these entries must not share a linkRes.
        val links =
            listOf(
                PromptLinkItem(
                    R.string.ig_personal_prompt_reconnect_link_title_1,
                    R.string.ig_personal_prompt_reconnect_link_subtitle_1,
                    R.string.ig_personal_prompt_reconnect_link_value_1,
                ),
                PromptLinkItem(
                    R.string.ig_personal_prompt_reconnect_link_title_2,
                    R.string.ig_personal_prompt_reconnect_link_subtitle_2,
                    R.string.ig_personal_prompt_reconnect_link_value_2,
                ),
            )

        // Column with the default arrangement and alignment
        val composer = p1 as ComposerImpl
        composer.V(-483455358)
        val modifier = l_2.b
        val measurePolicy =
            androidx.compose.foundation.layout.v_2.a(
                androidx.compose.foundation.layout.l_2.c,
                h_2.o,
                composer,
            )
        composer.V(-1323940314)
        // Read before the layout calls so it can be compared with K() further down.
        val compoundKeyHash = composer.P
        val localMap = composer.n()
        val constructor = f_2.b
        val skippableUpdate = s_2.l(modifier)
        // The composer's a_3 must be a d_2; otherwise the call ends in a NullPointerException.
        if (composer.a_3 !is d_2<*>) {
            e_2.D()
            throw NullPointerException()
        }
        composer.Y()
        if (composer.O) {
            composer.m(constructor)
        } else {
            composer.k0()
        }
        w_2.w(composer, measurePolicy, f_2.f)
        w_2.w(composer, localMap, f_2.e)
        val setCompositeKeyHash = f_2.g
        if (composer.O || composer.K() != compoundKeyHash) {
            unnamed.b_2.y(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
        }
        i_2.w(0, skippableUpdate, g2_2(composer), composer, 2058660585)
        // The changed argument is the fixed value 70, not derived from p2.
        IgPersonalReconnectPromptLinksContent(
            androidx.compose.foundation.layout.b_2.x(modifier, 16f, 0f, 2),
            links,
            OnLinkClickedFunction(fragment),
            composer,
            70,
        )
        composer.r(false)
        composer.r(true)
        composer.r(false)
        composer.r(false)
    }
}
