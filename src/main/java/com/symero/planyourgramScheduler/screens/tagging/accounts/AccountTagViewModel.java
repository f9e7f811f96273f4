/*
 * Holds the current tag snapshot for the account-tagging screen and publishes two streams: the
 * combined tag list and one-off events. Every change builds a new AccountTagState through
 * AccountTagState.copy instead of editing lists in place. removeTag filters both lists and
 * republishes the combined list at once. The two update methods swap one item by name and do not
 * republish. searchForTag posts a search event and starts a coroutine that republishes later.
 */
package com.symero.planyourgramScheduler.screens.tagging.accounts;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.tagging.shared.model.AccountTagItem;
import com.symero.planyourgramScheduler.screens.tagging.shared.model.CollaboratorTagItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.EmptyList;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import tags.BaseTagItem;
import kotlin.jvm.internal.Intrinsics;

public final class AccountTagViewModel extends ViewModel {
    /**
     * Account tags followed by collaborator tags, as built by updateCombinedTags.
     */
    public final MutableLiveData<java.util.List<tags.MediaTag>> combinedTags;
    public final MutableLiveData<AccountTagEvent> events;
    /**
     * Starts as four empty lists and zero limits; it is replaced, never mutated.
     */
    public AccountTagState state;

    public AccountTagViewModel() {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.state = new AccountTagState(emptyList, emptyList, emptyList, emptyList, 0, 0);
        this.events = new MutableLiveData<>();
        this.combinedTags = new MutableLiveData<>();
    }

    /**
     * The total of both list sizes and both limits is tested against 20. For example, 12 account
     * tags plus limit 3 plus 4 collaborator tags plus limit 1 makes 20, so the dialog event is
     * posted and true is returned. A total of 19 returns false and posts nothing.
     */
    public final boolean checkTagLimit() {
        if (this.state.accountTags.size() + this.state.accountLimit + this.state.collaboratorTags.size() + this.state.collaboratorLimit >= 20) {
            this.events.postValue(new ShowLimitDialog(R.string.accounts_tags_preview_dialog_limit_reached_message));
            return true;
        }
        return false;
    }

    public final void removeTag(String accountName) {
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        AccountTagState accountTagState = this.state;
        // The list is copied into an ArrayList before removeIf because the state's lists can be
        // immutable. The initial EmptyList would reject removal.
        ArrayList remainingAccountTags = new ArrayList<>((Collection) accountTagState.accountTags);
        remainingAccountTags.removeIf(new TagRemovalFilter(RemoveAccountTagPredicateKt.RemoveAccountTagPredicate(accountName), 0));
        ArrayList remainingCollaboratorTags = new ArrayList<>((Collection) this.state.collaboratorTags);
        // Kinds 0 and 1 both make TagRemovalFilter call the given predicate function on each item.
        remainingCollaboratorTags.removeIf(new TagRemovalFilter(RemoveCollaboratorTagPredicateKt.RemoveCollaboratorTagPredicate(accountName), 1));
        // Mask 51 keeps the starting lists and limits and installs the two filtered lists.
        this.state = AccountTagState.copy(accountTagState, remainingAccountTags, remainingCollaboratorTags, 51);
        updateCombinedTags();
    }

    /**
     * The event is posted first; the coroutine runs in viewModelScope, so it is cancelled when the
     * view model is cleared.
     */
    public final void searchForTag(BaseTagItem baseAccountTagItem) {
        Intrinsics.checkNotNullParameter(baseAccountTagItem, "baseAccountTagItem");
        this.events.postValue(new ShowSearchAccountTagEvent(baseAccountTagItem));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> AccountTagViewModelSearchDelayKt.updateCombinedTagsAfterSearchDelay(this, continuation));
    }

    public final void updateCombinedTags() {
        // postValue delivers on the main thread later; if several values are posted before
        // delivery, observers see only the last one.
        this.combinedTags.postValue(CollectionsKt.plus((Iterable) this.state.accountTags, (Iterable) this.state.collaboratorTags));
    }

    public final void updateAccountTag(AccountTagItem accountTagItem) {
        Intrinsics.checkNotNullParameter(accountTagItem, "accountTag");
        // Finds the index of the first tag whose name matches, or -1 if none matches. If no tag
        // matches, the state is left unchanged.
        Iterator iterator = this.state.accountTags.iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            } else if (Intrinsics.areEqual(((AccountTagItem) iterator.next()).getName(), accountTagItem.getName())) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            AccountTagState accountTagState = this.state;
            ArrayList updatedAccountTags = new ArrayList<>((Collection) accountTagState.accountTags);
            updatedAccountTags.set(i, accountTagItem);
            // Mask 59 keeps the existing collaborator list, so the null argument is never used.
            // combinedTags is not refreshed here.
            this.state = AccountTagState.copy(accountTagState, updatedAccountTags, null, 59);
        }
    }

    public final void updateCollaboratorTag(CollaboratorTagItem collaboratorTagItem) {
        Intrinsics.checkNotNullParameter(collaboratorTagItem, "collaboratorTag");
        Iterator iterator = this.state.collaboratorTags.iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            } else if (Intrinsics.areEqual(((CollaboratorTagItem) iterator.next()).getName(), collaboratorTagItem.getName())) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            AccountTagState accountTagState = this.state;
            ArrayList updatedCollaboratorTags = new ArrayList<>((Collection) accountTagState.collaboratorTags);
            updatedCollaboratorTags.set(i, collaboratorTagItem);
            // Mask 55 keeps the existing account list, so the null argument is never used.
            this.state = AccountTagState.copy(accountTagState, null, updatedCollaboratorTags, 55);
        }
    }
}
