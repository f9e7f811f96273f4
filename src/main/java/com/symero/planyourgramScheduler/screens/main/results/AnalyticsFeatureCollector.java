/*
 * Collects feature data from a flow and turns its analytics entry into the view model's
 * allowed-range state. Each emission stores the raw entry in analyticsValue and rebuilds
 * rangesAllowed when the entry is a Boolean or a JSONArray. It then posts rangesAllowed to
 * rangesAllowedLive. Any other entry, including a missing one, keeps the previous state but still
 * posts it again, so observers always get a value per emission.
 */
package com.symero.planyourgramScheduler.screens.main.results;

import com.symero.planyourgramScheduler.data.model.result.Period;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.FeatureData;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType;

import java.util.ArrayList;
import java.util.Iterator;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowCollector;

import org.json.JSONArray;


public final class AnalyticsFeatureCollector implements FlowCollector {
    public final ResultFragmentViewModelImpl viewModel;

    public AnalyticsFeatureCollector(ResultFragmentViewModelImpl viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        try {
            // The emitted value must be a FeatureData; any other type fails the cast with
            // ClassCastException, which the catch rethrows unchanged.
            Object analytics = ((FeatureData) value).getMap().get(LimitationFeatureType.analytics.getType());
            ResultFragmentViewModelImpl viewModel = this.viewModel;
            viewModel.analyticsValue = analytics;
            if (analytics instanceof Boolean) {
                Boolean allowed = (Boolean) analytics;
                // A single Boolean grants or denies the month, three-month and lifetime ranges
                // together.
                viewModel.rangesAllowed = new RangesAllowedState(allowed, allowed, allowed);
            } else if (analytics instanceof JSONArray) {
                JSONArray array = (JSONArray) analytics;
                // The range 0 until length copies every element in index order; an empty array
                // gives an empty list, so all three ranges end up denied.
                IntRange range = RangesKt.until(0, array.length());
                ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
                IntIterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    list.add(array.get(iterator.nextInt()));
                }
                // For an array holding the values of MONTH and LIFETIME in any letter case, the
                // state becomes (true, false, true); WEEK is never looked up here.
                viewModel.rangesAllowed = new RangesAllowedState(containsPeriod(list, Period.MONTH),
                        containsPeriod(list, Period.MONTH_3), containsPeriod(list, Period.LIFETIME));
            }
            viewModel.rangesAllowedLive.postValue(viewModel.rangesAllowed);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself, so this throw only ends the method formally and no
            // RuntimeException wrapper is ever created.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Compares each element's toString with the period's value ignoring case and returns at the
     * first match; an empty list or no match returns false.
     */
    public static final boolean containsPeriod(ArrayList analytics, Period period) {
        if (!analytics.isEmpty()) {
            Iterator iterator = analytics.iterator();

            while (iterator.hasNext()) {
                if (StringsKt.equals(iterator.next().toString(), period.getValue(), true)) {
                    return true;
                }
            }
        }

        return false;
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
