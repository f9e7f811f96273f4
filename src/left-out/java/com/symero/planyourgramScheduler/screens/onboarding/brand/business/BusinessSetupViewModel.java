/*
 * Holds the state of the business setup form. It hands the repository to BusinessViewModel and
 * keeps both the repository and the account. For a screen to observe, it exposes one LiveData per
 * form field plus separate save, error, navigation and validation channels. Both constructor
 * arguments are checked before they are stored.
 */
package com.symero.planyourgramScheduler.screens.onboarding.brand.business;

import androidx.lifecycle.MutableLiveData;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

public final class BusinessSetupViewModel extends BusinessViewModel {
    public final Account account;
    public final DataSource dataSource;
    public BusinessFormData formData;
    public final MutableLiveData brandNameState = new MutableLiveData();
    public final MutableLiveData industryState = new MutableLiveData();
    public final MutableLiveData teamMembersState = new MutableLiveData();
    public final MutableLiveData saveState = new MutableLiveData();
    public final SingleLiveEvent navigationEvent = new SingleLiveEvent();
    public final MutableLiveData errorState = new MutableLiveData();
    public final SingleLiveEvent validationEvent = new SingleLiveEvent();

    public BusinessSetupViewModel(DataSource repository, Account account) {
        super(repository);
        io.sentry.util.a.p(repository, "repository");
        io.sentry.util.a.p(account, "account");
        this.dataSource = repository;
        this.account = account;
        // The form starts with both ids at -1, no industry and empty text fields. BusinessFormData
        // is immutable, so any edit must assign a new instance to this field, for example one made
        // with copy$default.
        this.formData = new BusinessFormData(-1, -1, "", null, "");
    }
}
