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

/**
 * One provider class serving many ViewModels; id picks which one get() builds, and each call
 * builds a new instance.
 */
public class SwitchingProvider implements Provider {
    public final Object delegate;
    public int id;

    /**
     * delegate must supply a DataSource for ids 0 to 10 and a WebSocketCallback for id 11, or the
     * casts in get() throw ClassCastException.
     */
    public SwitchingProvider(Provider delegate, int id) {
        this.id = id;
        this.delegate = delegate;
    }

    public SwitchingProvider(LinkedHashMap fragments) {
        this(fragments, 0);
    }

    // id 12 serves the map itself from get()
    public SwitchingProvider(LinkedHashMap fragments, int marker) {
        this.id = 12;
        // The map is wrapped read-only, but later changes to the passed map still show through the
        // view.
        this.delegate = Collections.unmodifiableMap(fragments);
    }

    @Override
    public final Object get() {
        // Ids 0 to 11 call the delegate provider again on every get(), so each ViewModel gets
        // whatever that provider returns at that time.
        switch (this.id) {
            case 0:
                Object mediaUploadViewModelImpl = ((Provider) this.delegate).get();
                return new OnboardingRoleViewModelImpl((DataSource)mediaUploadViewModelImpl);
            case 6:
                Object replyListViewModel7 = ((Provider) this.delegate).get();
                return new EditLinkViewModelImpl((DataSource)replyListViewModel7);
            case 7:
                Object replyListViewModel8 = ((Provider) this.delegate).get();
                return new LinktreeScheduleLinksViewModelImpl((DataSource)replyListViewModel8);
            case 8:
                Object replyListViewModel10 = ((Provider) this.delegate).get();
                return new LocationsFragmentViewModel((DataSource)replyListViewModel10);
            case 4:
                Object replyListViewModel5 = ((Provider) this.delegate).get();
                return new CalendarFragmentViewModelImpl((DataSource)replyListViewModel5);
            case 5:
                Object replyListViewModel6 = ((Provider) this.delegate).get();
                return new MediaUploadViewModelImpl((DataSource)replyListViewModel6);
            case 9:
                Object replyListViewModel9 = ((Provider) this.delegate).get();
                return new ProductTagsViewModel((DataSource)replyListViewModel9);
            case 1:
                Object replyListViewModel3 = ((Provider) this.delegate).get();
                return new ReplyListViewModel((DataSource)replyListViewModel3);
            case 2:
                Object replyListViewModel2 = ((Provider) this.delegate).get();
                return new CommentsViewModel((DataSource)replyListViewModel2);
            case 3:
                Object replyListViewModel4 = ((Provider) this.delegate).get();
                return new MentionsViewModel((DataSource)replyListViewModel4);
            case 10:
                Object replyListViewModel11 = ((Provider) this.delegate).get();
                return new EvriNiaViewModelImpl((DataSource)replyListViewModel11);
            case 11:
                Object replyListViewModel12 = ((Provider) this.delegate).get();
                return new WebSocketViewModelImpl((WebSocketCallback)replyListViewModel12);
            // Any id outside 0 to 11 falls here and casts delegate to Map, which fails with
            // ClassCastException if delegate is a Provider.
            default:
                return (Map) this.delegate;
        }
    }
}
