/*
 * Renders TeammateSheetContent with fixed sample data: a TeamPresenceUiState titled "Title", with
 * one H1 body line, three initials-only avatars shown as a FACEPILE, two empty lists and false. A
 * single shared INSTANCE exposes the body, which returns early when the flag check on i passes and
 * the composer is skipping.
 */
package unnamed

import androidx.compose.runtime.Composer
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper
import io.intercom.android.sdk.m5.conversation.states.TeamPresenceUiState
import io.intercom.android.sdk.models.Avatar
import io.intercom.android.sdk.models.AvatarType
import io.intercom.android.sdk.models.Header
import kotlin.jvm.internal.Lambda

    @Suppress("ktlint:standard:function-naming")
    internal class TeammateSheetLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(
            composer: Composer,
            i: Int,
        ) {
            // When the check passes, the sample state is never built, because the method returns
            // before any list is created.
            if ((i and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            val body =
                listOf(
                    Header.Expanded.Body(Header.Expanded.Style.H1, "Body 1", null),
                )
            // Each avatar has only its initials set, and each wrapper is given false.
            val avatars =
                listOf(
                    AvatarWrapper(Avatar.Builder().withInitials("A").build(), false),
                    AvatarWrapper(Avatar.Builder().withInitials("B").build(), false),
                    AvatarWrapper(Avatar.Builder().withInitials("C").build(), false),
                )
            // The modifier and message are null, and the sample state is the only real input; 512
            // and 3 go in as the changed and default flags.
            TeammateSheetContent(
                null,
                null,
                TeamPresenceUiState(
                    "Title",
                    body,
                    AvatarType.FACEPILE,
                    avatars,
                    emptyList(),
                    emptyList(),
                    false,
                ),
                composer,
                512,
                3,
            )
        }

        /**
         * The class has no fields, so one instance can be shared.
         */
        companion object {
            @JvmField
            val INSTANCE = TeammateSheetLambda1()
        }
    }
