/*
 * Contract for the account-settings overview screen. It exposes observable state holders and event
 * objects, plus the commands that load or change account data. A screen observes the getters and
 * calls the commands, and an implementation publishes results back through those same holders.
 * Some getters return MutableLiveData, so the caller can also post values to them, while others
 * return read-only LiveData.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.overview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

public abstract class SettingsOverviewViewModel extends ViewModel {
    /**
     * The email event carries FieldErrorPersonalInfoData, and the name event carries
     * FieldErrorPasswordData.
     */
    public abstract SingleLiveEvent<FieldErrorPersonalInfoData> getEmailEvent();

    public abstract LiveData<Boolean> getEmailState();

    public abstract SingleLiveEvent<Integer> getErrorEvent();

    public abstract SingleLiveEvent<FieldErrorPasswordData> getNameEvent();

    public abstract MutableLiveData<String> getNameState();

    public abstract SingleLiveEvent<String> getPasswordEvent();

    public abstract LiveData<String> getPasswordState();

    public abstract MutableLiveData<UserState> getSignInState();

    public abstract String getSignInType();

    public abstract SubscriptionType getSubscriptionType();

    public abstract SingleLiveEvent<Object> getSubscriptionEvent();

    public abstract MutableLiveData<Boolean> getSubscriptionState();

    public abstract MutableLiveData<PlanState> getUserState();

    /**
     * Filling the observed holders depends on this being called. Until then, they hold whatever
     * initial value the implementation gave them.
     */
    public abstract void loadAccountData();

    public abstract void setPassword(String newPassword, String confirmPassword);

    public abstract void updatePassword(String oldPassword, String newPassword, String repeatPassword);

    public abstract void updateUserNameAndEmail(String newUserName, String newEmail);
}
