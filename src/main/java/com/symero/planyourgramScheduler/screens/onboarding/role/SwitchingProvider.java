/*
 * Supplies objects on demand through the javax.inject Provider interface and chooses what to build
 * by an integer id set at construction. For ids 0 to 11 the delegate is itself a Provider, and
 * each get() asks it for a dependency and wraps that dependency in a new view model instance, so
 * no two callers get the same view model. The map constructors instead store an unmodifiable view
 * of the given map under id 12, and get() returns that map.
 */
package com.symero.planyourgramScheduler.screens.onboarding.role;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.services.webSocket.WebSocketCallback;
import com.symero.planyourgramScheduler.services.webSocket.WebSocketViewModelImpl;
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.EditLinkViewModelImpl;
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeScheduleLinksViewModelImpl;
import com.symero.planyourgramScheduler.screens.tagging.location.LocationsFragmentViewModel;
import com.symero.planyourgramScheduler.screens.schedule.calendarFragment.CalendarFragmentViewModelImpl;
import com.symero.planyourgramScheduler.screens.schedule.edit.MediaUploadViewModelImpl;
import com.symero.planyourgramScheduler.screens.tagging.product.ProductTagsViewModel;
import com.symero.planyourgramScheduler.screens.reply.list.ReplyListViewModel;
import com.symero.planyourgramScheduler.screens.reply.list.grid.comments.CommentsViewModel;
import com.symero.planyourgramScheduler.screens.reply.list.grid.mentions.MentionsViewModel;
import com.symero.planyourgramScheduler.screens.team_collab.EvriNiaViewModelImpl;

import javax.inject.Provider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class SwitchingProvider implements Provider {
    /**
     * Holds either a Provider or a Map, depending on the constructor. The id decides which cast
     * get() applies, so the id and the delegate type must match.
     */
    public final Object delegate;
    public int id;

    public SwitchingProvider(Provider delegate, int id) {
        // Ids 0 to 11 are the only ones for which get() builds a view model. Any other id is
        // treated as the map case.
        this.id = id;
        this.delegate = delegate;
    }

    public SwitchingProvider(LinkedHashMap fragments) {
        // Goes through the two-argument constructor and ends up with id 12.
        this(fragments, 0);
    }

    // id 12 serves the map itself from get()
    public SwitchingProvider(LinkedHashMap fragments, int marker) {
        this.id = 12;
        // The wrapper makes the map read-only for callers of get(), but later changes to the
        // original map still show through the view.
        this.delegate = Collections.unmodifiableMap(fragments);
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                // Cases 0 to 10 cast the delegate's result to DataSource, and case 11 casts it to
                // WebSocketCallback. The delegate is asked again on every get(), so its own
                // scoping decides whether the dependency is shared.
                Object onboardingRoleSource = ((Provider) this.delegate).get();
                return new OnboardingRoleViewModelImpl((DataSource)onboardingRoleSource);
            case 6:
                Object editLinkSource = ((Provider) this.delegate).get();
                return new EditLinkViewModelImpl((DataSource)editLinkSource);
            case 7:
                Object linktreeLinksSource = ((Provider) this.delegate).get();
                return new LinktreeScheduleLinksViewModelImpl((DataSource)linktreeLinksSource);
            case 8:
                Object locationsSource = ((Provider) this.delegate).get();
                return new LocationsFragmentViewModel((DataSource)locationsSource);
            case 4:
                Object calendarSource = ((Provider) this.delegate).get();
                return new CalendarFragmentViewModelImpl((DataSource)calendarSource);
            case 5:
                Object mediaUploadSource = ((Provider) this.delegate).get();
                return new MediaUploadViewModelImpl((DataSource)mediaUploadSource);
            case 9:
                Object productTagsSource = ((Provider) this.delegate).get();
                return new ProductTagsViewModel((DataSource)productTagsSource);
            case 1:
                Object replyListSource = ((Provider) this.delegate).get();
                return new ReplyListViewModel((DataSource)replyListSource);
            case 2:
                Object commentsSource = ((Provider) this.delegate).get();
                return new CommentsViewModel((DataSource)commentsSource);
            case 3:
                Object mentionsSource = ((Provider) this.delegate).get();
                return new MentionsViewModel((DataSource)mentionsSource);
            case 10:
                Object evriNiaSource = ((Provider) this.delegate).get();
                return new EvriNiaViewModelImpl((DataSource)evriNiaSource);
            case 11:
                Object webSocketCallback = ((Provider) this.delegate).get();
                return new WebSocketViewModelImpl((WebSocketCallback)webSocketCallback);
            // Reached for id 12. With a Provider delegate instead of a Map, this cast would throw
            // ClassCastException.
            default:
                return (Map) this.delegate;
        }
    }
}
