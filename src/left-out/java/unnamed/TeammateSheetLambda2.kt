/*
 * A composable body that, unless the flag check on i passes and the composer is skipping, calls
 * g7.a with null and zero arguments and TeammateSheetLambdas.teammateLambda1 as its content, along
 * with two fixed flag values.
 */
package unnamed

import androidx.compose.material3.g7
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

    @Suppress("ktlint:standard:function-naming")
    internal class TeammateSheetLambda2 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(
            composer: Composer,
            i: Int,
        ) {
            if ((i and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            // Only the eighth argument carries real content; every other leading argument is null,
            // 0L or 0f.
            g7.a(
                null,
                null,
                0L,
                0L,
                0f,
                0f,
                null,
                TeammateSheetLambdas.teammateLambda1,
                composer,
                12582912,
                127,
            )
        }

        companion object {
            @JvmField
            val INSTANCE = TeammateSheetLambda2()
        }
    }
