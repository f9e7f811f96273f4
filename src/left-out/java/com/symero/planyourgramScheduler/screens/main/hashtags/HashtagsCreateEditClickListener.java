/*
 * Routes the editor's button clicks by the action code given at construction. 0 saves a new set, 1
 * goes back, 2 clears the tags, and any other value copies the tags. Saving validates first, then
 * starts the view model's create coroutine on the IO dispatcher with the trimmed name and a
 * snapshot of the adapter's tags. Copying joins the adapter items with spaces, puts them on the
 * clipboard and confirms with a snackbar.
 */
package com.symero.planyourgramScheduler.screens.main.hashtags;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.android.snackbar.SnackbarKt;
import com.symero.planyourgramScheduler.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Button click listener of HashtagsCreateEditFragment
 * */
public final class HashtagsCreateEditClickListener implements View.OnClickListener {
    public final int action;
    public final HashtagsCreateEditFragment fragment;

    public HashtagsCreateEditClickListener(HashtagsCreateEditFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Save button click: creates a new hashtag set
                if (fragment.validateInput()) {
                    HashtagViewModel viewModel = fragment.getViewModel();
                    String newName = StringsKt.trim(String.valueOf(fragment.getBinding().setNameInput.getText())).toString();
                    // The tags are copied into a new list, so edits made to the adapter while the
                    // coroutine runs do not change what is saved.
                    ArrayList tagInput = new ArrayList<>(fragment.adapter.items);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            new HashtagViewModel$createHashSet$1(viewModel, newName, tagInput, null));
                }
                break;
            }
            case 1: {
                // Go back in view stack
                fragment.requireActivity().onBackPressed();
                break;
            }
            case 2: {
                // Remove all tags from the input
                fragment.adapter.setItems(EmptyList.INSTANCE);
                break;
            }
            default: {
                // copy btn clicked
                List items = fragment.adapter.items;
                // The arguments are a space separator, no prefix or postfix, and a limit of -1 so
                // nothing is truncated; the "..." marker is therefore never used. Two items give
                // "first second", after each passes through the transform.
                String textToCopy = CollectionsKt.joinToString(
                        items,
                        " ",
                        "",
                        "",
                        -1,
                        "...",
                        HashtagsCreateEditFragment$initListeners$3$textToCopy$1.INSTANCE
                );

                AppUtils.copyToClipboard(
                        fragment.requireContext(),
                        textToCopy
                );

                // The snackbar is anchored to the editor's root view.
                SnackbarKt.showSnackbar(
                        R.string.hashtags_copied,
                        fragment.getBinding().getRoot()
                );
                break;
            }
        }
    }
}
