/*
 * Supplies the label of an accent action button as a function object. It takes a RowScope, a
 * Composer and flags. Unless the composer lets it skip, it resolves the string resource given at
 * construction, uppercases it and passes it to e8_2.b.
 */
package com.symero.planyourgramScheduler.screens._ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.e8_2
import androidx.compose.runtime.Composer
import com.symero.planyourgramScheduler.screens._ui.theme.currentPlannTypography
import strings.stringResource

class AccentActionButtonContent(private val resId: Int, private val dirty: Int) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(button: RowScope, composer: Composer, flags: Int) {
        // nothing changed since the last composition: skip this group
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The label is resolved and uppercased again on every call that is not skipped. It is
            // passed with the theme's button typography, which is read through the same composer.
            e8_2.b(
                stringResource(resId, composer).uppercase(),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                currentPlannTypography(composer).button,
                composer,
                0,
                0,
                65534
            )
        }
    }
}
