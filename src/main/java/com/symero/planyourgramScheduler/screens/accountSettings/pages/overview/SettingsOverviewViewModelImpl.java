/*
 * Implements the overview contract by keeping one state holder or event object per getter, all
 * created in the constructor. Each command checks its strings for null and then launches a
 * coroutine in the view model's scope, which does the work. Results arrive through the shared
 * holders rather than as return values. The getters always hand back the same instances, so
 * everything observed and everything posted meets in these fields.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.overview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SettingsOverviewViewModelImpl extends SettingsOverviewViewModel {
    public final Account account;
    public final DataSource dataSource;
    public final SingleLiveEvent emailEvent;
    public final MutableLiveData emailStateLiveData;
    public final SingleLiveEvent errorEvent;
    public final SingleLiveEvent nameEvent;
    public final MutableLiveData nameStateLiveData;
    public final SingleLiveEvent passwordEvent;
    public final MutableLiveData passwordStateLiveData;
    public final MutableLiveData signInStateLiveData;
    public final SubscriptionFeatureRepository subscriptionFeatureRepository;
    public final SingleLiveEvent subscriptionStateEvent;
    public final MutableLiveData subscriptionStateLiveData;
    /**
     * This is the only non-final field. It reads as plann_free until something assigns it.
     */
    public SubscriptionType subscriptionType;
    public final MutableLiveData userStateLiveData;

    public SettingsOverviewViewModelImpl(Account account, DataSource dataSource, SubscriptionFeatureRepository subscriptionFeatureRepository) {
        // A null dataSource fails with the parameter name "repository" in the message, not
        // "dataSource".
        Intrinsics.checkNotNullParameter(dataSource, "repository");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(subscriptionFeatureRepository, "subscriptionFeatureRepository");
        this.dataSource = dataSource;
        this.account = account;
        this.subscriptionFeatureRepository = subscriptionFeatureRepository;
        // Every holder is created once here and never replaced. Observers attached early therefore
        // keep receiving later values.
        this.userStateLiveData = new MutableLiveData();
        this.signInStateLiveData = new MutableLiveData();
        this.passwordStateLiveData = new MutableLiveData();
        this.passwordEvent = new SingleLiveEvent();
        this.nameEvent = new SingleLiveEvent();
        this.emailEvent = new SingleLiveEvent();
        this.nameStateLiveData = new MutableLiveData();
        this.emailStateLiveData = new MutableLiveData();
        this.subscriptionStateEvent = new SingleLiveEvent();
        this.errorEvent = new SingleLiveEvent();
        this.subscriptionStateLiveData = new MutableLiveData();
        this.subscriptionType = SubscriptionType.plann_free;
    }

    @Override
    public final void updatePassword(String oldPassword, String newPassword, String confirmPassword) {
        Intrinsics.checkNotNullParameter(oldPassword, "oldPassword");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        Intrinsics.checkNotNullParameter(confirmPassword, "confirmPassword");
        // Runs in the view model's scope on the IO dispatcher, so it is cancelled when the view
        // model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SettingsOverviewViewModelImpl$editPassword$1(this, oldPassword, newPassword, confirmPassword, null));
    }

    @Override
    public final void updateUserNameAndEmail(String newName, String newEmail) {
        Intrinsics.checkNotNullParameter(newName, "newName");
        Intrinsics.checkNotNullParameter(newEmail, "newEmail");
        // The coroutine receives the email before the name, which is the reverse of this method's
        // parameters. Keep that order if the call is changed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SettingsOverviewViewModelImpl$editUserNameAndEmail$1(this, newEmail, newName, null));
    }

    @Override
    public final SingleLiveEvent getPasswordEvent() {
        return this.passwordEvent;
    }

    @Override
    public final LiveData getPasswordState() {
        return this.passwordStateLiveData;
    }

    @Override
    public final MutableLiveData getSubscriptionState() {
        return this.subscriptionStateLiveData;
    }

    @Override
    public final LiveData getEmailState() {
        return this.emailStateLiveData;
    }

    @Override
    public final SingleLiveEvent getNameEvent() {
        return this.nameEvent;
    }

    @Override
    public final MutableLiveData getNameState() {
        return this.nameStateLiveData;
    }

    @Override
    public final SingleLiveEvent getEmailEvent() {
        return this.emailEvent;
    }

    @Override
    public final MutableLiveData getUserState() {
        return this.userStateLiveData;
    }

    @Override
    public final SingleLiveEvent getErrorEvent() {
        return this.errorEvent;
    }

    @Override
    public final String getSignInType() {
        // Asks the account on every call, with nothing cached, so a change in the account shows up
        // at once.
        return this.account.getSignInType();
    }

    @Override
    public final SubscriptionType getSubscriptionType() {
        return this.subscriptionType;
    }

    @Override
    public final SingleLiveEvent getSubscriptionEvent() {
        return this.subscriptionStateEvent;
    }

    @Override
    public final MutableLiveData getSignInState() {
        return this.signInStateLiveData;
    }

    @Override
    public final void loadAccountData() {
        // The subscription launch omits the dispatcher and uses the scope's default, while the
        // password read runs on the IO dispatcher; the two run at the same time with no set order.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsOverviewViewModelImpl$subscribeActiveAccountData$1(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SettingsOverviewViewModelImpl$getPassword$1(this, null));
    }

    @Override
    public final void setPassword(String newPassword, String confirmPassword) {
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        Intrinsics.checkNotNullParameter(confirmPassword, "confirmPassword");
        // The coroutine takes the new password, then the confirmation, then the view model, and
        // runs on the IO dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SettingsOverviewViewModelImpl$setPassword$1(newPassword, confirmPassword, this, null));
    }
}
