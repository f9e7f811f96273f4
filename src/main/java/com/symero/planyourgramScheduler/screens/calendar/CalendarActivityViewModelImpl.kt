/*
 * Backs the calendar screen with LiveData that the screen observes for the brand timezone title,
 * the selected day, media containers, the active account and plan-limit notices. On creation, two
 * IO coroutines start: one loads the active account once, and the other keeps following the user,
 * account, business and brand chain for timezone changes. checkIsScheduleLimit reads the monthly
 * scheduling limit, the active account, its business and its brand. It then either posts a limit
 * notice or runs the caller's action on the main thread. Other data is posted only when the screen
 * asks for it.
 */
package com.symero.planyourgramScheduler.screens.calendar

import androidx.lifecycle.asFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calendarPicker.materialcalendarview.CalendarDay
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.model.user.UserBusiness
import com.symero.planyourgramScheduler.data.model.user.brand.Brand
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt.getSubscriptionType
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.utils.FlowUtils
import com.symero.planyourgramScheduler.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

class CalendarActivityViewModelImpl (
    private val repository: DataSource,
    private val subscriptionFeatureRepository: SubscriptionFeatureRepository,

    ) : CalendarActivityViewModel() {



    private val titleState = MutableLiveData<String>()

    private val modeState = MutableLiveData<String>()
    private val errorState = MutableLiveData<Int>()
    /**
     * Carries the business's plan type and the monthly limit that was hit; 0 means scheduling is
     * turned off for the plan.
     */
    private val featureList = SingleLiveEvent<Pair<SubscriptionType,Int>>()

    private val contentState = MutableLiveData<Calendar>()
    private val loadingState = MutableLiveData<List<MediaContainer>>()
    private val scheduleLimitState = MutableLiveData<UserAccount>()

    /**
     * Mirrors the last timezone posted to titleState, so it can be read without observing.
     */
    private var selectedTitle: String? = null

    override fun getTitleState() = titleState
    override fun getModeState() = modeState
    override fun getErrorState() = errorState
    override fun getSubscriptionFeatures() = featureList
    override fun getContentState() = contentState
    override fun getLoadingState() = loadingState
    override fun getScheduleLimitStatus() = scheduleLimitState
    override fun getSelectedTitle() = selectedTitle

    /**
     * These run as separate coroutines because the timezone collection never finishes, and it
     * would otherwise hold back the account load.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) { loadActiveAccount() }
        viewModelScope.launch(Dispatchers.IO) { observeBrandTimezone() }
    }

    private suspend fun loadActiveAccount(){
        val accountId = (repository.getLocalUser() as User?)?.activeAccountId
        if(accountId != null){
            // The active account goes to the screen, and only when the local user has an
            // active account id.
            scheduleLimitState.postValue(repository.getActiveUserAccountWithId(accountId.toInt()))
        }
    }

    private suspend fun observeBrandTimezone() {
        FlowUtils.collectLatest(repository.getUserWithAccountWithBusinessWithBrandLiveData().asFlow()) {
            // A missing brand or timezone is posted as null, which clears the title.
            val timezone = it?.accountWithBusinessAndBrand?.brand?.brandTimezone
            titleState.postValue(timezone)
            selectedTitle = timezone
        }
    }

    // The day picked on the month calendar.
    override fun selectDay(day: CalendarDay) {
        // Setting value directly needs the main thread, unlike the postValue calls elsewhere.
        contentState.value = day.calendar
    }

    // Reports the plan's limit when monthly scheduling is blocked or used up; otherwise runs the action on the main thread.
    override fun checkIsScheduleLimit(
       onAction: ()->Unit
    ){
        viewModelScope.launch(Dispatchers.IO) {
            subscriptionFeatureRepository.getSubscriptionFeatureLimitationData().map.let {
                // Depending on the plan, the entry is a Boolean on/off switch or an Int monthly
                // cap.
                val isFlag = it.get(LimitationFeatureType.posts_scheduling_limit_monthly.type)

                // Without an active account, nothing is posted and the action is not run.
                val accountId = (repository.getLocalUser() as User?)?.activeAccountId ?: return@launch
                val activeAccount = (repository.getActiveUserAccountWithId(accountId.toInt()) as UserAccount?)
                val activeBusiness = repository.getUserBusinesses().let { list ->
                    list.firstOrNull { it?.id  ==  activeAccount?.businessId }
                }
                val activeBusinessSubscriptionPlan =  (activeBusiness as UserBusiness?)?.subscriptionPlan

                if(isFlag is Boolean){
                    if(!isFlag){
                        featureList.postValue(Pair(getSubscriptionType(activeBusinessSubscriptionPlan), 0))
                        return@launch
                    }
                }else if(isFlag is Int){
                    val activeBrandId = activeAccount?.brandId
                    activeBrandId?.let { id ->
                        (repository.getBrand(id) as Brand?)?.let { brand ->
                            val postedCountMonth = brand.postedCountMonth ?: 0
                            val scheduledCount = brand.scheduledCount ?: 0
                            // Posted and scheduled posts count together; with a cap of 10, 6
                            // posted plus 4 scheduled gives 10, which blocks scheduling and posts
                            // (type, 10).
                            if((postedCountMonth+scheduledCount) >= isFlag){
                                featureList.postValue(Pair(getSubscriptionType(activeBusinessSubscriptionPlan), isFlag))
                                return@launch
                            }
                        }
                    } ?: return@launch
                }
                // Reached when the flag is true, absent or of another type, or when the brand is
                // under its cap.
                withContext(Dispatchers.Main){ onAction.invoke() }
            }
        }
    }

    override fun getMediaContainers(userId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The given id is passed on as the account id for the lookup.
            loadingState.postValue(repository.getMediaContainersWithAccountId(userId))
        }
    }
}
