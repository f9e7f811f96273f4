package com.symero.planyourgramScheduler.screens.calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.model.user.UserBusiness
import com.symero.planyourgramScheduler.data.model.user.brand.Brand
import com.symero.planyourgramScheduler.data.model.user.getSubscriptionType
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.utils.FlowUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CalendarActivityViewModelImpl (
    private val repository: DataSource,
    private val subscriptionFeatureRepository: SubscriptionFeatureRepository,

    ) : ViewModel() {



    val titleState = MutableLiveData<String?>()

    val modeState = MutableLiveData<Any>()
    val errorState = MutableLiveData<Any>()
    val featureList = MutableLiveData<Pair<SubscriptionType,Any>>()

    val contentState = MutableLiveData<Any>()

    var selectedTitle: String? = null

    init {
        // The two loads run in separate coroutines, so the brand timezone observer is not held up
        // by the account lookup.
        viewModelScope.launch { loadActiveAccount() }
        viewModelScope.launch { observeBrandTimezone() }
    }

    private suspend fun loadActiveAccount(){
        val accountId = (repository.getLocalUser() as User?)?.activeAccountId
        if(accountId != null){
            // This posts the active account to errorState, and only when the local user has an
            // active account id.
            errorState.postValue(repository.getActiveUserAccountWithId(accountId.toInt()))
        }
    }

    private suspend fun observeBrandTimezone() {
        FlowUtils.collectLatest(repository.getUserWithAccountWithBusinessWithBrandLiveData().asFlow()) {
            val timezone = it?.accountWithBusinessAndBrand?.brand?.brandTimezone
            titleState.postValue(timezone)
            // The latest timezone is cached for synchronous readers, so it may be null until the
            // first emission arrives.
            selectedTitle = timezone
        }
    }

    // Reports the plan's limit when monthly scheduling is blocked or used up; otherwise runs the action on the main thread.
    fun checkIsScheduleLimit(
       onAction: ()->Unit
    ){
        viewModelScope.launch {
            subscriptionFeatureRepository.getSubscriptionFeatureLimitationData().map.let {
                val isFlag = it.get(LimitationFeatureType.posts_scheduling_limit_monthly.type)

                // Without an active account id nothing is reported and the action never runs.
                val accountId = (repository.getLocalUser() as User?)?.activeAccountId ?: return@launch
                val activeAccount = (repository.getActiveUserAccountWithId(accountId.toInt()) as UserAccount?)
                val activeBusiness = repository.getUserBusinesses().let { list ->
                    list.firstOrNull { it?.id  ==  activeAccount?.businessId }
                }
                val activeBusinessSubscriptionPlan =  (activeBusiness as UserBusiness?)?.subscriptionPlan

                // The limit value is either a Boolean switch or an Int ceiling. If the key is
                // missing, or the value has another type, no check applies and the action runs.
                if(isFlag is Boolean){
                    if(!isFlag){
                        // A limit of 0 is reported when the plan turns monthly scheduling off
                        // entirely.
                        featureList.postValue(Pair(getSubscriptionType(activeBusinessSubscriptionPlan), 0))
                        return@launch
                    }
                }else if(isFlag is Int){
                    val activeBrandId = activeAccount?.brandId
                    activeBrandId?.let { id ->
                        (repository.getBrand(id) as Brand?)?.let { brand ->
                            val postedCountMonth = brand.postedCountMonth ?: 0
                            val scheduledCount = brand.scheduledCount ?: 0
                            // Posts already published this month and those still scheduled both
                            // count toward the limit, with null counts read as 0. With a limit of
                            // 10, 7 posted plus 3 scheduled equals 10, so the action is blocked.
                            if((postedCountMonth+scheduledCount) >= isFlag){
                                featureList.postValue(Pair(getSubscriptionType(activeBusinessSubscriptionPlan), isFlag))
                                return@launch
                            }
                        }
                    } ?: return@launch
                }
                // The action is run on the main thread because callers may touch the UI from it.
                withContext(Dispatchers.Main){ onAction.invoke() }
            }
        }
    }

    fun getMediaContainers(userId: Int) {
        viewModelScope.launch {
            contentState.postValue(repository.getMediaContainersWithAccountId(userId))
        }
    }
}
