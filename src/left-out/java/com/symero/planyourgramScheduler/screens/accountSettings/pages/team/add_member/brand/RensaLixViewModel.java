package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public abstract class RensaLixViewModel extends ViewModel {
    /**
     * The brand list is untyped here; callers must agree on the element type.
     */
    public abstract List brands();

    public abstract void dataChanged(int brandId, List access);

    public abstract void selectBrand(int brandId);

    public abstract MutableLiveData accessError();
}
