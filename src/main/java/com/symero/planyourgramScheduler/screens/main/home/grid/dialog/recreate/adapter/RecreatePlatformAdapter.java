/*
 * Shows RecreatePlatform entries as rows in a RecyclerView. onCreateViewHolder inflates the row
 * layout, checks that its title view exists and wraps it, with this adapter's lifecycle and
 * callback, in a RecreatePlatformViewHolder. onBindViewHolder then dims disabled platforms and
 * gives them a warning click. It attaches a lifecycle-bound click to each row and picks a title
 * string and icon from the platform's code.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.recreate.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.view.ViewFinder;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.recreate.model.RecreatePlatform;

import app.databinding.CategoryItemBinding;

import adapters.AdapterDefaults;

import kotlin.Pair;

import ui.results.LambdaClickListener;
import ui.results.TipListAdapter;

public final class RecreatePlatformAdapter extends TipListAdapter<RecreatePlatform, RecreatePlatformViewHolder> {
    public final PlatformSelectionHost callback;
    public final Lifecycle lifecycle;

    public RecreatePlatformAdapter(Lifecycle lifecycle, PlatformSelectionHost callback) {
        super(AdapterDefaults.createDefaultHolder());
        this.lifecycle = lifecycle;
        this.callback = callback;
    }

    @Override
    public final void onBindViewHolder(RecreatePlatformViewHolder holder, int position) {
        // The item comes from TipListAdapter by position; each row's look is derived from it
        // below.
        RecreatePlatform platform = getItem(position);
        CategoryItemBinding binding = holder.binding;
        View root = binding.root;
        boolean enabled = platform.isEnabled();
        PlatformWarningAction onDisabledClick = new PlatformWarningAction(holder, platform);
        // Disabled rows show at 30% opacity. Enabled rows are set back to full opacity, since a
        // holder may have shown a disabled platform before.
        root.setAlpha(enabled ? 1.0F : 0.3F);
        if (enabled) {
            // Clearing the listener drops a warning handler left over from an earlier bind of a
            // disabled platform.
            root.setOnClickListener(null);
        } else {
            // Disabled rows get PlatformWarningAction, wrapped in a LambdaClickListener.
            root.setOnClickListener(new LambdaClickListener(onDisabledClick, 20));
        }
        FrameLayout rootLayout = binding.root;
        PlatformItemClick onClick = new PlatformItemClick(platform, holder);
        // Runs for every row regardless of enabled, after the setOnClickListener call above.
        // PlatformItemClick receives the platform and the holder and is tied to holder.lifecycle
        // at RESUMED.
        ViewExtensionsKt.launchClicks(rootLayout, 0L, holder.lifecycle, Lifecycle.State.RESUMED, onClick);
        // Title string and icon drawable for each supported platform
        Pair<Integer, Integer> pair;
        // Maps the platform code to a title string and an icon; for example "YOUTUBE" gives
        // youtube_title with ic_youtube_20_dp.
        switch (platform.getPlatform()) {
            case "TIKTOK":
                pair = new Pair<>(R.string.tiktok, R.drawable.ic_tiktok_recreate);
                break;
            case "PINTEREST":
                pair = new Pair<>(R.string.pinterest_title, R.drawable.ic_pinterest_small);
                break;
            case "LINKEDIN_PAGES":
                pair = new Pair<>(R.string.linkedin_title, R.drawable.ic_linkedin_recreate);
                break;
            case "YOUTUBE":
                pair = new Pair<>(R.string.youtube_title, R.drawable.ic_youtube_20_dp);
                break;
            case "FB":
                pair = new Pair<>(R.string.facebook, R.drawable.ic_facebook_recreate);
                break;
            case "IG_BUSINESS":
                pair = new Pair<>(R.string.instagram_title, R.drawable.ic_instagram_recreate);
                break;
            default:
                // Codes outside these six return here, after alpha and clicks are set but before
                // the title and icon are touched.
                return;
        }
        int titleRes = pair.component1().intValue();
        int iconRes = pair.component2().intValue();
        TextView title = binding.textCategory;
        title.setText(titleRes);
        // Puts the icon to the left of the title; the zeros leave top, right and bottom without a
        // drawable.
        title.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    @Override
    public final RecreatePlatformViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, which leaves attaching the row to the RecyclerView.
        View view = com.bumptech.glide.c_2.l(parent).inflate(R.layout.view_holder_recreate_platform, parent, false);
        TextView title = (TextView) ViewFinder.findChildView(R.id.tv_title, view);
        // Fails fast with tv_title's resource name if the layout lacks that view, instead of
        // binding a null title.
        if (title == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_title));
            throw new NullPointerException(message);
        }
        // The cast requires the layout's root to be a FrameLayout; any other root throws
        // ClassCastException.
        FrameLayout layout = (FrameLayout) view;
        CategoryItemBinding binding = new CategoryItemBinding(layout, title, 4);
        // Every holder gets this adapter's single lifecycle and callback, not values chosen per
        // item.
        return new RecreatePlatformViewHolder(binding, this.lifecycle, this.callback);
    }
}
