/*
 * Routes a click to one of three handlers chosen by type, with owner and item holding what that
 * handler acts on. Type 0 starts image editing for a Media in a CreatePageActivity, type 1 passes
 * a chosen Strategy to the activity behind a StrategyAdapter, and any other type toggles a
 * DropdownHelper popup below the schedule's time view. Each branch casts owner and item to the
 * types it needs, so a listener built with a mismatched pair throws ClassCastException on the
 * first click.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page;

import android.view.View;
import android.widget.PopupWindow;

import com.symero.planyourgramScheduler.data.model.media.Media;
import com.symero.planyourgramScheduler.data.model.strategies.Strategy;

import app.databinding.ScheduleBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0, 1, or any other value for the dropdown toggle.
     */
    public final int type;
    public final Object owner;
    public final Object item;

    public ClickListener(int type, Object owner, Object item) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch(this.type) {
            case 0: {
                CreatePageActivity createPageActivity = (CreatePageActivity)this.owner;
                final Media media = (Media) this.item;
                CreatePageActivity.Companion companion = CreatePageActivity.Companion;
                Intrinsics.checkNotNullParameter(createPageActivity, "this$0");
                // The path stays empty when the media has no URL; the edit action still receives
                // the media itself.
                String mediaPath = "";
                if(media.getUrl() != null) {
                    String mediaUrl = media.getUrl();
                    if(mediaUrl == null) {
                        mediaUrl = "";
                    }
                    mediaPath = mediaUrl;
                }
                // A tap while the activity reports busy does nothing; the edit action starts only
                // when it is idle.
                if(!createPageActivity.isBusy()) {
                    createPageActivity.runAction(new PrepareImageEditAction(createPageActivity, mediaPath, media));
                }
                return;
            }
            case 1: {
                // The strategy goes to the object returned by the adapter's getCallback, which
                // must be a CreatePageActivity or the cast below throws.
                StrategyAdapter strategyAdapter = (StrategyAdapter) this.owner;
                Strategy strategy = (Strategy) this.item;
                int i = PageViewHolder.TYPE_PAGE;
                Intrinsics.checkNotNullParameter(strategyAdapter, "this$0");
                Intrinsics.checkNotNullParameter(strategy, "$item");
                ((CreatePageActivity) strategyAdapter.getCallback()).onStrategyChecked(strategy);
                return;
            }
            default: {
                final DropdownHelper dropdownHelper = (DropdownHelper) this.owner;
                final ScheduleBinding scheduleBinding = (ScheduleBinding) this.item;
                Intrinsics.checkNotNullParameter(dropdownHelper, "this$0");
                Intrinsics.checkNotNullParameter(scheduleBinding, "$this_with");
                // Toggles the dropdown: dismiss when shown, otherwise show it under the time view
                if(dropdownHelper.isPopupShowing) {
                    PopupWindow popup = dropdownHelper.popupWindow;
                    if(popup != null) {
                        popup.dismiss();
                        return;
                    }
                }
                else {
                    dropdownHelper.applyBackground(false);
                    dropdownHelper.isPopupShowing = true;
                    PopupWindow popup = dropdownHelper.popupWindow;
                    if(popup == null) {
                        return;
                    }
                    // Anchors the popup directly under timeView with no horizontal or vertical
                    // offset.
                    popup.showAsDropDown(scheduleBinding.timeView, 0, 0);
                }
                return;
            }
        }
    }
}
