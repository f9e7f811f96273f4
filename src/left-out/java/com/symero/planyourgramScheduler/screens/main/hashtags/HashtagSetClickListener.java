/*
 * Handles clicks for an existing hashtag set in one of two modes, chosen by which constructor is
 * used. The overload taking the fragment first sets mode 0, which saves edits. The overload taking
 * the set first sets mode 1, which asks for confirmation before deleting. Saving validates the
 * form through the fragment, then starts the view model's update coroutine on the IO dispatcher
 * with the new name, the adapter's current tags, the set's stored tags and its local id. Deleting
 * shows a two-option warning dialog whose red button callback receives the set id.
 */
package com.symero.planyourgramScheduler.screens.main.hashtags;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagModel;
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetModel;
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class HashtagSetClickListener implements View.OnClickListener {
    public final int mode;
    public final HashtagSetModel setToEdit;
    public final HashtagsCreateEditFragment fragment;

    public HashtagSetClickListener(HashtagsCreateEditFragment fragment, HashtagSetModel setToEdit) {
        // Mode 0 means save edits. The two constructors differ only in parameter order, so
        // swapping the arguments picks the other mode.
        this.mode = 0;
        this.fragment = fragment;
        this.setToEdit = setToEdit;
    }

    public HashtagSetClickListener(HashtagSetModel deleteSet, HashtagsCreateEditFragment fragment) {
        this.mode = 1;
        this.setToEdit = deleteSet;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // When validation fails nothing is saved; validateInput is expected to show its
                // own errors.
                if (fragment.validateInput()) {
                    HashtagViewModel viewModel = fragment.getViewModel();
                    CharSequence newName = fragment.getBinding().setNameInput.getText();
                    // The name is passed as entered, without trimming.
                    String name = String.valueOf(newName);
                    Integer setLocalId = setToEdit.getLocalId();
                    // A set with no local id is updated with id 0.
                    int localId = setLocalId != null ? setLocalId.intValue() : 0;
                    List<HashtagModel> rawTags = setToEdit.getTags();
                    List tagInput = fragment.adapter.items;

                    // The job is tied to the view model scope, so it can outlive this click but is
                    // cancelled when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            new HashtagViewModel$updateHashSet$1(viewModel, tagInput, rawTags, localId, name, null));
                }
                break;
            }
            // Every mode other than 0 is handled as delete.
            default: {
                Number localSetId = setToEdit.getLocalId();
                // A set with no local id cannot be deleted, so the click does nothing.
                if (localSetId != null) {
                    int setId = localSetId.intValue();
                    RegularWarningBottomTwoOptionsDialog dialog = RegularWarningBottomTwoOptionsDialog.Companion.newInstance(
                            fragment.getString(R.string.dialog_delete_hashtag_set_title),
                            fragment.getString(R.string.dialog_delete_are_you_sure),
                            R.string.delete,
                            R.string.cancel
                    );

                    // The callback is given the id captured here, so it deletes this set even if
                    // the listener is later reused.
                    dialog.onRedButtonCallback = new HashtagsCreateEditFragment$editSetup$3$1$1(fragment, setId);
                    dialog.show(fragment.getParentFragmentManager(), "");
                    break;
                }
                break;
            }
        }
    }
}
