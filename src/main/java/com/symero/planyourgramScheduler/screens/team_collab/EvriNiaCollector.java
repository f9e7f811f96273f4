/*
 * Receives values from flows for the team_collab screen and folds them into EvriNiaViewModelImpl,
 * with kind choosing how each value is handled. For kind 0 it takes the current user with account,
 * business and brand. It finds that user's team-member entry in the active account to decide
 * editor rights, copies name, email and platform into the view model's state, and posts the active
 * account's members as TagUserItem values. For kind 1 it takes the container's messages and
 * compares them with the previous state to fire refresh, approval and new-message events. It then
 * stores the messages and posts header, item and approval data. Any other kind marks messages as
 * read.
 */
package com.symero.planyourgramScheduler.screens.team_collab;

import androidx.camera.core.impl.utils.executor.f_2;
import androidx.lifecycle.MutableLiveData;

import com.symero.planyourgramScheduler.data.model.media.ContainerMessage;
import com.symero.planyourgramScheduler.data.model.user.AccountWithBusinessBrand;
import com.symero.planyourgramScheduler.data.model.user.TeamMember;
import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.data.model.user.UserAccount;
import com.symero.planyourgramScheduler.data.model.user.UserBusiness;
import com.symero.planyourgramScheduler.data.model.user.UserWithAccountWithBusinessWithBrand;
import com.symero.planyourgramScheduler.screens.models.MessageApprovalStatus;
import com.symero.planyourgramScheduler.utils.MediaUtils;
import com.symero.planyourgramScheduler.utils.FlowUtils;

import app.compat2.ComparisonUtils;
import app.jalmeria.CursorUtil;


import messages.MessageApprove;
import messages.TagUserItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;

public final class EvriNiaCollector implements FlowCollector {
    // 0: current user, 1: container messages, otherwise: mark messages as read
    public final int kind;
    /**
     * The collector reads and replaces this view model's state field directly, and posts to its
     * LiveData and event fields.
     */
    public final EvriNiaViewModelImpl viewModel;

    public EvriNiaCollector(EvriNiaViewModelImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        EvriNiaViewModelImpl evriNiaViewModelImpl = this.viewModel;
        switch (this.kind) {
            case 0: {
                // For kind 0 the value must be this type, or the cast fails. A null value is
                // allowed: the names, email and platform then become empty strings, isEditor comes
                // from a null member, and an empty member list is posted.
                UserWithAccountWithBusinessWithBrand userWithAccountWithBusinessWithBrand = (UserWithAccountWithBusinessWithBrand) value;
                User user;
                Integer userId;
                if (userWithAccountWithBusinessWithBrand != null && (user = userWithAccountWithBusinessWithBrand.getUser()) != null) {
                    userId = user.getId();
                } else {
                    userId = null;
                }
                Integer activeAccountId;
                if (userWithAccountWithBusinessWithBrand != null && (user = userWithAccountWithBusinessWithBrand.getUser()) != null) {
                    activeAccountId = user.getActiveAccountId();
                } else {
                    activeAccountId = null;
                }
                AccountWithBusinessBrand accountWithBusinessAndBrand;
                UserBusiness business;
                if (userWithAccountWithBusinessWithBrand != null && (accountWithBusinessAndBrand = userWithAccountWithBusinessWithBrand.getAccountWithBusinessAndBrand()) != null) {
                    business = accountWithBusinessAndBrand.getBusiness();
                } else {
                    business = null;
                }
                List<TeamMember> teamMembers;
                if (userWithAccountWithBusinessWithBrand != null && (accountWithBusinessAndBrand = userWithAccountWithBusinessWithBrand.getAccountWithBusinessAndBrand()) != null) {
                    teamMembers = accountWithBusinessAndBrand.getTeamMembers();
                } else {
                    teamMembers = null;
                }
                // The team member entry of the current user in the active account
                TeamMember next = null;
                if (teamMembers != null) {
                    Iterator iterator = ((Iterable) teamMembers).iterator();
                    while (iterator.hasNext()) {
                        TeamMember teamMember = (TeamMember) iterator.next();
                        int accountId = teamMember.getAccountId();
                        // A member matches only when both the active account id and the user id
                        // are present and equal. Otherwise next stays null.
                        if (activeAccountId != null && accountId == activeAccountId.intValue()
                                && userId != null && teamMember.getId() == userId.intValue()) {
                            next = teamMember;
                            break;
                        }
                    }
                }
                // Editor rights come from MediaUtils.canManageContent, given the account's
                // business and the matched member, either of which may be null.
                boolean isEditor = MediaUtils.canManageContent(business, next);
                EvriNiaUiState evriNiaUiState = evriNiaViewModelImpl.state;
                String firstName = null;
                if (userWithAccountWithBusinessWithBrand != null && (user = userWithAccountWithBusinessWithBrand.getUser()) != null) {
                    firstName = user.getFirstName();
                }
                String firstNameText = firstName == null ? "" : firstName;
                String lastName = null;
                if (userWithAccountWithBusinessWithBrand != null && (user = userWithAccountWithBusinessWithBrand.getUser()) != null) {
                    lastName = user.getLastName();
                }
                String lastNameText = lastName == null ? "" : lastName;
                String email = null;
                if (userWithAccountWithBusinessWithBrand != null && (user = userWithAccountWithBusinessWithBrand.getUser()) != null) {
                    email = user.getEmail();
                }
                String emailText = email == null ? "" : email;
                String platform = null;
                if (userWithAccountWithBusinessWithBrand != null) {
                    AccountWithBusinessBrand accountBusinessBrand = userWithAccountWithBusinessWithBrand.getAccountWithBusinessAndBrand();
                    if (accountBusinessBrand != null) {
                        UserAccount account = accountBusinessBrand.getAccount();
                        if (account != null) {
                            platform = account.getPlatform();
                        }
                    }
                }
                // Mask 1489 sets bits 1, 16, 64, 128, 256 and 1024. It therefore keeps userId, the
                // approval flag, avatar color, container id, container type and messages, and
                // replaces firstName, lastName, userEmail, accountPlatform and isEditor.
                evriNiaViewModelImpl.state = EvriNiaUiState.copy(evriNiaUiState, 0, firstNameText, lastNameText, emailText, false, platform == null ? "" : platform, null, 0, null, isEditor, null, 1489);
                MutableLiveData teamMembersLiveData = evriNiaViewModelImpl.threadTitle;
                Iterable members = (Iterable) (teamMembers == null ? EmptyList.INSTANCE : teamMembers);
                ArrayList accountMembers = new ArrayList();
                for (Object candidate : members) {
                    TeamMember member = (TeamMember) candidate;
                    int memberAccountId = member.getAccountId();
                    // When activeAccountId is null no member passes this filter, so an empty list
                    // is posted.
                    if (activeAccountId != null && memberAccountId == activeAccountId.intValue()) {
                        accountMembers.add(candidate);
                    }
                }
                ArrayList tagUsers = new ArrayList(CollectionsKt.collectionSizeOrDefault(accountMembers, 10));
                Iterator memberIterator = accountMembers.iterator();
                while (memberIterator.hasNext()) {
                    TeamMember accountMember = (TeamMember) memberIterator.next();
                    int memberId = accountMember.getId();
                    String uuid = accountMember.getUuid();
                    if (uuid == null) {
                        uuid = "";
                    }
                    String memberFirstName = accountMember.getFirstName();
                    if (memberFirstName == null) {
                        memberFirstName = "";
                    }
                    String memberLastName = accountMember.getLastName();
                    if (memberLastName == null) {
                        memberLastName = "";
                    }
                    // A null uuid, first name or last name becomes an empty string, so every
                    // TagUserItem carries non-null text.
                    tagUsers.add(new TagUserItem(uuid, memberId, memberFirstName, memberLastName));
                }
                teamMembersLiveData.postValue(tagUsers);
                return unit;
            }
            case 1: {
                // Messages are sorted newest first (by their creation time), so "newest" below is the first.
                List sortedMessages = CollectionsKt.sortedWith((Iterable) (List) value, (first, second) -> ComparisonUtils.compareValues(((ContainerMessage) second).getCreatedAt(), ((ContainerMessage) first).getCreatedAt()));
                // Everything up to the state copy below must read state.messages before it is
                // replaced, because each comparison is made against the previous list.
                List previousMessages = evriNiaViewModelImpl.state.messages;
                boolean hasNewMessage;
                // Example: the previous 3 messages have newest id "a". A new list of 4 whose
                // newest is "b" sets hasNewMessage. A list of 4 whose newest is still "a" (an
                // older message added) does not.
                if (sortedMessages.size() > (previousMessages != null ? previousMessages : EmptyList.INSTANCE).size()) {
                    ContainerMessage newest = (ContainerMessage) CollectionsKt.firstOrNull(sortedMessages);
                    String newestId = newest != null ? newest.getId() : null;
                    List previous = evriNiaViewModelImpl.state.messages;
                    ContainerMessage previousNewest = (ContainerMessage) CollectionsKt.firstOrNull(previous != null ? previous : EmptyList.INSTANCE);
                    hasNewMessage = !Intrinsics.areEqual(newestId, previousNewest != null ? previousNewest.getId() : null);
                } else {
                    hasNewMessage = false;
                }
                List previousList = evriNiaViewModelImpl.state.messages;
                if (previousList == null) {
                    previousList = EmptyList.INSTANCE;
                }
                // The refresh event depends only on the count growing, so it also fires in the
                // "older message added" case where hasNewMessage stays false.
                if (sortedMessages.size() > previousList.size()) {
                    evriNiaViewModelImpl.refreshEvents.tryEmit(unit);
                }
                List storedMessages = evriNiaViewModelImpl.state.messages;
                // When stored messages are null, as in the default state before the first list
                // arrives, no approval event is posted. So an approval already present on first
                // load does not notify.
                if (storedMessages != null) {
                    // Notify only when the first approval message arrives
                    Iterable storedIterable = (Iterable) storedMessages;
                    boolean noneApproved = true;
                    // An empty stored list counts as "none approved", and an empty new list as
                    // "none approved" as well.
                    if (!(storedIterable instanceof Collection) || !((Collection) storedIterable).isEmpty()) {
                        Iterator storedIterator = storedIterable.iterator();
                        while (storedIterator.hasNext()) {
                            if (EvriNiaViewModelImpl.isApprovedMessage(evriNiaViewModelImpl, (ContainerMessage) storedIterator.next())) {
                                noneApproved = false;
                                break;
                            }
                        }
                    }
                    if (noneApproved) {
                        Iterable sortedIterable = (Iterable) sortedMessages;
                        boolean anyApproved = false;
                        if (!(sortedIterable instanceof Collection) || !((Collection) sortedIterable).isEmpty()) {
                            Iterator sortedIterator = sortedIterable.iterator();
                            while (sortedIterator.hasNext()) {
                                if (EvriNiaViewModelImpl.isApprovedMessage(evriNiaViewModelImpl, (ContainerMessage) sortedIterator.next())) {
                                    anyApproved = true;
                                    break;
                                }
                            }
                        }
                        if (anyApproved) {
                            evriNiaViewModelImpl.messageEvents.postValue(unit);
                        }
                    }
                }
                EvriNiaUiState previousState = evriNiaViewModelImpl.state;
                // Mask 959 keeps every field except bit 64 (avatarColorRes) and bit 1024
                // (messages). The avatar value is recomputed from the previous userId with f_2.o,
                // and the sorted list becomes the stored messages.
                evriNiaViewModelImpl.state = EvriNiaUiState.copy(previousState, 0, null, null, null, false, null, f_2.o(previousState.userId), 0, null, false, sortedMessages, 959);
                MutableLiveData headerLiveData = evriNiaViewModelImpl.messages;
                // The header pair is the "#"-prefixed avatar value and the full name built from
                // the stored first and last names.
                String color = "#" + evriNiaViewModelImpl.state.avatarColorRes;
                EvriNiaUiState updatedState = evriNiaViewModelImpl.state;
                String fullName = FlowUtils.getFullName(updatedState.firstName, updatedState.lastName);
                headerLiveData.postValue(new Pair<>(color, fullName));
                EvriNiaUiState currentState = evriNiaViewModelImpl.state;
                List currentMessages = currentState.messages;
                // The items come from CursorUtil.toMessageItems with the stored user id and the
                // newly stored messages. A null list is passed as empty.
                ArrayList messageItems = CursorUtil.toMessageItems(currentState.userId, currentMessages != null ? currentMessages : EmptyList.INSTANCE);
                MutableLiveData taggedUsersLiveData = evriNiaViewModelImpl.scrollEvents;
                Boolean boolValueOf = hasNewMessage;
                // The new-message flag travels with the items, so the observer receives both in a
                // single post.
                taggedUsersLiveData.postValue(new Pair<>(boolValueOf, messageItems));
                ArrayList approvals = new ArrayList();
                for (Object messageItem : messageItems) {
                    if (messageItem instanceof MessageApprove) {
                        approvals.add(messageItem);
                    }
                }
                // Only the first MessageApprove item in order decides the result. With no such
                // item, or a different status, the flag is false.
                MessageApprove messageApprove = (MessageApprove) CollectionsKt.firstOrNull(approvals);
                boolean isContainerApproved = (messageApprove != null ? messageApprove.status : null) == MessageApprovalStatus.approved;
                evriNiaViewModelImpl.errors.postValue(isContainerApproved);
                // Mask 2031 sets every bit except 16, so this copy replaces only
                // isContainerApproved.
                evriNiaViewModelImpl.state = EvriNiaUiState.copy(evriNiaViewModelImpl.state, 0, null, null, null, isContainerApproved, null, null, 0, null, false, null, 2031);
                return unit;
            }
            default: {
                // COROUTINE_SUSPENDED is passed up unchanged so the coroutine machinery resumes
                // this call later. Any other result completes with Unit.
                Object result = EvriNiaViewModelImpl.markMessagesRead(evriNiaViewModelImpl, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
        }
    }
}
