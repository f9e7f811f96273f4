/*
 * Receives values from coroutine flows and applies them to a view model or fragment, with kind
 * choosing the update. Kind 0 maps stored hashtag sets into models, sorts them and posts them to
 * the view model's suggestedSets. Kind 2 stores only the list's size as createdOwnCount, and kind
 * 1 stores the hashtag collections limit from feature data. Any other kind treats the value as a
 * search keyword and records an analytics event. State updates replace the view model's state with
 * a new copy instead of changing it in place.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import androidx.fragment.app.FragmentActivity;

import com.symero.planyourgramScheduler.data.mappers.HashtagSetMapperLocal;
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSet;
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetModel;
import com.symero.planyourgramScheduler.data.model.hashtags.SetWithTags;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.FeatureData;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetLimitationValueKt;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType;
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;

// Shared flow collector; kind selects which update is applied to owner.
public final class HashtagSetsCollector implements FlowCollector {
    public final int kind;
    public final Object owner;

    public HashtagSetsCollector(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * emit calls this only for kinds 0 and 2; any kind other than 0 takes the count branch.
     */
    public final Object applySetList(List<HashtagSet> list, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object target = this.owner;
        switch (kind) {
            case 0:
                ArrayList<HashtagSetModel> models = new ArrayList<>(list.size());
                // The stored set holds its tags, the set with tags that the mapper reads.
                for (HashtagSet set : list) {
                    // A set whose tags are null is mapped with an empty tag list.
                    models.add(HashtagSetMapperLocal.INSTANCE.fromLocal(new SetWithTags(set, set.getTags() != null ? set.getTags() : Collections.emptyList())));
                }
                // Ordered by the sets' index, a set without one first.
                models.sort(Comparator.comparing(HashtagSetModel::getLocalIndex, Comparator.nullsFirst(Comparator.naturalOrder())));
                ((HashtagsFragmentViewModel) target).suggestedSets.postValue(models);
                return unit;
            default:
                HashtagsFragmentViewModel hashtagsFragmentViewModel = (HashtagsFragmentViewModel) target;
                // Mask 55 sets every bit but 8, so all fields except createdOwnCount are kept; for
                // example, a list of 4 sets makes createdOwnCount 4.
                hashtagsFragmentViewModel.state = ViewModelState.copy$default(hashtagsFragmentViewModel.state, 0, false, false, list.size(), null, null, 55);
                return unit;
        }
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object target = this.owner;
        switch (kind) {
            case 0:
                applySetList((List) value, continuation);
                return unit;
            case 1:
                FeatureData featureData = (FeatureData) value;
                HashtagsFragmentViewModel hashtagsFragmentViewModel = (HashtagsFragmentViewModel) target;
                // Mask 31 keeps the first five fields and replaces only hashtagsCollectionsLimit
                // with the value read for hashtag_collections from the feature map.
                hashtagsFragmentViewModel.state = ViewModelState.copy$default(hashtagsFragmentViewModel.state, 0, false, false, 0, null, GetLimitationValueKt.retrieveIntOrZeroOrNull(featureData.getMap(), LimitationFeatureType.hashtag_collections), 31);
                return unit;
            case 2:
                applySetList((List) value, continuation);
                return unit;
            default:
                // An empty keyword records nothing; the value must be a String here.
                if (((String) value).length() <= 0) {
                    return unit;
                }
                BaseHashtagListFragment baseHashtagListFragment = (BaseHashtagListFragment) target;
                FragmentActivity requireActivity = baseHashtagListFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // The lambda fills the event's properties with the searched keyword.
                MixpanelHelper.trackEvent(requireActivity, "User Searched in Hashtag Set", properties -> {
                    try {
                        properties.put("keyword", value);
                    } catch (org.json.JSONException ignored) {
                        // a string value is always accepted
                    }
                    return kotlin.Unit.INSTANCE;
                });
                return unit;
        }
    }
}
