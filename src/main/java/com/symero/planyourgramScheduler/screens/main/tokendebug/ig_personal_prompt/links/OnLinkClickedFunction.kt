/*
 * Stands for the modal's onLinkClicked as a one-argument function: the Int is resolved as a string
 * resource with the modal's getString, and the resulting text is opened by AppUtils.openUrl using
 * the modal's context.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links

import com.symero.planyourgramScheduler.utils.AppUtils
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnLinkClickedFunction(
receiver: IgPersonalReconnectPromptLinksModal,
) : FunctionReferenceImpl(
    1,
    receiver,
    IgPersonalReconnectPromptLinksModal::class.java,
"onLinkClicked",
        "onLinkClicked(I)V",
    0
),
Function1<Int, Any?> {
override
fun invoke(
int: Int,
){
        val modal = this.
receiver as IgPersonalReconnectPromptLinksModal
        // resolve the link text and open it
        val link = modal.getString(int)
        val context = modal.requireContext()
        AppUtils.openUrl(
            context,
            link
        )
    }
}
