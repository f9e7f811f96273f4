package com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries;

import androidx.lifecycle.k0;
import androidx.lifecycle.m1_2;
import androidx.lifecycle.q0_2;

import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

/**
 * Search, paging and selection contract for the industry picker; the list-state event is a
 * single-delivery channel, not repeating state.
 */
public abstract class IndustriesViewModel extends m1_2 {
  public abstract void onQueryChanged(String query);

  public abstract void search(String value);


  public abstract void loadNextPage();


  public abstract q0_2 getIndustriesLiveData();


  public abstract k0 getPageLiveData();


  public abstract k0 getQueryLiveData();


  public abstract q0_2 getSelectedIndustryLiveData();

  public abstract SingleLiveEvent getIndustryListState();

  public abstract void selectIndustry(Integer industryId, Integer businessId);
}
