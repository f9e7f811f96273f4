/*
 * Dialog fragment whose view is a ComposeView created in onCreateView, with content supplied by
 * linksModalContent for this fragment. onStart applies styleDialog before calling super.onStart.
 * The Companion field holds a TroubleshootingCompanion instance.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;

import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingCompanion;
import com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.links.components.IgPersonalReconnectPromptLinksContentKt;

public final class IgPersonalReconnectPromptLinksModal extends DialogFragment {
    public static final TroubleshootingCompanion Companion = new TroubleshootingCompanion();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireContext throws when the fragment is not attached to a context, so the view can
        // only be built while attached.
        Context context = requireContext();
        ComposeView view = new ComposeView(context);
        view.setContent(IgPersonalReconnectPromptLinksContentKt.linksModalContent(this));
        return view;
    }

    @Override
    public final void onStart() {
        ViewExtensionsKt.styleDialog(this);
        super.onStart();
    }
}
