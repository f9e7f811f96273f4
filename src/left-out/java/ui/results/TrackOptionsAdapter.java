/*
 * Fills a track list whose first row is a special entry followed by LabeledItem tracks, in a mode
 * set by type. Type 0 shows an auto row, checked when no listed track group has an override in the
 * player's parameters, and writes its state into row 1 of the settings list. Other types show a
 * none row, checked when no track is flagged, and update the subtitle button.
 */
package ui.results;

import android.widget.ImageView;

import androidx.media3.common.s0_2;
import androidx.media3.common.x0_2;
import androidx.recyclerview.widget.p2_2;

import com.google.common.collect.ImmutableList;
import com.symero.planyourgramScheduler.R;

import java.util.List;

import trackselection.TrackParameters;

public final class TrackOptionsAdapter extends TipListAdapter {

    public int type;

    public final CreatePageViewModel viewModel;

    /**
     * Maps i to type 1 when it equals 1 and to 0 for every other value; i2 is not used.
     */
    public TrackOptionsAdapter(CreatePageViewModel createPageViewModel, int i, int i2) {
        this(createPageViewModel, i == 1 ? 1 : 0);
    }

    @Override
    public final void bindRow(EqualityState equalityState, int i) {
        switch (this.type) {
            case 1:
                super.bindRow(equalityState, i);
                // Only rows above 0 map to tracks, at index i - 1, so row 3 reads item 2. The
                // check is VISIBLE (0) when that item's flag in trackGroup.e at trackIndex is set,
                // else INVISIBLE (4).
                if (i > 0) {
                    LabeledItem labeledItem = (LabeledItem) ((List) this.tracks).get(i - 1);
                    equalityState.checkView.setVisibility(labeledItem.trackGroup.e[labeledItem.trackIndex] ? 0 : 4);
                }
                return;
            default:
                super.bindRow(equalityState, i);
                return;
        }
    }

    @Override
    public final void onBindViewHolder(p2_2 holder, int i) {
        switch (this.type) {
            case 1:
                // Both branches bind the same way; the cast throws ClassCastException for a holder
                // that is not an EqualityState.
                bindRow((EqualityState) holder, i);
                return;
            default:
                bindRow((EqualityState) holder, i);
                return;
        }
    }

    @Override
    public final void bindFirstRow(EqualityState equalityState) {
        int i = this.type;
        int i3 = 4;
        switch (i) {
            case 0:
                equalityState.textView.setText(R.string.exo_track_selection_auto);
                s0_2 player = this.viewModel.player;
                // Throws NullPointerException when the view model has no player, before the
                // parameters are read.
                player.getClass();
                boolean z = !hasSelectionOverride(((androidx.media3.exoplayer.g0_2) player).D());
                ImageView imageView = equalityState.checkView;
                if (z) {
                    i3 = 0;
                }
                imageView.setVisibility(i3);
                // The click goes to DialogClickDispatcher as type 0; the none row below uses type
                // 2.
                equalityState.itemView.setOnClickListener(new DialogClickDispatcher(this, 0));
                return;
            default:
                equalityState.textView.setText(R.string.exo_track_selection_none);
                // Stays true on an empty list, so the none row is checked when there are no
                // tracks.
                boolean noneSelected = true;
                for (int i4 = 0; i4 < ((List) this.tracks).size(); i4++) {
                    LabeledItem labeledItem = (LabeledItem) ((List) this.tracks).get(i4);
                    if (labeledItem.trackGroup.e[labeledItem.trackIndex]) {
                        noneSelected = false;
                        break;
                    }
                }
                ImageView imageView2 = equalityState.checkView;
                if (noneSelected) {
                    i3 = 0;
                }
                imageView2.setVisibility(i3);
                equalityState.itemView.setOnClickListener(new DialogClickDispatcher(this, 2));
                return;
        }
    }

    /**
     * True as soon as one listed item's trackGroup.b is a key of parameters.overrides; false for
     * an empty list or when no key matches.
     */
    public final boolean hasSelectionOverride(TrackParameters parameters) {
        for (int i = 0; i < ((List) this.tracks).size(); i++) {
            x0_2 trackGroup = ((LabeledItem) ((List) this.tracks).get(i)).trackGroup.b;
            if (parameters.overrides.containsKey(trackGroup)) {
                return true;
            }
        }
        return false;
    }

    public final void setTracks(ImmutableList list) {
        int i = this.type;
        CreatePageViewModel createPageViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Stored first because hasSelectionOverride below reads this.tracks, not the list
                // argument.
                this.tracks = list;
                s0_2 player = createPageViewModel.player;
                player.getClass();
                TrackParameters parameters = ((androidx.media3.exoplayer.g0_2) player).D();
                if (list.isEmpty()) {
                    createPageViewModel.settingsAdapter.setSubTextAtPosition(1, createPageViewModel.getResources().getString(R.string.exo_track_selection_none));
                    return;
                }
                // With an override, row 1 takes the label of the first flagged item; if none is
                // flagged, row 1 keeps its old text.
                if (hasSelectionOverride(parameters)) {
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        LabeledItem labeledItem = (LabeledItem) list.get(i2);
                        if (labeledItem.trackGroup.e[labeledItem.trackIndex]) {
                            createPageViewModel.settingsAdapter.setSubTextAtPosition(1, labeledItem.label);
                            return;
                        }
                    }
                    return;
                }
                createPageViewModel.settingsAdapter.setSubTextAtPosition(1, createPageViewModel.getResources().getString(R.string.exo_track_selection_auto));
                return;
            default:
                boolean anySelected = false;
                for (int i4 = 0; i4 < list.size(); i4++) {
                    LabeledItem labeledItem2 = (LabeledItem) list.get(i4);
                    if (labeledItem2.trackGroup.e[labeledItem2.trackIndex]) {
                        anySelected = true;
                        break;
                    }
                }
                // The button may be null, and then only tracks is updated; here tracks is stored
                // last, since nothing above reads it.
                ImageView imageView = createPageViewModel.subtitleButton;
                if (imageView != null) {
                    imageView.setImageDrawable(anySelected ? createPageViewModel.subtitleOnDrawable : createPageViewModel.subtitleOffDrawable);
                    createPageViewModel.subtitleButton.setContentDescription(anySelected ? createPageViewModel.subtitleOnDescription : createPageViewModel.subtitleOffDescription);
                }
                this.tracks = list;
                return;
        }
    }

    @Override
    public final void onTrackSelection(String str) {
        // Only type 0 shows the chosen track's text in row 1; other types ignore it.
        switch (this.type) {
            case 0:
                this.viewModel.settingsAdapter.setSubTextAtPosition(1, str);
                return;
            default:
                return;
        }
    }

    /**
     * Keeps i as given, so a value such as 2 acts like 1 wherever the code tests for 0, but like 0
     * in bindRow, which tests for 1.
     */
    public TrackOptionsAdapter(CreatePageViewModel createPageViewModel, int i) {
        super(createPageViewModel);
        this.type = i;
        this.viewModel = createPageViewModel;
    }
}
