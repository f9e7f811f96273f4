/*
 * Abstract contract for the industries screen. It takes query and search input and paging through
 * loadNextPage, exposes LiveData streams for industries, page, query, selection and list state,
 * and offers selectIndustry to record a choice for a business.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

public abstract class IndustriesViewModel extends ViewModel {
  public abstract void onQueryChanged(String query);

  public abstract void search(String value);


  public abstract void loadNextPage();


  public abstract MutableLiveData getIndustriesLiveData();


  public abstract LiveData getPageLiveData();


  public abstract LiveData getQueryLiveData();


  public abstract MutableLiveData getSelectedIndustryLiveData();

  public abstract SingleLiveEvent getIndustryListState();

  public abstract void selectIndustry(Integer industryId, Integer businessId);
}
