/*
 * Flow collector that rebuilds ReplyListViewModel's userData from two streams chosen by type. Type
 * 0 receives the user with account, business and brand. It pulls out the ids, platform and nude
 * flag with fallbacks for each missing level, looks up the team member matching both account and
 * user, asks MediaUtils whether the user owns the business, then replaces userData and posts an
 * AccountSummary. Any other type receives a business list and replaces only businessList. Each
 * path copies the current userData with a mask, so one stream's update keeps the fields the other
 * stream set.
 */
package com.symero.planyourgramScheduler.screens.reply.list;

import com.symero.planyourgramScheduler.data.model.user.AccountWithBusinessBrand;
import com.symero.planyourgramScheduler.data.model.user.TeamMember;
import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.data.model.user.UserAccount;
import com.symero.planyourgramScheduler.data.model.user.UserBusiness;
import com.symero.planyourgramScheduler.data.model.user.UserWithAccountWithBusinessWithBrand;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import app.survey.SurveyUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyListCollector implements FlowCollector {

    public final int type;
    public final ReplyListViewModel viewModel;

    public ReplyListCollector(ReplyListViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.type) {
            case 0:
                UserWithAccountWithBusinessWithBrand data = (UserWithAccountWithBusinessWithBrand) value;
                int businessId = -1;
                User user;
                Integer id;
                int userId;
                // userId is -1 when the data, the user or the user's id is null.
                if (data != null && (user = data.getUser()) != null && (id = user.getId()) != null) {
                    userId = id;
                } else {
                    userId = -1;
                }
                AccountWithBusinessBrand accountWithBusiness;
                UserAccount userAccount;
                if (data != null && (accountWithBusiness = data.getAccountWithBusinessAndBrand()) != null) {
                    userAccount = accountWithBusiness.getAccount();
                } else {
                    userAccount = null;
                }
                // Unlike userId and businessId there is no -1 fallback here; SurveyUtils.intOrZero
                // gets the account's brand id, or null when there is no account.
                int brandId = SurveyUtils.intOrZero(userAccount != null ? userAccount.getBrandId() : null);
                Integer accountId;
                if (userAccount != null) {
                    accountId = Integer.valueOf(userAccount.getId());
                } else {
                    accountId = null;
                }
                String platform;
                if (userAccount != null) {
                    platform = userAccount.getPlatform();
                } else {
                    platform = null;
                }
                // A null platform becomes the empty string because UserData's constructor rejects
                // a null platform.
                String platformName = platform == null ? "" : platform;
                boolean isNude;
                if (userAccount != null) {
                    // Comparing with Boolean.TRUE makes a null isNude count as false.
                    isNude = Intrinsics.areEqual(userAccount.isNude(), Boolean.TRUE);
                } else {
                    isNude = false;
                }
                AccountWithBusinessBrand accountWithBusiness2;
                UserBusiness business;
                if (data != null && (accountWithBusiness2 = data.getAccountWithBusinessAndBrand()) != null) {
                    business = accountWithBusiness2.getBusiness();
                } else {
                    business = null;
                }
                if (business != null) {
                    Integer businessIdValue = business.getId();
                    if (businessIdValue != null) {
                        businessId = businessIdValue;
                    }
                }
                AccountWithBusinessBrand accountWithBusiness3;
                List<TeamMember> teamMembers;
                TeamMember teamMember = null;
                if (data != null && (accountWithBusiness3 = data.getAccountWithBusinessAndBrand()) != null
                        && (teamMembers = accountWithBusiness3.getTeamMembers()) != null) {
                    // the team member entry of the current user on the current account
                    Iterator<TeamMember> it = teamMembers.iterator();
                    while (it.hasNext()) {
                        TeamMember candidate = it.next();
                        // With a null accountId nothing matches and teamMember stays null.
                        // Example: accountId 12 and userId 5 match only a member with account id
                        // 12 and id 5, and the first such member wins.
                        if (accountId != null && candidate.getAccountId() == accountId.intValue() && candidate.getId() == userId) {
                            teamMember = candidate;
                            break;
                        }
                    }
                }
                boolean isBusinessOwner = MediaUtils.isBusinessOwner(business, teamMember);
                // Mask 128 keeps the old businessList and takes every other field from this
                // emission, so the null list argument is never used.
                this.viewModel.userData = UserData.copy(this.viewModel.userData, accountId, platformName, isNude, isBusinessOwner, userId, businessId, brandId, null, 128);
                // postValue lets this run off the main thread; observers receive the value later
                // on the main thread.
                this.viewModel.mutableAccountSummary.postValue(new AccountSummary(accountId, platformName, isNude));
                break;
            default:
                List businessList = (List) value;
                // Mask 127 sets bits 1 through 64, so every field except businessList comes from
                // the current userData and the placeholder arguments are ignored; a null value
                // reaches UserData's non-null check and throws.
                this.viewModel.userData = UserData.copy(this.viewModel.userData, null, null, false, false, 0, 0, 0, businessList, 127);
                break;
        }
        return Unit.INSTANCE;
    }
}
