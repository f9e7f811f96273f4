/*
 * Drives the workspace screen by keeping the current WorkspaceData in state and turning it into a
 * flat list of row items posted to LiveData. Account, status, message and one-shot event streams
 * are exposed alongside. Collapse and expand swap state for a copy with a changed collapsed set
 * and rebuild the rows at once. Repository work (creating a workspace, switching, deleting or
 * toggling auto-post on accounts, subscribing to data) is handed to helpers in
 * WorkspaceViewModelLaunchesKt, which receive this view model. Here the subscription is started
 * only from onStart, and queries such as canDeleteAccount read only the in-memory state.
 */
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
    /**
     * Each public LiveData field and its mutable twin hold the same object, so a value posted
     * through the mutable name reaches observers of the public name.
     */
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
    /**
     * This reference is replaced as a whole rather than mutated. It starts with ids of -1 and an
     * empty list and set until other data is assigned.
     */
    public WorkspaceData state;

    public WorkspaceViewModel(DataSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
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

    /**
     * Deletion is allowed when the current user owns the business or the business has more than
     * one account. Example: a business owned by someone else with one account gives false, and
     * with two accounts gives true. An unknown business id counts zero accounts and no owner, so
     * it gives false.
     */
    public final boolean canDeleteAccount(int businessId) {
        List<UserAccount> accounts;
        boolean isOwner = false;
        BusinessesWithAccounts findBusinessAccounts = this.state.findBusinessAccounts(businessId);
        // A missing business or a null accounts list both count as zero accounts through
        // intOrZero.
        int intOrZero = SurveyUtils.intOrZero((findBusinessAccounts == null || (accounts = findBusinessAccounts.getAccounts()) == null) ? null : Integer.valueOf(accounts.size()));
        if (findBusinessAccounts != null) {
            UserBusiness business = findBusinessAccounts.getBusiness();
            Integer ownerId = business != null ? business.getOwnerId() : null;
            // The owner check compares against state.userId, so it depends on state having been
            // filled with the real user.
            if (ownerId != null && ownerId == this.state.userId) {
                isOwner = true;
            }
        }
        return isOwner || intOrZero > 1;
    }

    public final void createWorkspace() {
        WorkspaceViewModelLaunchesKt.launchCreateWorkspace(this);
    }

    public final void deleteAccountFromBusiness(int accountId, int businessId) {
        WorkspaceViewModelLaunchesKt.launchDeleteAccountFromBusiness(this, accountId, businessId);
    }

    /**
     * An unknown business id or a null business passes a null plan to getSubscriptionType, which
     * decides the result for that case.
     */
    public final SubscriptionType getBusinessSubscriptionType(int businessId) {
        SubscriptionPlan subscriptionPlan;
        BusinessesWithAccounts findBusinessAccounts = this.state.findBusinessAccounts(businessId);
        UserBusiness business = findBusinessAccounts != null ? findBusinessAccounts.getBusiness() : null;
        if (business != null) {
            subscriptionPlan = business.getSubscriptionPlan();
        } else {
            subscriptionPlan = null;
        }
        return SubscriptionPlanKt.getSubscriptionType(subscriptionPlan);
    }

    public final void collapseWorkspace(int workspaceId) {
        // SetsKt.plus returns a new set, so the previous state's set stays unchanged. Mask 7 keeps
        // the other three fields, and the rows are rebuilt right away so the list shows the
        // change.
        this.state = WorkspaceData.copy(this.state, 0, 0, null, (LinkedHashSet) SetsKt.plus(this.state.collapsedWorkspaces, Integer.valueOf(workspaceId)), 7);
        buildItems();
    }

    public final void expandWorkspace(int workspaceId) {
        // Removing an id that isn't in the set leaves the set's contents unchanged, but the rows
        // are still rebuilt and posted again.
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
     * Walks the businesses in order and emits a header for each. For an expanded business it then
     * emits, per brand, a brand header, one row per platform (a linked account or an empty slot)
     * and a divider between brands, plus a footer when the current user is the primary user. A
     * collapsed business contributes only its header row.
     */
    public final void buildItems() {
        UserAccount account;
        Object found;
        WorkspaceViewModel workspaceViewModel = this;
        MutableLiveData itemsLiveData = workspaceViewModel.mutableItems;
        WorkspaceData workspaceData = workspaceViewModel.state;
        Intrinsics.checkNotNullParameter(workspaceData, "data");
        ArrayList itemList = new ArrayList();
        Iterator it = workspaceData.businessList.iterator();
        while (it.hasNext()) {
            BusinessesWithAccounts businessesWithAccounts = (BusinessesWithAccounts) it.next();
            UserBusiness business = businessesWithAccounts.getBusiness();
            List<BrandWithRoles> brands = businessesWithAccounts.getBrands();
            List<TeamMember> teamMembers = businessesWithAccounts.getTeamMembers();
            // Finds the first team member whose id equals the current user id; together with the
            // business it sets the role that gates admin actions for every row of this business.
            Object currentMember = null;
            if (teamMembers != null) {
                Iterator memberIterator = teamMembers.iterator();
                while (true) {
                    if (memberIterator.hasNext()) {
                        Object next = memberIterator.next();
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
            // A null business or id becomes 0, so such businesses share the key "0" and a single
            // collapse state.
            int businessId = SurveyUtils.intOrZero(business != null ? business.getId() : null);
            // A business is expanded unless its id is in the collapsed set, so new businesses
            // start expanded.
            boolean expanded = !workspaceData.collapsedWorkspaces.contains(Integer.valueOf(businessId));
            String businessKey = String.valueOf(businessId);
            String businessName = business != null ? business.getBusinessName() : null;
            if (businessName == null) {
                businessName = "";
            }
            itemList.add(new WorkspaceHeaderItem(businessId, businessKey, businessName, expanded));
            if (expanded) {
                if (brands != null) {
                    int index = 0;
                    for (Object brandWithRoles : brands) {
                        int nextIndex = index + 1;
                        // The index comes from an int counter that wraps negative past
                        // Integer.MAX_VALUE, and this check stops iteration in that case.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        final Brand brand = ((BrandWithRoles) brandWithRoles).getBrand();
                        int currentBrandId = SurveyUtils.intOrZero(brand != null ? Integer.valueOf(brand.getId()) : null);
                        // Repeats the current-user lookup for each brand to get a first name; when
                        // no member matches, the brand header gets an empty string.
                        List<TeamMember> brandTeamMembers = businessesWithAccounts.getTeamMembers();
                        String firstName = null;
                        if (brandTeamMembers != null) {
                            Object matchedMember;
                            Iterator brandMemberIterator = brandTeamMembers.iterator();
                            while (true) {
                                if (brandMemberIterator.hasNext()) {
                                    Object memberCandidate = brandMemberIterator.next();
                                    if (((TeamMember) memberCandidate).getId() == workspaceData.userId) {
                                        matchedMember = memberCandidate;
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
                        // The key joins brand id and business id as text, for example brand 12 in
                        // business 3 gives "123".
                        String brandKey = "" + currentBrandId + businessId;
                        String name = brand != null ? brand.getName() : null;
                        if (name == null) {
                            // A brand that is null or has a null name is shown as "Default Brand".
                            name = "Default Brand";
                        }
                        String memberName = firstName == null ? "" : firstName;
                        boolean isAdminOrOwner = roleByMyData.isAdminOrOwner();
                        ArrayList brandItems = itemList;
                        brandItems.add(new BrandHeaderItem(currentBrandId, brandKey, name, memberName, isAdminOrOwner, businessId));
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
                                // Keeps only accounts tied to this brand whose isNude is exactly
                                // FALSE; a null isNude is excluded as well.
                                if (brandId != null && brandId == currentBrandId && Intrinsics.areEqual(candidate.isNude(), Boolean.FALSE)) {
                                    matchingAccounts.add(element);
                                }
                            }
                            brandAccounts = matchingAccounts;
                        }
                        // Produces exactly one row per platform, in the order getPlatforms returns
                        // them, and the first matching account for a platform wins.
                        Iterator platformIterator = UserAccount.Companion.getPlatforms().iterator();
                        while (platformIterator.hasNext()) {
                            final String platformName = (String) platformIterator.next();
                            if (brandAccounts == null) {
                                account = null;
                            } else {
                                Iterator accountIterator = brandAccounts.iterator();
                                while (true) {
                                    if (accountIterator.hasNext()) {
                                        Object accountCandidate = accountIterator.next();
                                        if (Intrinsics.areEqual(((UserAccount) accountCandidate).getPlatform(), platformName)) {
                                            found = accountCandidate;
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
                                    Iterator igPersonalIterator = brandAccounts.iterator();
                                    while (true) {
                                        if (igPersonalIterator.hasNext()) {
                                            Object igPersonalCandidate = igPersonalIterator.next();
                                            if (Intrinsics.areEqual(((UserAccount) igPersonalCandidate).getPlatform(), "IG_PERSONAL")) {
                                                found = igPersonalCandidate;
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
                            // LINKEDIN_PAGES falls back to LINKEDIN_PERSONAL in the same way that
                            // IG_BUSINESS falls back to IG_PERSONAL above.
                            if (account == null && Intrinsics.areEqual(platformName, "LINKEDIN_PAGES")) {
                                if (brandAccounts == null) {
                                    found = null;
                                } else {
                                    Iterator linkedinPersonalIterator = brandAccounts.iterator();
                                    while (true) {
                                        if (linkedinPersonalIterator.hasNext()) {
                                            Object linkedinPersonalCandidate = linkedinPersonalIterator.next();
                                            if (Intrinsics.areEqual(((UserAccount) linkedinPersonalCandidate).getPlatform(), "LINKEDIN_PERSONAL")) {
                                                found = linkedinPersonalCandidate;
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
                                // The key joins account id and brand id as text, for example
                                // account 45 under brand 7 gives "457".
                                String itemKey = "" + id + currentBrandId;
                                String avatar = account.getAvatar();
                                String userName = account.getUserName();
                                if (userName == null) {
                                    userName = "";
                                }
                                String displayName = userName;
                                boolean accountAdminOrOwner = roleByMyData.isAdminOrOwner();
                                // A null canAutoPost counts as false.
                                boolean canAutoPost = Intrinsics.areEqual(account.getCanAutoPost(), Boolean.TRUE);
                                String platform = account.getPlatform();
                                // The last argument marks the row as active when its id equals
                                // state.activeAccountId.
                                brandItems.add(new AccountItem(itemKey, id, currentBrandId, businessId, avatar, displayName, accountAdminOrOwner, canAutoPost, platform, id == workspaceData.activeAccountId));
                            } else {
                                // Only OWNER or ADMIN may fill an empty platform slot; every other
                                // role gets canAddAccount false.
                                boolean canAddAccount = true;
                                switch (roleByMyData) {
                                    case OWNER:
                                    case ADMIN:
                                        break;
                                    default:
                                        canAddAccount = false;
                                        break;
                                }
                                // The key is the platform name followed by the brand id, for
                                // example "IG_BUSINESS7".
                                brandItems.add(new EmptyAccountItem(platformName + currentBrandId, currentBrandId, platformName, canAddAccount, businessId));
                            }
                        }
                        itemList = brandItems;
                        // A divider goes after every brand except the last, so a single brand gets
                        // no divider.
                        if (index != CollectionsKt.getLastIndex(brands)) {
                            itemList.add(new BrandDividerItem("" + currentBrandId + businessId));
                        }
                        index = nextIndex;
                    }
                }
                ArrayList businessItems = itemList;
                // The footer appears only when the business's primary user id equals the current
                // user; a null business compares unequal, which also keeps business non-null
                // inside the branch.
                boolean isPrimaryUser = Intrinsics.areEqual(business != null ? business.getPrimaryUserId() : null, workspaceData.userId);
                itemList = businessItems;
                if (isPrimaryUser) {
                    SubscriptionPlan subscriptionPlan = business.getSubscriptionPlan();
                    Integer accountCount;
                    Integer remaining;
                    if (subscriptionPlan != null && (accountCount = subscriptionPlan.getAccountCount()) != null) {
                        // Remaining slots are the plan's account count minus the number of brands,
                        // for example 5 - 2 = 3. A null plan or count gives 0 through intOrZero,
                        // and more brands than the count gives a negative number, for example 5 -
                        // 7 = -2.
                        remaining = accountCount.intValue() - SurveyUtils.intOrZero(brands != null ? Integer.valueOf(brands.size()) : null);
                    } else {
                        remaining = null;
                    }
                    int remainingCount = SurveyUtils.intOrZero(remaining);
                    SubscriptionType subscriptionType = SubscriptionPlanKt.getSubscriptionType(business.getSubscriptionPlan());
                    // The row key is the business object's text form. linktree_premium plans pass
                    // null instead of a remaining count.
                    itemList.add(new WorkspaceFooterItem(String.valueOf(business), businessId, subscriptionType == SubscriptionType.linktree_premium ? null : Integer.valueOf(remainingCount)));
                }
            }
        }
        // Posts the list with postValue, which is called from buildItems on whatever thread the caller
        // runs on.
        itemsLiveData.postValue(CollectionsKt.toList(itemList));
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Runs on every start of the owner, so launchSubscribeData may be called more than once
        // during one view model's life.
        DefaultLifecycleObserver.super.onStart(owner);
        WorkspaceViewModelLaunchesKt.launchSubscribeData(this);
    }
}
