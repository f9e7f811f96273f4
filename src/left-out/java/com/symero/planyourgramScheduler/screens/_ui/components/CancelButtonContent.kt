/*
 * Supplies the label of a cancel button as a stateless singleton. Unless the composer lets it
 * skip, it uppercases the cancel string and passes it to e8_2.b. The style argument is built by
 * c0_2.a from AppColors.cancelText and the theme's button typography.
 */
package com.symero.planyourgramScheduler.screens._ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.e8_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.c0_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens._ui.theme.currentPlannTypography
import strings.stringResource

/**
 * No constructor argument is needed, because the label is always R.string.cancel.
 */
object CancelButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(button: RowScope, composer: Composer, flags: Int) {
        // nothing changed since the last composition: skip this group
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The call matches the one in AccentActionButtonContent except for two arguments: the
            // fixed text, and the style value built by c0_2.a instead of the plain button
            // typography.
            e8_2.b(
                stringResource(R.string.cancel, composer).uppercase(),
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
                c0_2.a(0, 16777214, AppColors.cancelText, 0L, 0L, 0L, null, currentPlannTypography(composer).button, null, null, null, null), composer, 0,
                0,
                65534
            )
        }
    }
}
