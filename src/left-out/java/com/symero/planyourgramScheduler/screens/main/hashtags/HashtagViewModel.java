package com.symero.planyourgramScheduler.screens.main.hashtags;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

/**
 * Backs the hashtag set screens; sets with tags come live from the repository and the limit gates
 * creation.
 */
public final class HashtagViewModel
  extends ViewModel
{
  // Maximum number of hashtag sets; null means no limit
  public Integer limit = null;
  public final DataSource repository;
  public final SubscriptionFeatureRepository subscriptionRepository;
  public final LiveData setsWithTagsLive;
  public final MutableLiveData _saveStatus;
  public final SingleLiveEvent _navigationEvents;
  public final SingleLiveEvent _messageEvents;
  public final MutableLiveData _errorMessages;
  public HashtagViewModel(DataSource repository, SubscriptionFeatureRepository subscriptionFeatureRepository) {
    super();
    this.repository = repository;
    this.subscriptionRepository = subscriptionFeatureRepository;
    // Taken once at construction; observers follow repository updates through this LiveData.
    this.setsWithTagsLive = repository.getSetsWithTagsLive();
    this._saveStatus = new MutableLiveData();
    this._navigationEvents = new SingleLiveEvent();
    this._messageEvents = new SingleLiveEvent();
    this._errorMessages = new MutableLiveData();
  }
}
