/*
 * Turns loaded workspaces, each with its team members and brands, into one TeamItemModel per
 * workspace in input order. For each workspace it collects the non-null brands and all brand roles
 * and maps each distinct member through MemberItemMapper. It then finds the current user's role,
 * which decides whether an add-member row is appended, and reads the collapsed flag from the given
 * set.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model;


import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts;
import com.symero.planyourgramScheduler.data.model.user.TeamMember;
import com.symero.planyourgramScheduler.data.model.user.UserBusiness;
import com.symero.planyourgramScheduler.data.model.user.brand.Brand;
import com.symero.planyourgramScheduler.data.model.user.brand.BrandRole;
import com.symero.planyourgramScheduler.data.model.user.brand.BrandWithRoles;
import com.symero.planyourgramScheduler.utils.MediaUtils;
import com.symero.planyourgramScheduler.utils.Role;

import app.survey.SurveyUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public abstract class TeamListMapper {
    /**
     * Inputs are the BusinessesWithAccounts list, the current user's id and name, and the business
     * ids whose cards are collapsed. Missing members, brands or roles are treated as empty rather
     * than failing.
     */
    public static final ArrayList mapToPresentation(List list, int userId, String username, Set collapsedWorkspaces) {
        String roleName;
        List listWithActions;
        String businessName;
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(collapsedWorkspaces, "collapsedWorkspaces");
        Iterable iterable = (Iterable) list;
        // Sized to the input list, since exactly one model is produced per workspace.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            BusinessesWithAccounts businessesWithAccounts = (BusinessesWithAccounts) it.next();
            UserBusiness business = businessesWithAccounts.getBusiness();
            // A null business feeds null into intOrZero for both ids.
            int businessId = SurveyUtils.intOrZero(business != null ? business.getId() : null);
            int primaryUserId = SurveyUtils.intOrZero(business != null ? business.getPrimaryUserId() : null);
            List teamMembers = businessesWithAccounts.getTeamMembers();
            if (teamMembers == null) {
                teamMembers = EmptyList.INSTANCE;
            }
            List brandsWithRoles = businessesWithAccounts.getBrands();
            if (brandsWithRoles == null) {
                brandsWithRoles = EmptyList.INSTANCE;
            }
            Iterable brandsWithRolesIterable = (Iterable) brandsWithRoles;
            ArrayList brandList = new ArrayList();
            // Entries without a Brand are skipped, so brandList can be shorter than the brands
            // list.
            Iterator brandIterator = brandsWithRolesIterable.iterator();
            while (brandIterator.hasNext()) {
                Brand brand = ((BrandWithRoles) brandIterator.next()).getBrand();
                if (brand != null) {
                    brandList.add(brand);
                }
            }
            // The brands list is read a second time to gather roles; a null roles list counts as
            // no roles.
            List brands = businessesWithAccounts.getBrands();
            if (brands == null) {
                brands = EmptyList.INSTANCE;
            }
            Iterable brandRolesIterable = (Iterable) brands;
            ArrayList rolesPerBrand = new ArrayList(CollectionsKt.collectionSizeOrDefault(brandRolesIterable, 10));
            Iterator roleIterator = brandRolesIterable.iterator();
            while (roleIterator.hasNext()) {
                List roles = ((BrandWithRoles) roleIterator.next()).getRoles();
                if (roles == null) {
                    roles = EmptyList.INSTANCE;
                }
                rolesPerBrand.add(roles);
            }
            // Holds all roles of all brands in brand order; a user with roles on several brands
            // appears several times.
            List allRoles = new ArrayList();
            for (Object roles : rolesPerBrand) {
                allRoles.addAll((List) roles);
            }
            // Each member once (by id), mapped to its row.
            List members = new ArrayList();
            java.util.HashSet memberIds = new java.util.HashSet();
            // One mapper per workspace, given that workspace's roles, brands and primary user id
            // plus the current user's details.
            MemberItemMapper mapper = new MemberItemMapper(allRoles, brandList, primaryUserId, userId, username, businessId);
            for (Object teamMember : teamMembers) {
                // HashSet.add returns false for an id already seen, so only the first occurrence
                // is mapped; for example, ids 3, 5, 3 yield two rows, for 3 and 5.
                if (memberIds.add(((TeamMember) teamMember).getId())) {
                    members.add(mapper.invoke((TeamMember) teamMember));
                }
            }
            // Role of the current user across all brands of this workspace
            Iterator it4 = allRoles.iterator();
            Object userRole;
            // The first role in brand order whose user id matches wins; any later matches on other
            // brands are ignored.
            while (true) {
                if (!it4.hasNext()) {
                    userRole = null;
                    break;
                }
                Object next = it4.next();
                if (((BrandRole) next).getUserId() == userId) {
                    userRole = next;
                    break;
                }
            }
            BrandRole brandRole = (BrandRole) userRole;
            if (brandRole != null) {
                roleName = brandRole.getRoleName();
            } else {
                roleName = null;
            }
            // With no matching role, the empty string is passed to parseRole.
            if (roleName == null) {
                roleName = "";
            }
            Role parseRole = MediaUtils.parseRole(roleName);
            if (business != null) {
                businessName = business.getBusinessName();
            } else {
                businessName = null;
            }
            if (businessName == null) {
                businessName = "";
            }
            // Counted before the add-member row is appended, so teamCount covers members only.
            int size = members.size();
            // contains receives a boxed Integer, so the set must hold Integer ids to match.
            boolean contains = collapsedWorkspaces.contains(businessId);
            // Only admins and owners get the add-member row, appended at the end of a copy so that
            // members stays unchanged. For example, an owner with 2 members gets 3 rows and a
            // count of 2.
            if (parseRole != Role.ADMIN && parseRole != Role.OWNER) {
                listWithActions = members;
            } else {
                listWithActions = new ArrayList(members);
                listWithActions.add(new AddNewMemberItemModel(businessId));
            }
            arrayList.add(new TeamItemModel(businessId, size, businessName, listWithActions, contains));
        }
        return arrayList;
    }
}
