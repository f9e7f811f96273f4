package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.symero.planyourgramScheduler.screens.schedule.videoPlayer.VideoActivity;
import android.os.Bundle;
import com.symero.planyourgramScheduler.screens.tagging.product.preview.ProductTagsPreviewFragment;
import app.tagging.AddTagViewHolder;
import app.tagging.ProductTagListener;
import android.view.ViewGroup;
import com.symero.planyourgramScheduler.utils.TextChangeListener;
import kotlin.jvm.functions.Function1;

// held back with the cases that use them (cases 2 and 4 to 8)
import kotlin.jvm.internal.Intrinsics;
/*
import com.symero.planyourgramScheduler.screens.shareCatcher.gridFragment.ShareGridFragment;
import com.symero.planyourgramScheduler.widgets.user_tag.AppCompatEditTextWithUserTag;
import io.intercom.android.sdk.activities.IntercomCarouselActivity;
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;
import kotlin.reflect.KProperty;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.ui.panels.VideoTrimToolPanel;
*/

// Shared click listener; kind selects which handler runs for target.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Each value picks a fixed target type; a target of the wrong type makes the cast throw.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                HashtagsTabsFragment hashtagsTabsFragment = (HashtagsTabsFragment) target;
                Intrinsics.checkNotNullParameter(hashtagsTabsFragment, "this$0");
                // The fragment may be detached, with no activity, so a late click does nothing.
                FragmentActivity activity = hashtagsTabsFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 1:
                VideoActivity videoActivity = (VideoActivity) target;
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                videoActivity.onBackPressed();
                return;
            case 3:
                ProductTagListener tagCallback = (ProductTagListener) target;
                int requestCode = AddTagViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(tagCallback, "$callback");
                ProductTagsPreviewFragment fragment = (ProductTagsPreviewFragment) tagCallback;
                Bundle arguments = fragment.getArguments();
                // Video previews add a tag without coordinates; other previews place it at the
                // centre, 0.5 by 0.5.
                if (arguments != null ? arguments.getBoolean("is_video", false) : false) {
                    fragment.addProductTagAt(null, null);
                    return;
                } else {
                    fragment.addProductTagAt(0.5F, 0.5F);
                    return;
                }
            // held back until the screens of cases 4 to 8 are in the build (user tags field, Intercom's screens,
            // the photo editor's video trim panel) and case 2's ShareGridFragment (in, bare) has its back button
            // and delegatedProperties
            /*
            case 2:
                ShareGridFragment shareGridFragment = (ShareGridFragment) target;
                KProperty[] kPropertyArr = ShareGridFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(shareGridFragment, "this$0");
                FragmentActivity activity2 = shareGridFragment.getActivity();
                if (activity2 != null) {
                    activity2.onBackPressed();
                    return;
                }
                return;
            case 4:
                AppCompatEditTextWithUserTag appCompatEditTextWithUserTag = (AppCompatEditTextWithUserTag) target;
                int companionId = AppCompatEditTextWithUserTag.companionId;
                Intrinsics.checkNotNullParameter(appCompatEditTextWithUserTag, "this$0");
                appCompatEditTextWithUserTag.handleClick();
                return;
            case 5:
                IntercomCarouselActivity.j0((IntercomCarouselActivity) target, view);
                return;
            case 6:
                IntercomArticleSearchActivity.l0((IntercomArticleSearchActivity) target, view);
                return;
            case 7:
                IntercomArticleSearchActivity.j0((IntercomActivityArticleSearchBinding) target, view);
                return;
            case 8:
                VideoTrimToolPanel videoTrimToolPanel = (VideoTrimToolPanel) target;
                Intrinsics.checkNotNullParameter(videoTrimToolPanel, "this$0");
                VideoState videoState = videoTrimToolPanel.b;
                // Acts as a toggle: one call when the state check is true, the other when it is
                // false.
                if (videoState.c()) {
                    videoState.g();
                    return;
                } else {
                    videoState.f();
                    return;
                }
            */
            case 9:
                ly.img.android.pesdk.ui.widgets.l_2 widget = (ly.img.android.pesdk.ui.widgets.l_2) target;
                int widgetCompanionId = ly.img.android.pesdk.ui.widgets.l_2.d;
                Intrinsics.checkNotNullParameter(widget, "this$0");
                // Tells the listener it was dismissed before removing the widget from its parent.
                TextChangeListener listener = widget.b;
                if (listener != null) {
                    ((Function1) listener.callback).invoke(Boolean.TRUE);
                }
                ViewGroup parent = widget.c;
                if (parent != null) {
                    parent.removeView(widget);
                }
                // Clears the parent so a second click removes nothing and the old parent is not
                // kept.
                widget.c = null;
                return;
            default:
                throw new IllegalArgumentException("no click handler in the build for kind " + kind);
        }
    }
}
