/*
 * Answers connect-account screen questions from the accounts and limitation data held in
 * accountsState: which subscription type a business has, and whether a platform passes its
 * limitation rule. isLimitReached looks up the business's plan, walks the limitation JSON from the
 * subscription category through social_platforms to the subscription type, stores the raw value it
 * finds in platformValue for getUiState, and checks that value against the platform. onCreate and
 * selectBusiness hand work to generated jobs built with this object. brandsLimitFor reads the
 * brands limit from the feature repository and falls back to defaults.
 */
package com.symero.planyourgramScheduler.screens.connectAccount;

import androidx.lifecycle.LifecycleOwner;

import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts;
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan;
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt;
import com.symero.planyourgramScheduler.data.model.user.UserBusiness;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetLimitationValueKt;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.JsonUtilsKt;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.EmptyList;
import kotlin.text.t_2;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.l0;

import limits.SubscriptionLimits;

import rangeutil.Ranges;

import ranges.IntProgression;
import ranges.ProgressionIterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LimitationPlatformViewModelImpl2 extends ConnectAccountHandler {
    public final SubscriptionFeatureRepository featureRepository;
    /**
     * Shared lookup source for every query below; it starts with null limitation JSON and an empty
     * list, so until it is replaced no business is found.
     */
    public ConnectAccountData accountsState;
    /**
     * Last raw limitation value written by isLimitReached; it stays null until that method runs
     * and is overwritten on each call.
     */
    public Object platformValue;
    public final DataSource dataSource;
    public final SingleLiveEvent events;

    public LimitationPlatformViewModelImpl2(DataSource repository, SubscriptionFeatureRepository subscriptionFeatureRepository) {
        this.featureRepository = subscriptionFeatureRepository;
        this.dataSource = repository;
        // With this starting state, isLimitReached finds no category, so value stays null, none of
        // the type checks match, and it returns true.
        this.accountsState = new ConnectAccountData(null, EmptyList.INSTANCE);
        this.events = new SingleLiveEvent();
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // The superclass onCreate runs first; then the subscribeData job is handed to d0_2.D
        // together with this model.
        d0_2.D(androidx.lifecycle.l_2.l(this), null, null, new LimitationPlatformViewModelImpl$subscribeData$1(this, null), 3);
    }

    @Override
    public final SingleLiveEvent getConnectState() {
        return this.events;
    }

    @Override
    public final Object getUiState() {
        return this.platformValue;
    }

    @Override
    public final SubscriptionType getSubscriptionType(int businessId) {
        SubscriptionPlan subscriptionPlan;
        // When the business or its entry is missing, a null plan is passed on, and
        // SubscriptionPlanKt decides the type for that case.
        BusinessesWithAccounts findBusinessById = this.accountsState.findBusinessById(businessId);
        if (findBusinessById != null) {
            UserBusiness business = findBusinessById.getBusiness();
            if (business != null) {
                subscriptionPlan = business.getSubscriptionPlan();
                return SubscriptionPlanKt.getSubscriptionType(subscriptionPlan);
            }
        }
        subscriptionPlan = null;
        return SubscriptionPlanKt.getSubscriptionType(subscriptionPlan);
    }

    @Override
    public final boolean isLimitReached(int businessId, String platform) {
        try {
            SubscriptionPlan subscriptionPlan;
            BusinessesWithAccounts findBusinessById = this.accountsState.findBusinessById(businessId);
            UserBusiness business;
            if (findBusinessById != null && (business = findBusinessById.getBusiness()) != null) {
                subscriptionPlan = business.getSubscriptionPlan();
            } else {
                subscriptionPlan = null;
            }
            SubscriptionType subscriptionType = SubscriptionPlanKt.getSubscriptionType(subscriptionPlan);
            // The category chooses the top-level key of the limitation JSON, and the subscription
            // type chooses the key inside social_platforms.
            SubscriptionCategory subscriptionCategory = GetSubscriptionCategoryKt.getSubscriptionCategory(subscriptionType);
            JSONObject limitationData = this.accountsState.limitationJsonData;
            JSONObject categoryData;
            if (limitationData != null) {
                categoryData = JsonUtilsKt.getSafeJSONObject(limitationData, subscriptionCategory.getType());
            } else {
                categoryData = null;
            }
            JSONObject platformsData;
            Object value;
            if (categoryData != null && (platformsData = JsonUtilsKt.getSafeJSONObject(categoryData, LimitationFeatureType.social_platforms.getType())) != null) {
                // org.json's get throws JSONException when the key is absent, and the catch at the
                // end rethrows it unchanged.
                value = platformsData.get(subscriptionType.getType());
            } else {
                value = null;
            }
            // Stored before the platform is checked, so getUiState shows this value even when the
            // check below throws.
            this.platformValue = value;
            // Maps the account platform key to its limitation platform type
            LimitationPlatformTypes platformType;
            // Both Instagram keys map to instagram and both LinkedIn keys map to linkedin; any
            // other key gives null. A null platform makes this switch throw NullPointerException.
            switch (platform) {
                case "IG_PERSONAL":
                    platformType = LimitationPlatformTypes.instagram;
                    break;
                case "TIKTOK":
                    platformType = LimitationPlatformTypes.tiktok;
                    break;
                case "PINTEREST":
                    platformType = LimitationPlatformTypes.pinterest;
                    break;
                case "LINKEDIN_PAGES":
                    platformType = LimitationPlatformTypes.linkedin;
                    break;
                case "YOUTUBE":
                    platformType = LimitationPlatformTypes.youtube;
                    break;
                case "FB":
                    platformType = LimitationPlatformTypes.facebook;
                    break;
                case "IG_BUSINESS":
                    platformType = LimitationPlatformTypes.instagram;
                    break;
                case "LINKEDIN_PERSONAL":
                    platformType = LimitationPlatformTypes.linkedin;
                    break;
                default:
                    platformType = null;
                    break;
            }
            // A Boolean value is returned as it is, whatever the platform.
            if (value instanceof Boolean) {
                return (Boolean) value;
            } else if (value instanceof String) {
                // An unknown platform is compared as the empty string, so t_2.D0 always gets a
                // non-null type.
                String type = platformType != null ? platformType.getType() : null;
                if (type == null) {
                    type = "";
                }
                return t_2.D0(type, (CharSequence) value, true);
            } else if (value instanceof JSONArray) {
                JSONArray items = (JSONArray) value;
                // Copies each array element, from index 0 to length minus one, into a list before
                // the search.
                IntProgression indices = Ranges.until(0, items.length());
                ArrayList arrayList = new ArrayList(kotlin.collections.t_2.m0(indices, 10));
                ProgressionIterator it = indices.iterator();
                while (it.hasNext) {
                    arrayList.add(items.get(it.nextInt()));
                }
                // An empty array returns false.
                if (arrayList.isEmpty()) {
                    return false;
                }
                Iterator it2 = arrayList.iterator();
                String item;
                String type;
                // Returns true as soon as t_2.D0 accepts an item's text against the platform type,
                // with the true flag; if no item is accepted, it returns false.
                do {
                    if (!it2.hasNext()) {
                        return false;
                    }
                    item = it2.next().toString();
                    type = platformType != null ? platformType.getType() : null;
                    if (type == null) {
                        type = "";
                    }
                } while (!t_2.D0(item, type, true));
                return true;
            }
            // No matching limitation format: the platform is treated as available
            return true;
        } catch (Throwable error) {
            // Any Throwable, including checked JSONException, leaves this method as it came,
            // without being wrapped.
            throw sneakyThrow(error);
        }
    }

    @Override
    public final void selectBusiness(int businessId) {
        // Passes l0.c and the business id to the checkBrandsLimit job; whatever result there is
        // comes from that job.
        d0_2.D(androidx.lifecycle.l_2.l(this), l0.c, null, new LimitationPlatformViewModelImpl$checkBrandsLimit$1(this, businessId, null), 2);
    }

    /**
     * Returns the brands limit for a subscription type; static, with the model passed in so
     * generated jobs can call it.
     */
    public static final int brandsLimitFor(LimitationPlatformViewModelImpl2 limitationPlatformViewModelImpl, SubscriptionType subscriptionType) {
        Object valueBySubscriptionAndFeatureType = limitationPlatformViewModelImpl.featureRepository.getValueBySubscriptionAndFeatureType(subscriptionType, LimitationFeatureType.brands);
        if (valueBySubscriptionAndFeatureType == null) {
            // Used only when the repository has no brands value for this type.
            valueBySubscriptionAndFeatureType = Integer.valueOf(SubscriptionLimits.defaultBrandsLimit(subscriptionType));
        }
        Integer mapToIntOrZeroOrNull = GetLimitationValueKt.mapToIntOrZeroOrNull(valueBySubscriptionAndFeatureType);
        // 100 is used when mapToIntOrZeroOrNull gives null for the value.
        return mapToIntOrZeroOrNull != null ? mapToIntOrZeroOrNull.intValue() : 100;
    }

    // Rethrows checked JSON exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked at runtime, so the original throwable is thrown without a
        // wrapper.
        throw (T) thrown;
    }
}
