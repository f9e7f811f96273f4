/*
 * Holds the arguments of one TeammateSheetContent call so it can be replayed with a new composer:
 * invoke ignores its own Int and passes the captured modifier, message, state and flags straight
 * through.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.m5.conversation.states.TeamPresenceUiState
import kotlin.jvm.internal.Lambda

    /**
     * The changed and default values travel unchanged from construction to the replayed call,
     * except that changed gets bit 1 set first.
     */
    internal class TeammateSheetContentLambda(
        private val modifier: Modifier?,
        private val temporaryExpectationMessage: String?,
        private val teamPresenceUiState: TeamPresenceUiState,
        private val changed: Int,
        private val default: Int,
    ) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(
            composer: Composer,
            i: Int,
        ) {
            // The changed flags are ORed with 1 and then passed through w_2.y, while default is
            // forwarded exactly as captured.
            TeammateSheetContent(
                modifier,
                temporaryExpectationMessage,
                teamPresenceUiState,
                composer,
                w_2.y(changed or 1),
                default,
            )
        }
    }
