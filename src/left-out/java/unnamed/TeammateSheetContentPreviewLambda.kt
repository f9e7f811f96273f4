/*
 * Wraps TeammateSheetLambdas.teammateLambda2 in IntercomTheme inside a restart group, skipping the
 * body when the derived flags are zero and the composer is skipping, then registers a copy of
 * itself that carries those derived flags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import io.intercom.android.sdk.ui.theme.IntercomTheme
import kotlin.jvm.internal.Lambda

    internal class TeammateSheetContentPreviewLambda(
        private val changed: Int,
    ) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(
            composer: Composer,
            i: Int,
        ) {
            // y comes from changed with bit 1 set, run through w_2.y.
            val y = w_2.y(changed or 1)
            composer.startRestartGroup(-1116319604)
            if (y == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                IntercomTheme(null, null, null, TeammateSheetLambdas.teammateLambda2, composer, 3072, 7)
            }
            // endRestartGroup can return null, hence the safe call; the new instance stores y, and
            // its own invoke will OR 1 into it again.
            composer.endRestartGroup()?.updateScope(TeammateSheetContentPreviewLambda(y))
        }
    }
