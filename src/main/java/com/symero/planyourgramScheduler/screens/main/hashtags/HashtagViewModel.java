/*
 * Holds the state of the hashtag screens: the data repository, the subscription feature
 * repository, the live list of hashtag sets, and holders for save status, navigation, messages and
 * errors. The set list comes from the repository once, at construction, so every observer watches
 * that same LiveData. Other code reads limit to decide whether another set may be created.
 */
package com.symero.planyourgramScheduler.screens.main.hashtags;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import com.symero.planyourgramScheduler.data.model.RequestResult;
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSet;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

public final class HashtagViewModel
  extends ViewModel
{
  // Maximum number of hashtag sets; null means no limit
  public Integer limit = null;
  public final DataSource repository;
  public final SubscriptionFeatureRepository subscriptionRepository;
  /**
   * This is taken from the repository once and not replaced, so updates reach observers only
   * through the repository's own LiveData.
   */
  public final LiveData<List<HashtagSet>> setsWithTagsLive;
  /**
   * Each value pairs a string with a failure type from RequestResult.
   */
  public final MutableLiveData<Pair<String, RequestResult.FailureType>> _saveStatus;
  /**
   * SingleLiveEvent fields carry one-shot Unit signals, unlike the MutableLiveData fields, which
   * keep their last value.
   */
  public final SingleLiveEvent<Unit> _navigationEvents;
  public final SingleLiveEvent<Unit> _messageEvents;
  public final MutableLiveData<Boolean> _errorMessages;
  public HashtagViewModel(DataSource repository, SubscriptionFeatureRepository subscriptionFeatureRepository) {
    super();
    this.repository = repository;
    this.subscriptionRepository = subscriptionFeatureRepository;
    this.setsWithTagsLive = repository.getSetsWithTagsLive();
    this._saveStatus = new MutableLiveData<>();
    this._navigationEvents = new SingleLiveEvent<>();
    this._messageEvents = new SingleLiveEvent<>();
    this._errorMessages = new MutableLiveData<>();
  }
}
