/*
 * Drives the AI caption generator screen: it keeps a CaptionGeneratorState, validates it before
 * spending a credit, and runs repository work in coroutines on the IO dispatcher. Each value shown
 * to the UI is a MutableLiveData or SingleLiveEvent, paired with a second field pointing at the
 * same object. Results are delivered with postValue, which may be called from background threads.
 * User actions such as choosing an industry replace the state with a copy, and later calls such as
 * generateCaption read whichever snapshot is current.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator;

import app.industry.Industry;
import app.industry.IndustryItem;
import app.industry.Tone;
import app.industry.ToneItem;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.data.account.Account;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.remote.repositories.AICaptionRepository;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class CaptionGeneratorViewModel extends ViewModel {
    public final AICaptionRepository repository;
    public final DataSource dataRepository;
    public final SubscriptionFeatureRepository subscriptionFeatureRepository;
    public final Account account;
    /**
     * Each change assigns a new immutable instance. generateCaption and comebackCaption hand the
     * snapshot they read to their coroutine, so a later change does not replace the object that
     * request was given.
     */
    public CaptionGeneratorState state;
    /**
     * Each mutable field and the unprefixed field after it refer to the same object, so posting
     * through one is seen through the other.
     */
    public final MutableLiveData mutableTones;
    public final MutableLiveData tones;
    public final MutableLiveData mutableSelectedTone;
    public final MutableLiveData selectedTone;
    public final MutableLiveData mutableSelectedIndustry;
    public final MutableLiveData selectedIndustry;
    public final MutableLiveData mutableNoIndustryError;
    public final MutableLiveData noIndustryError;
    public final MutableLiveData mutableNoToneError;
    public final MutableLiveData noToneError;
    public final MutableLiveData mutablePromptError;
    public final MutableLiveData promptError;
    public final SingleLiveEvent mutableNoCreditsEvent;
    public final SingleLiveEvent noCreditsEvent;
    public final MutableLiveData mutableIndustrySearchResults;
    public final MutableLiveData industrySearchResults;
    public final MutableLiveData mutableEditPrompt;
    public final MutableLiveData editPrompt;
    public final MutableLiveData mutableSuggestions;
    public final MutableLiveData suggestions;
    public final MutableLiveData mutableFilteredTones;
    public final MutableLiveData filteredTones;
    public final SingleLiveEvent mutableShowPaywallEvent;
    public final SingleLiveEvent showPaywallEvent;
    public final MutableLiveData mutableLoading;
    public final MutableLiveData loading;
    public final MutableLiveData mutableResult;
    public final MutableLiveData result;
    public final SingleLiveEvent mutableCopyEvent;
    public final SingleLiveEvent copyEvent;
    public final SingleLiveEvent mutableSnackbarEvent;
    public final SingleLiveEvent snackbarEvent;
    public final MutableLiveData mutableCaption;
    public final MutableLiveData caption;
    public final MutableLiveData mutableDraft;
    public final MutableLiveData draft;
    public final SingleLiveEvent mutableNavigateEvent;
    public final SingleLiveEvent navigateEvent;

    public CaptionGeneratorViewModel(AICaptionRepository repository, DataSource dataRepository, SubscriptionFeatureRepository subscriptionFeatureRepository, Account account) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        Intrinsics.checkNotNullParameter(subscriptionFeatureRepository, "subscriptionFeatureRepository");
        Intrinsics.checkNotNullParameter(account, "account");
        this.repository = repository;
        this.dataRepository = dataRepository;
        this.subscriptionFeatureRepository = subscriptionFeatureRepository;
        this.account = account;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CaptionGeneratorViewModel$subscribeAccountData$1(this, null));
        // Initial state: no brand, business, platform, tone, industry, session or caption, an
        // empty prompt and tone list, zero credits, isNude true and the free tier. Until something
        // raises credits, generateCaption and comebackCaption only post the no-credits event.
        this.state = new CaptionGeneratorState(null, null, false, null, 0, null, null, "", CollectionsKt.emptyList(), null, null, true, SubscriptionType.plann_free);
        this.mutableTones = new MutableLiveData();
        this.tones = this.mutableTones;
        this.mutableSelectedTone = new MutableLiveData();
        this.selectedTone = this.mutableSelectedTone;
        this.mutableSelectedIndustry = new MutableLiveData();
        this.selectedIndustry = this.mutableSelectedIndustry;
        this.mutableNoIndustryError = new MutableLiveData();
        this.noIndustryError = this.mutableNoIndustryError;
        this.mutableNoToneError = new MutableLiveData();
        this.noToneError = this.mutableNoToneError;
        this.mutablePromptError = new MutableLiveData();
        this.promptError = this.mutablePromptError;
        this.mutableNoCreditsEvent = new SingleLiveEvent();
        this.noCreditsEvent = this.mutableNoCreditsEvent;
        this.mutableIndustrySearchResults = new MutableLiveData();
        this.industrySearchResults = this.mutableIndustrySearchResults;
        this.mutableEditPrompt = new MutableLiveData();
        this.editPrompt = this.mutableEditPrompt;
        this.mutableSuggestions = new MutableLiveData();
        this.suggestions = this.mutableSuggestions;
        this.mutableFilteredTones = new MutableLiveData();
        this.filteredTones = this.mutableFilteredTones;
        this.mutableShowPaywallEvent = new SingleLiveEvent();
        this.showPaywallEvent = this.mutableShowPaywallEvent;
        this.mutableLoading = new MutableLiveData();
        this.loading = this.mutableLoading;
        this.mutableResult = new MutableLiveData();
        this.result = this.mutableResult;
        this.mutableCopyEvent = new SingleLiveEvent();
        this.copyEvent = this.mutableCopyEvent;
        this.mutableSnackbarEvent = new SingleLiveEvent();
        this.snackbarEvent = this.mutableSnackbarEvent;
        this.mutableCaption = new MutableLiveData();
        this.caption = this.mutableCaption;
        this.mutableDraft = new MutableLiveData();
        this.draft = this.mutableDraft;
        this.mutableNavigateEvent = new SingleLiveEvent();
        this.navigateEvent = this.mutableNavigateEvent;
    }

    public final void comebackCaption(String adjust) {
        Intrinsics.checkNotNullParameter(adjust, "adjust");
        CaptionGeneratorState current = this.state;
        // Only exactly 0 counts as out of credits; in that case nothing is launched and observers
        // are sent Unit.
        if (current.creditsRemaining == 0) {
            this.mutableNoCreditsEvent.postValue(Unit.INSTANCE);
        } else {
            // Runs on the IO dispatcher and is handed the snapshot read above together with the
            // adjust text.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CaptionGeneratorViewModel$comebackCaption$1$1(current, this, adjust, null));
        }
    }

    public final void createNewIndustry(String industryName) {
        // No Job is kept, so the coroutine is cancelled only when viewModelScope is cleared with
        // the view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CaptionGeneratorViewModel$createNewIndustry$1(this, industryName, null));
    }

    public final void fetchBrand() {
        // Only launches an IO coroutine; any result arrives later, so callers cannot assume the
        // state or LiveData changed on return.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CaptionGeneratorViewModel$fetchBrand$1(this, null));
    }

    public final void fetchAITones() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CaptionGeneratorViewModel$fetchAITones$1(this, null));
    }

    /**
     * Matches query case-insensitively as a substring of each stored tone name, then moves the
     * selected tone to the front if it is among the matches. Example: with tones Friendly, Formal,
     * Witty, the query "FR" gives [Friendly]. If Witty is selected and the query is "", all three
     * match and the result is Witty, Friendly, Formal.
     */
    public final void filterTones(String query) {
        List<ToneItem> storedTones = this.state.tones;
        ArrayList<ToneItem> matches = new ArrayList();
        for (ToneItem toneItem : storedTones) {
            // Locale.ROOT keeps lowering independent of the device language, for example of
            // Turkish dotted and dotless i.
            String lowerQuery = query.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerQuery, "toLowerCase(...)");
            // query is dereferenced once per tone, so a null query throws unless the stored tone
            // list is empty, in which case an empty list is posted.
            if (StringsKt.contains(toneItem.name, lowerQuery, true)) {
                matches.add(toneItem);
            }
        }
        // Observers receive the latest posted list, whichever thread this ran on.
        this.mutableFilteredTones.postValue(moveSelectedToTop(matches, true));
    }

    public final void generateCaption() {
        CaptionGeneratorState current = this.state;
        if (current.creditsRemaining == 0) {
            this.mutableNoCreditsEvent.postValue(Unit.INSTANCE);
            return;
        }
        // All three checks run before returning, so every missing input is flagged at once: no
        // industry together with an empty prompt posts both errors in one call.
        boolean hasError = false;
        if (current.selectedIndustry == null) {
            this.mutableNoIndustryError.postValue(Boolean.TRUE);
            hasError = true;
        }
        if (current.selectedTone == null) {
            this.mutableNoToneError.postValue(Boolean.TRUE);
            hasError = true;
        }
        // Only the length is checked, so a prompt made only of spaces passes.
        if (current.userPrompt.length() == 0) {
            this.mutablePromptError.postValue(Boolean.TRUE);
            hasError = true;
        }
        if (hasError) {
            return;
        }
        // Reached only with non-zero credits and with industry, tone and prompt all set; the
        // coroutine is given this snapshot.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CaptionGeneratorViewModel$generateCaption$1$1(this, current, null));
    }

    public final void searchAIIndustries(String searchTerm) {
        Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
        // Each call starts its own IO coroutine for the term, and a later call does not cancel an
        // earlier one.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CaptionGeneratorViewModel$searchAIIndustries$1(searchTerm, this, null));
    }

    public final void selectIndustry(IndustryItem industry) {
        // Clears the missing-industry error that a failed generateCaption may have posted.
        this.mutableNoIndustryError.postValue(Boolean.FALSE);
        String name = industry.name;
        // The observers get only the name (caption is what the generate page shows as the industry,
        // as fetchBrand sets it); the state keeps both id and name.
        this.mutableCaption.postValue(name);
        // 8127 keeps every value of the state except selectedIndustry
        this.state = CaptionGeneratorState.copy$default(this.state, null, null, false, null, 0, null, new Industry(industry.id, name), null, null, null, null, false, null, 8127);
    }

    /**
     * Returns a read-only copy of tones in which the selected tone, matched by id, is taken out
     * and reinserted at index 0, rebuilt from its id and name plus isAI; the input list is left
     * untouched. With no match the order is unchanged, and only the first tone with a matching id
     * moves.
     */
    public final List moveSelectedToTop(List tones, boolean isAI) {
        ArrayList reorderedTones = new ArrayList(tones);
        Iterator it = reorderedTones.iterator();
        Object matchingTone;
        while (true) {
            if (!it.hasNext()) {
                matchingTone = null;
                break;
            }
            Object next = it.next();
            // With no tone selected this compares each id with null, so no tone matches and the
            // order stays as given.
            if (Intrinsics.areEqual(((ToneItem) next).id, this.state.selectedTone != null ? this.state.selectedTone.id : null)) {
                matchingTone = next;
                break;
            }
        }
        ToneItem toneItem = (ToneItem) matchingTone;
        if (toneItem != null) {
            reorderedTones.remove(toneItem);
            String id = toneItem.id;
            Intrinsics.checkNotNullParameter(id, "id");
            String name = toneItem.name;
            Intrinsics.checkNotNullParameter(name, "name");
            // isAI replaces whatever flag the tone had; filterTones always passes true.
            reorderedTones.add(0, new ToneItem(id, name, isAI));
        }
        // toList returns a fresh list, so callers never hold the working copy.
        return CollectionsKt.toList(reorderedTones);
    }
}
