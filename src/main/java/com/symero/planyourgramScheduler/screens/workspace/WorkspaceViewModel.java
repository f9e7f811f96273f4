package com.symero.planyourgramScheduler.screens.workspace;

import app.survey.SurveyUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;


import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts;
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan;
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt;
import com.symero.planyourgramScheduler.data.model.user.TeamMember;
import com.symero.planyourgramScheduler.data.model.user.UserAccount;
import com.symero.planyourgramScheduler.data.model.user.UserBusiness;
import com.symero.planyourgramScheduler.data.model.user.brand.Brand;
import com.symero.planyourgramScheduler.data.model.user.brand.BrandWithRoles;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.screens.workspace.delegates.WorkspaceFooterItem;
import com.symero.planyourgramScheduler.screens.workspace.delegates.WorkspaceHeaderItem;
import com.symero.planyourgramScheduler.screens.workspace.delegates.AccountItem;
import com.symero.planyourgramScheduler.screens.workspace.delegates.BrandHeaderItem;
import com.symero.planyourgramScheduler.screens.workspace.delegates.EmptyAccountItem;
import com.symero.planyourgramScheduler.screens.workspace.delegates.BrandDividerItem;
import com.symero.planyourgramScheduler.utils.Role;
import com.symero.planyourgramScheduler.utils.MediaUtils;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class WorkspaceViewModel extends ViewModel implements DefaultLifecycleObserver {
    public final MutableLiveData accounts;
    public final MutableLiveData items;
    public final MutableLiveData message;
    public final MutableLiveData mutableAccounts;
    public final MutableLiveData mutableItems;
    public final MutableLiveData mutableMessage;
    public final MutableLiveData mutableStatus;
    public final SingleLiveEvent events;
    public final SingleLiveEvent mutableEvents;
    public final DataSource repository;
    public final MutableLiveData status;
    public WorkspaceData state;

    public WorkspaceViewModel(DataSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        // Both ids start at -1 until data arrives, so no real user is treated as owner and no
        // account is marked active.
        this.state = new WorkspaceData(-1, -1, EmptyList.INSTANCE, EmptySet.INSTANCE);
        MutableLiveData accountsData = new MutableLiveData();
        this.mutableAccounts = accountsData;
        this.accounts = accountsData;
        MutableLiveData itemsData = new MutableLiveData();
        this.mutableItems = itemsData;
        this.items = itemsData;
        MutableLiveData statusData = new MutableLiveData();
        this.mutableStatus = statusData;
        this.status = statusData;
        SingleLiveEvent singleLiveEvent = new SingleLiveEvent();
        this.mutableEvents = singleLiveEvent;
        this.events = singleLiveEvent;
        MutableLiveData messageData = new MutableLiveData();
        this.mutableMessage = messageData;
        this.message = messageData;
    }

    public final boolean canDeleteAccount(int businessId) {
        List<UserAccount> accounts;
        boolean isOwner = false;
        BusinessesWithAccounts findBusinessAccounts = this.state.findBusinessAccounts(businessId);
        // A missing business or a null account list counts as zero accounts.
        int intOrZero = SurveyUtils.intOrZero((findBusinessAccounts == null || (accounts = findBusinessAccounts.getAccounts()) == null) ? null : Integer.valueOf(accounts.size()));
        if (findBusinessAccounts != null) {
            UserBusiness business = findBusinessAccounts.getBusiness();
            Integer ownerId = business != null ? business.getOwnerId() : null;
            // Comparing the boxed ownerId with an int unboxes it, so the null check must come
            // first.
            if (ownerId != null && ownerId == this.state.userId) {
                isOwner = true;
            }
        }
        // Owners may always delete; others only while more than one account would remain.
        return isOwner || intOrZero > 1;
    }

    public final void createWorkspace() {
        WorkspaceViewModelLaunchesKt.launchCreateWorkspace(this);
    }

    public final void deleteAccountFromBusiness(int accountId, int businessId) {
        WorkspaceViewModelLaunchesKt.launchDeleteAccountFromBusiness(this, accountId, businessId);
    }

    public final SubscriptionType getBusinessSubscriptionType(int businessId) {
        SubscriptionPlan subscriptionPlan;
        BusinessesWithAccounts findBusinessAccounts = this.state.findBusinessAccounts(businessId);
        UserBusiness business = findBusinessAccounts != null ? findBusinessAccounts.getBusiness() : null;
        if (business != null) {
            subscriptionPlan = business.getSubscriptionPlan();
        } else {
            subscriptionPlan = null;
        }
        // A missing business passes a null plan, so the subscription type decides what null means.
        return SubscriptionPlanKt.getSubscriptionType(subscriptionPlan);
    }

    public final void collapseWorkspace(int workspaceId) {
        // Mask 7 keeps userId, activeAccountId and businessList from the current state; only the
        // collapsed set is replaced, with workspaceId added.
        this.state = WorkspaceData.copy(this.state, 0, 0, null, (LinkedHashSet) SetsKt.plus(this.state.collapsedWorkspaces, Integer.valueOf(workspaceId)), 7);
        buildItems();
    }

    public final void expandWorkspace(int workspaceId) {
        // Same as collapse, but with workspaceId removed from the collapsed set.
        this.state = WorkspaceData.copy(this.state, 0, 0, null, (LinkedHashSet) SetsKt.minus(this.state.collapsedWorkspaces, Integer.valueOf(workspaceId)), 7);
        buildItems();
    }

    public final void setAccountCanAutoPost(int accountId, boolean canAutoPost) {
        WorkspaceViewModelLaunchesKt.launchSetAccountCanAutoPost(this, accountId, canAutoPost);
    }

    public final void switchAccount(int accountId) {
        WorkspaceViewModelLaunchesKt.launchSwitchAccount(this, accountId);
    }

    /**
     * Rebuilds the whole flat list from state. For each business it adds a header; if the business
     * is expanded, it adds each brand's header, one row per platform, and a divider between
     * brands, followed by a footer for the primary user. Collapsed businesses add only their
     * header.
     */
    public final void buildItems() {
        UserAccount account;
        Object found;
        WorkspaceViewModel workspaceViewModel = this;
        MutableLiveData itemsLiveData = workspaceViewModel.mutableItems;
        WorkspaceData workspaceData = workspaceViewModel.state;
        Intrinsics.checkNotNullParameter(workspaceData, "data");
        ArrayList arrayList = new ArrayList();
        Iterator it = workspaceData.businessList.iterator();
        while (it.hasNext()) {
            BusinessesWithAccounts businessesWithAccounts = (BusinessesWithAccounts) it.next();
            UserBusiness business = businessesWithAccounts.getBusiness();
            List<BrandWithRoles> brands = businessesWithAccounts.getBrands();
            List<TeamMember> teamMembers = businessesWithAccounts.getTeamMembers();
            Object currentMember = null;
            if (teamMembers != null) {
                Iterator it2 = teamMembers.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        Object next = it2.next();
                        // The user's own team member entry decides the role used for every row of
                        // this business.
                        if (((TeamMember) next).getId() == workspaceData.userId) {
                            currentMember = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            Role roleByMyData = MediaUtils.getRole(business, (TeamMember) currentMember);
            // A business without an id is treated as id 0, so it shares collapse state and keys
            // with any other business that has no id.
            int intOrZero = SurveyUtils.intOrZero(business != null ? business.getId() : null);
            boolean expanded = !workspaceData.collapsedWorkspaces.contains(Integer.valueOf(intOrZero));
            String businessKey = String.valueOf(intOrZero);
            String businessName = business != null ? business.getBusinessName() : null;
            if (businessName == null) {
                businessName = "";
            }
            arrayList.add(new WorkspaceHeaderItem(intOrZero, businessKey, businessName, expanded));
            if (expanded) {
                if (brands != null) {
                    int index = 0;
                    for (Object brandWithRoles : brands) {
                        int nextIndex = index + 1;
                        // Guards the int index against wrapping negative on an enormous list.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        final Brand brand = ((BrandWithRoles) brandWithRoles).getBrand();
                        int intOrZero2 = SurveyUtils.intOrZero(brand != null ? Integer.valueOf(brand.getId()) : null);
                        List<TeamMember> teamMembers2 = businessesWithAccounts.getTeamMembers();
                        String firstName = null;
                        if (teamMembers2 != null) {
                            Object matchedMember;
                            Iterator it3 = teamMembers2.iterator();
                            while (true) {
                                if (it3.hasNext()) {
                                    Object next2 = it3.next();
                                    if (((TeamMember) next2).getId() == workspaceData.userId) {
                                        matchedMember = next2;
                                        break;
                                    }
                                } else {
                                    matchedMember = null;
                                    break;
                                }
                            }
                            TeamMember teamMember = (TeamMember) matchedMember;
                            if (teamMember != null) {
                                firstName = teamMember.getFirstName();
                            }
                        }
                        // Keys are plain concatenations; for example brand 1 in business 23 and
                        // brand 12 in business 3 both give "123".
                        String brandKey = "" + intOrZero2 + intOrZero;
                        String name = brand != null ? brand.getName() : null;
                        if (name == null) {
                            name = "Default Brand";
                        }
                        String memberName = firstName == null ? "" : firstName;
                        boolean isAdminOrOwner = roleByMyData.isAdminOrOwner();
                        ArrayList arrayList2 = arrayList;
                        arrayList2.add(new BrandHeaderItem(intOrZero2, brandKey, name, memberName, isAdminOrOwner, intOrZero));
                        List<UserAccount> accounts = businessesWithAccounts.getAccounts();
                        List brandAccounts;
                        if (accounts == null) {
                            brandAccounts = null;
                        } else {
                            Iterable iterable = accounts;
                            ArrayList matchingAccounts = new ArrayList();
                            for (Object element : iterable) {
                                UserAccount candidate = (UserAccount) element;
                                Integer brandId = candidate.getBrandId();
                                // Only accounts of this brand whose isNude is exactly FALSE are
                                // listed; a null isNude excludes the account.
                                if (brandId != null && brandId == intOrZero2 && Intrinsics.areEqual(candidate.isNude(), Boolean.FALSE)) {
                                    matchingAccounts.add(element);
                                }
                            }
                            brandAccounts = matchingAccounts;
                        }
                        // One row per platform in getPlatforms order; the first matching account
                        // wins, and an unmatched platform yields an empty slot.
                        Iterator it4 = UserAccount.Companion.getPlatforms().iterator();
                        while (it4.hasNext()) {
                            final String platformName = (String) it4.next();
                            if (brandAccounts == null) {
                                account = null;
                            } else {
                                Iterator it5 = brandAccounts.iterator();
                                while (true) {
                                    if (it5.hasNext()) {
                                        Object next3 = it5.next();
                                        if (Intrinsics.areEqual(((UserAccount) next3).getPlatform(), platformName)) {
                                            found = next3;
                                            break;
                                        }
                                    } else {
                                        found = null;
                                        break;
                                    }
                                }
                                account = (UserAccount) found;
                            }
                            // Fall back to the personal variant when no business or page account is linked.
                            if (account == null && Intrinsics.areEqual(platformName, "IG_BUSINESS")) {
                                if (brandAccounts == null) {
                                    found = null;
                                } else {
                                    Iterator it6 = brandAccounts.iterator();
                                    while (true) {
                                        if (it6.hasNext()) {
                                            Object next4 = it6.next();
                                            if (Intrinsics.areEqual(((UserAccount) next4).getPlatform(), "IG_PERSONAL")) {
                                                found = next4;
                                                break;
                                            }
                                        } else {
                                            found = null;
                                            break;
                                        }
                                    }
                                }
                                account = (UserAccount) found;
                            }
                            // The same fallback as for IG_BUSINESS, from LinkedIn pages to the
                            // personal account.
                            if (account == null && Intrinsics.areEqual(platformName, "LINKEDIN_PAGES")) {
                                if (brandAccounts == null) {
                                    found = null;
                                } else {
                                    Iterator it7 = brandAccounts.iterator();
                                    while (true) {
                                        if (it7.hasNext()) {
                                            Object next5 = it7.next();
                                            if (Intrinsics.areEqual(((UserAccount) next5).getPlatform(), "LINKEDIN_PERSONAL")) {
                                                found = next5;
                                                break;
                                            }
                                        } else {
                                            found = null;
                                            break;
                                        }
                                    }
                                }
                                account = (UserAccount) found;
                            }
                            if (account != null) {
                                int id = account.getId();
                                String itemKey = "" + id + intOrZero2;
                                String avatar = account.getAvatar();
                                String userName = account.getUserName();
                                if (userName == null) {
                                    userName = "";
                                }
                                String displayName = userName;
                                boolean isAdminOrOwner2 = roleByMyData.isAdminOrOwner();
                                boolean canAutoPost = Intrinsics.areEqual(account.getCanAutoPost(), Boolean.TRUE);
                                String platform = account.getPlatform();
                                // The last argument marks the row for the active account, so a
                                // switch needs buildItems to run again before the highlight moves.
                                arrayList2.add(new AccountItem(itemKey, id, intOrZero2, intOrZero, avatar, displayName, isAdminOrOwner2, canAutoPost, platform, id == workspaceData.activeAccountId));
                            } else {
                                boolean canAddAccount = true;
                                // Only owners and admins get an add button on empty slots.
                                switch (roleByMyData) {
                                    case OWNER:
                                    case ADMIN:
                                        break;
                                    default:
                                        canAddAccount = false;
                                        break;
                                }
                                arrayList2.add(new EmptyAccountItem(platformName + intOrZero2, intOrZero2, platformName, canAddAccount, intOrZero));
                            }
                        }
                        arrayList = arrayList2;
                        // No divider after the last brand, so a business with one brand gets none.
                        if (index != CollectionsKt.getLastIndex(brands)) {
                            arrayList.add(new BrandDividerItem("" + intOrZero2 + intOrZero));
                        }
                        index = nextIndex;
                    }
                }
                ArrayList arrayList4 = arrayList;
                // A null business never matches, which keeps the footer code from dereferencing
                // business.
                boolean isPrimaryUser = Intrinsics.areEqual(business != null ? business.getPrimaryUserId() : null, workspaceData.userId);
                arrayList = arrayList4;
                if (isPrimaryUser) {
                    SubscriptionPlan subscriptionPlan = business.getSubscriptionPlan();
                    Integer accountCount;
                    Integer remaining;
                    if (subscriptionPlan != null && (accountCount = subscriptionPlan.getAccountCount()) != null) {
                        // Remaining slots are the plan's account count minus the number of brands.
                        // For example, 5 minus 2 gives 3, and a missing count gives 0. The result
                        // can be negative.
                        remaining = accountCount.intValue() - SurveyUtils.intOrZero(brands != null ? Integer.valueOf(brands.size()) : null);
                    } else {
                        remaining = null;
                    }
                    int remainingCount = SurveyUtils.intOrZero(remaining);
                    SubscriptionType subscriptionType = SubscriptionPlanKt.getSubscriptionType(business.getSubscriptionPlan());
                    // Linktree premium passes null instead of a count, so no remaining number is
                    // given for that plan.
                    arrayList.add(new WorkspaceFooterItem(String.valueOf(business), intOrZero, subscriptionType == SubscriptionType.linktree_premium ? null : Integer.valueOf(remainingCount)));
                }
            }
        }
        // Posts the list with postValue, which is called from buildItems on whatever thread the caller
        // runs on.
        itemsLiveData.postValue(CollectionsKt.toList(arrayList));
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStart(owner);
        // Starts the data subscription each time onStart runs, in the view model scope, so it is
        // cancelled when the view model is cleared.
        WorkspaceViewModelLaunchesKt.launchSubscribeData(this);
    }
}
