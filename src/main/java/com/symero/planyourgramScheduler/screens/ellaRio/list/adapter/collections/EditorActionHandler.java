/*
 * Handles an editor action and picks its behaviour from kind, with owner and subject cast to the
 * types that behaviour needs. The active branch serves the YouTube tags dialog: on Done it splits
 * the typed text at commas into normalised tags. It then checks them in a fixed order: a tag too
 * short, the combined total over 500, a tag too long, or a tag already present. The first failure
 * posts a string resource id through the view model. If none fails, every tag is appended to the
 * view data, then a navigation event and the new tag list are posted.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.MutableLiveData;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.databinding.DialogYoutubeTagsBinding;
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.TextStringKt;
import com.symero.planyourgramScheduler.screens.schedule.youtube.tags.TagsViewData;
import com.symero.planyourgramScheduler.screens.schedule.youtube.tags.TagsViewModel;
import com.symero.planyourgramScheduler.screens.schedule.youtube.tags.YoutubeTagsDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    /**
     * Selects the branch in onEditorAction; every value reaches the default branch.
     */
    public final int kind;
    /**
     * The default branch casts this to YoutubeTagsDialog and subject to DialogYoutubeTagsBinding,
     * so other types throw ClassCastException.
     */
    public final Object owner;
    public final Object subject;

    public EditorActionHandler(int kind, Object owner, Object subject) {
        this.kind = kind;
        this.owner = owner;
        this.subject = subject;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.kind) {
            /* held back until kind 0 is registered (CollectionItemDelegate saves a collection's title on Done itself)
            case 0:
                CollectionViewHolder collectionViewHolder = (CollectionViewHolder) this.owner;
                CollectionItem collectionItem = (CollectionItem) this.subject;
                // Only action id 6 (IME_ACTION_DONE) is handled; returning false for others leaves
                // the keyboard's default handling in place.
                if (actionId != 6) {
                    return false;
                }
                // The title is sent under the item id captured when the listener was created, so a
                // recycled holder needs a fresh listener bound with its new item.
                collectionViewHolder.callback.onTitleChanged(collectionItem.id, String.valueOf(collectionViewHolder.binding.etTitle.getText()));
                return true;
            */
            default:
                YoutubeTagsDialog youtubeTagsDialog = (YoutubeTagsDialog) this.owner;
                DialogYoutubeTagsBinding youtubeTagsDialogBinding = (DialogYoutubeTagsBinding) this.subject;
                // Returning false passes other IME actions on to the framework; only Done parses
                // and adds tags.
                if (actionId != 6) {
                    return false;
                }
                TagsViewModel viewModel = youtubeTagsDialog.getViewModel();
                AppCompatEditText tagsField = youtubeTagsDialogBinding.etTags;
                String tagsText = TextStringKt.textString(tagsField);
                // Each comma-separated entry is trimmed and its words joined by single spaces.
                List pieces = StringsKt.split(tagsText, new char[]{','}, false, 0);
                // Sized to the number of comma pieces, one normalised entry per piece.
                ArrayList entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(pieces, 10));
                Iterator it = pieces.iterator();
                while (it.hasNext()) {
                    // Example: "  foo   bar , x,," splits into "  foo   bar ", " x", "" and "",
                    // which normalise to "foo bar", "x", "" and "". The empty entries are dropped
                    // below, and "x" then fails the two-character minimum.
                    String entry = StringsKt.trim((CharSequence) it.next()).toString();
                    Regex regex = new Regex("\\s+");
                    ArrayList words = new ArrayList();
                    // Splitting an empty trimmed entry yields one empty string, which is skipped,
                    // so that entry becomes "".
                    for (Object word : regex.split(entry, 0)) {
                        if (((String) word).length() > 0) {
                            words.add(word);
                        }
                    }
                    // A limit of -1 means the joined words are never truncated.
                    entries.add(CollectionsKt.joinToString(words, " ", "", "", -1, "...", null));
                }
                // Blank input leaves this list empty, so none of the per-tag checks fail and the
                // add loop adds nothing.
                ArrayList enteredTags = new ArrayList();
                for (Object entry : entries) {
                    if (((String) entry).length() > 0) {
                        enteredTags.add(entry);
                    }
                }
                // Only the first failed check posts its message, and nothing is added in that
                // case.
                boolean hasTooShortTag = false;
                Iterator shortTagIterator = enteredTags.iterator();
                while (shortTagIterator.hasNext()) {
                    if (((String) shortTagIterator.next()).length() < 2) {
                        hasTooShortTag = true;
                        break;
                    }
                }
                // Validation messages travel as string resource ids through this LiveData;
                // postValue hands them to observers on the main thread.
                MutableLiveData<Integer> messageData = viewModel.mutableCount;
                if (hasTooShortTag) {
                    messageData.postValue(R.string.youtube_tags_min_limit);
                } else if (com.bumptech.glide.c_2.s(CollectionsKt.plus((Iterable) viewModel.viewData.tags, enteredTags)) > 500) {
                    messageData.postValue(R.string.youtube_tags_limit);
                } else {
                    boolean hasTooLongTag = false;
                    Iterator longTagIterator = enteredTags.iterator();
                    while (longTagIterator.hasNext()) {
                        String tag = (String) longTagIterator.next();
                        // One extra character when other tags are already selected, two more for a tag with a space.
                        int separatorExtra = viewModel.viewData.tags.isEmpty() ? 0 : 1;
                        int spaceExtra = StringsKt.contains(tag, ' ', false) ? 2 : 0;
                        // Worked example: with tags already present, "ab cd" counts as 5 + 2 + 1 = 8.
                        if (tag.length() + spaceExtra + separatorExtra > 100) {
                            hasTooLongTag = true;
                            break;
                        }
                    }
                    if (hasTooLongTag) {
                        messageData.postValue(R.string.youtube_tags_max_limit);
                    } else {
                        boolean hasDuplicate = false;
                        List existingTags = viewModel.viewData.tags;
                        Iterator duplicateIterator = enteredTags.iterator();
                        while (duplicateIterator.hasNext()) {
                            // Only tags already in the view data count as duplicates; repeated
                            // entries within the same input are not compared with each other.
                            if (existingTags.contains((String) duplicateIterator.next())) {
                                hasDuplicate = true;
                                break;
                            }
                        }
                        if (hasDuplicate) {
                            messageData.postValue(R.string.youtube_tags_duplicate_limit);
                        } else {
                            // Each pass reads viewModel.viewData again and builds a new
                            // TagsViewData that keeps initTags and adds one more tag.
                            Iterator addIterator = enteredTags.iterator();
                            while (addIterator.hasNext()) {
                                String newTag = (String) addIterator.next();
                                TagsViewData viewData = viewModel.viewData;
                                List newTags = CollectionsKt.plus((Collection) viewData.tags, newTag);
                                List initTags = viewData.initTags;
                                viewModel.updateViewData(new TagsViewData(initTags, newTags));
                            }
                            // Posted only after every tag is added, so the selected list sent next
                            // includes all of them.
                            viewModel.mutableNavigation.postValue(Unit.INSTANCE);
                            viewModel.mutableSelected.postValue(viewModel.viewData.tags);
                        }
                    }
                }
                // Done is always consumed, whether the tags were added or a message was posted.
                return true;
        }
    }
}
