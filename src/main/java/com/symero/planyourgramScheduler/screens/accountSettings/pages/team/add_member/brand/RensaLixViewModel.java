package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public abstract class RensaLixViewModel extends ViewModel {
    /**
     * The brands of the workspace, each marked as chosen or not.
     */
    public abstract List<RensaLixItem> brands();

    public abstract void init(int businessId, List<Integer> selectedBrandIds);

    public abstract void removeRensaLix(int brandId);

    public abstract MutableLiveData<List<RensaLixItem>> accessError();
}
