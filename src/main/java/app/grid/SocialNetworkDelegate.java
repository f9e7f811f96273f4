/*
 * RecyclerView delegate that renders SocialNetworkItemModel items as grid cards. createViewHolder
 * inflates the item_social_network layout, finds its five child views and wraps them in a
 * ChartCardBinding held by a PinnedViewHolder. bindViewHolder then applies the aspect ratio,
 * photo, platform badge and reel badge, and finally the pinned state through the holder's
 * bindItem. SocialNetworkDiffCallback emits PinnedPayload for changes that affect only the pin,
 * and bindViewHolderWithPayloads answers that payload by rebinding just the pinned state. Clicks
 * are routed through a ClickDispatcher built from the holder's adapter and the bound item.
 */
package app.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;

import app.databinding.ChartCardBinding;
import app.ui.view.ViewFinder;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.screens.main.home.grid.view.GridPhotoView;
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;
import com.symero.planyourgramScheduler.widgets.FixedAspectRatioFrameLayout;
import grid.photo.GridPhotoViewData;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SocialNetworkDelegate extends ItemDelegate {

    public final Function1 onItemClick;

    public SocialNetworkDelegate(Function1 onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * The layout resource id doubles as the view-type key, and it is the same layout that
     * createViewHolder inflates.
     */
    @Override
    public final int getViewType() {
        return R.layout.item_social_network;
    }

    @Override
    public final boolean isForItem(DelegateItem delegateItem) {
        // Accepts exactly the SocialNetworkItemModel items, which is what lets the bind methods
        // cast without checking.
        Intrinsics.checkNotNullParameter(delegateItem, "item");
        return delegateItem instanceof SocialNetworkItemModel;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, DelegateItem delegateItem) {
        // These casts hold only because this delegate creates PinnedViewHolder instances and
        // accepts only SocialNetworkItemModel items. Any other pairing throws ClassCastException.
        PinnedViewHolder pinnedViewHolder = (PinnedViewHolder) viewHolder;
        SocialNetworkItemModel socialNetworkItemModel = (SocialNetworkItemModel) delegateItem;
        Intrinsics.checkNotNullParameter(pinnedViewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(socialNetworkItemModel, "item");
        // A new listener is set on every bind, so a recycled view always dispatches clicks for the
        // item it currently shows rather than one from an earlier position.
        pinnedViewHolder.itemView.setOnClickListener(new ClickDispatcher(0, pinnedViewHolder.adapter, socialNetworkItemModel));
        ChartCardBinding chartCardBinding = pinnedViewHolder.binding;
        ((FixedAspectRatioFrameLayout) chartCardBinding.rootView).setAspectRatio(socialNetworkItemModel.aspectRatio);
        GridPhotoView gridPhotoView = (GridPhotoView) chartCardBinding.firstView;
        GridPhotoViewData gridPhotoViewData = socialNetworkItemModel.gridPhotoViewData;
        PlatformType platformType = socialNetworkItemModel.platformType;
        gridPhotoView.bindViewData(gridPhotoViewData, platformType);
        // The switch branches on the ordinal, so reordering the PlatformType constants would
        // change which badge each platform gets.
        int iOrdinal = platformType.ordinal();
        AppCompatImageView appCompatImageView = (AppCompatImageView) chartCardBinding.extraView;
        AppCompatImageView platformIcon = (AppCompatImageView) chartCardBinding.thirdView;
        int iValue;
        // Only these platform ordinals have a badge icon; any other platform hides both badges
        switch (iOrdinal) {
            case 2:
                iValue = R.drawable.ic_tiktok_thumb;
                break;
            case 1:
                iValue = R.drawable.ic_insta_white;
                break;
            case 4:
                iValue = R.drawable.ic_pinterest_published;
                break;
            case 5:
                iValue = R.drawable.ic_youtube_shorts_white;
                break;
            default:
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imgFeatureType");
                appCompatImageView.setVisibility(View.GONE);
                Intrinsics.checkNotNullExpressionValue(platformIcon, "imgPlatformType");
                platformIcon.setVisibility(View.GONE);
                // Returning here also skips the shared-reel logic and the final bindItem call, so
                // the pinned state is not rebound for these platforms.
                return;
        }
        // The feature badge starts hidden, and the checks below decide whether it is shown.
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imgFeatureType");
        appCompatImageView.setVisibility(View.GONE);
        Intrinsics.checkNotNullExpressionValue(platformIcon, "imgPlatformType");
        platformIcon.setVisibility(View.VISIBLE);
        platformIcon.setImageResource(iValue);
        if (socialNetworkItemModel.isPlaceholder && platformType == PlatformType.Instagram && socialNetworkItemModel.containerType == ContainerType.POST) {
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imgFeatureType");
            appCompatImageView.setVisibility(View.VISIBLE);
        }
        // This branch settles the feature badge's final state either way: visible with the reels
        // icon for a shared reel, otherwise hidden.
        if (gridPhotoViewData.isSharedReel) {
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imgFeatureType");
            appCompatImageView.setVisibility(View.VISIBLE);
            appCompatImageView.setImageResource(R.drawable.ic_reels);
        } else {
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imgFeatureType");
            appCompatImageView.setVisibility(View.GONE);
        }
        // The pinned state is bound last, through the same holder method the payload path uses, so
        // a full bind and a pin-only update show pins the same way.
        pinnedViewHolder.bindItem(socialNetworkItemModel);
    }

    @Override
    public final void bindViewHolderWithPayloads(RecyclerView.ViewHolder viewHolder, DelegateItem delegateItem, List list) {
        PinnedViewHolder pinnedViewHolder = (PinnedViewHolder) viewHolder;
        SocialNetworkItemModel socialNetworkItemModel = (SocialNetworkItemModel) delegateItem;
        Intrinsics.checkNotNullParameter(pinnedViewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(socialNetworkItemModel, "item");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // If iterating the payloads yields PinnedPayload, bindItem runs and the method returns
        // without a full bind. An empty list, or one with no PinnedPayload, falls through to the
        // superclass.
        if (!list.isEmpty()) {
            boolean zBooleanValue = false;
            for (Object payload : FlowUtils.toIterable((Iterable) list)) {
                if (Intrinsics.areEqual(payload, PinnedPayload.INSTANCE)) {
                    pinnedViewHolder.bindItem(socialNetworkItemModel);
                    zBooleanValue = true;
                }
            }
            if (zBooleanValue) {
                return;
            }
        }
        super.bindViewHolderWithPayloads(pinnedViewHolder, socialNetworkItemModel, list);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // If any required child view is missing, the nested checks below leave missingId set to the id of
        // that missing view, and the exception message names it.
        View viewInflate = com.bumptech.glide.c_2.l(viewGroup).inflate(R.layout.item_social_network, viewGroup, false);
        // Lookups run in a fixed order and stop at the first view not found. For example, if both
        // imgPinned and tvPinned are absent, only imgPinned is reported.
        int missingId = R.id.gridPhotoView;
        GridPhotoView gridPhotoView = (GridPhotoView) ViewFinder.findViewByIdRecursive(R.id.gridPhotoView, viewInflate);
        if (gridPhotoView != null) {
            missingId = R.id.imgFeatureType;
            AppCompatImageView imgFeatureType = (AppCompatImageView) ViewFinder.findViewByIdRecursive(R.id.imgFeatureType, viewInflate);
            if (imgFeatureType != null) {
                missingId = R.id.imgPinned;
                AppCompatImageView imgPinned = (AppCompatImageView) ViewFinder.findViewByIdRecursive(R.id.imgPinned, viewInflate);
                if (imgPinned != null) {
                    missingId = R.id.imgPlatformType;
                    AppCompatImageView imgPlatformType = (AppCompatImageView) ViewFinder.findViewByIdRecursive(R.id.imgPlatformType, viewInflate);
                    if (imgPlatformType != null) {
                        missingId = R.id.tvPinned;
                        TextView tvPinned = (TextView) ViewFinder.findViewByIdRecursive(R.id.tvPinned, viewInflate);
                        if (tvPinned != null) {
                            // The inflated root must be a FixedAspectRatioFrameLayout or this cast
                            // fails. It goes into the binding together with the five views found
                            // above.
                            return new PinnedViewHolder(this, new ChartCardBinding((FixedAspectRatioFrameLayout) viewInflate, gridPhotoView, imgFeatureType, imgPinned, imgPlatformType, tvPinned, 2));
                        }
                    }
                }
            }
        }
        String strConcat = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId));
        throw new NullPointerException(strConcat);
    }
}
