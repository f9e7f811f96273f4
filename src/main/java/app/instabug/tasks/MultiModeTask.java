package app.instabug.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.instabug.featuresrequest.ui.custom.o_2;
import featurerequest.comments.AddCommentFragment;
import featurerequest.comments.CommentView;

/* held back with the members that use them (below):
import args.Arguments;
import asserts.Asserts;
import assets.AssetCache;
import app.cache.AssetListener;
import assets.AssetsManager;
import assets.CacheRegistry;
import assets.DownloadRequest;
import callbacks.ModeCallback;
import composite.CompositeSource;
import consent.DefaultUserConsentConfigs;
import com.instabug.bug.s_2;
import com.instabug.bug.view.reporting.a0_2;
import com.instabug.bug.view.reporting.w_2;
import com.instabug.featuresrequest.R;
import com.instabug.library.Feature;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.TaskDebouncer;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.models.Survey;
import com.symero.planyourgramScheduler.widgets.hashtagView.HashtagView;
import debounce.DebouncedRequest;
import dialogs.AlertDialogBuilder;
import execution.ExecutionContext;
import features.SurveyAvailability;
import files.FileUtils;
import functions.ValueConsumer;
import functions.ValueMapper;
import hashtags.HashtagItem;
import hashtags.RowArranger;
import helpers.MultiHelper;
import helpers.RequestCallbackAdapter;
import holders.ModeHolder;
import kotlin.text.StringsKt;
import ly.img.android.pesdk.ui.panels.u0_2;
import newfeature.NewFeatureFragment;
import observers.ChangeObserver;
import operations.Operation;
import operations.OperationCallback;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.l_2;
import org.json.JSONObject;
import params.ParameterSet;
import queries.TimeTriggeredSurveysQuery;
import reactive.EmitterSource;
import reactive.ValueEmitter;
import requests.Request;
import requests.RequestBuilder;
import requests.RequestCallbacks;
import routeparams.RouteParameters;
import routing.ConnectionRoute;
import routing.RoutePlanner;
import runnables.ModeRunnable;
import schemes.ConnectionScheme;
import schemes.SchemeTable;
import screenshots.ScreenshotCallback;
import sources.DataSource;
import state.ContextState;
import state.StateSnapshot;
import surveyservice.SurveysService;
import surveysettings.SurveySettings;
import surveysettings.SurveyStateManager;
import sync.SyncHolder;
import text.StringConcat;
import tokens.TokenReceiver;
import users.UserIdentity;
*/

/**
 * Shared implementation of several callbacks; {@code mode} selects which behaviour applies
 * and {@code target} holds the object that behaviour works on.
 */
/* held back with the members that use them (below):
public final class MultiModeTask implements ValueConsumer, RequestCallbacks, BitmapUtils.OnBitmapReady, o_2,
        ScreenshotCallback, com.instabug.library.util.b_2, ValueMapper, Operation, EmitterSource, RowArranger,
        RoutePlanner {
*/
public final class MultiModeTask implements o_2 {
    public static MultiModeTask instance;
    public int mode;
    public Object target;

    public MultiModeTask(int mode, int unused) {
        this.mode = mode;
        // Mode 5 holds a preferences object, mode 22 a main-thread Handler, mode 26 a soft
        // reference to a three-slot String array, and every other mode the codec name string that
        // toString reads in mode 0.
        if (mode != 5) {
            if (mode != 22) {
                if (mode != 26) {
                    target = "OMX.google.aac.encoder";
                    return;
                }
                String[] values = new String[3];
                target = new SoftReference<>(values);
                return;
            }
            // Same as the Looper constructor, bound to the main thread
            target = new Handler(Looper.getMainLooper());
            return;
        }
        target = com.instabug.commons.preferences.a.a();
    }

    /* held back until helpers.MultiHelper, sync.SyncHolder, library.internal.utils.b_2, in no file: mode 15:
    public static MultiModeTask create(Context context) {
        NetworkManager manager = new NetworkManager();
        com.instabug.library.internal.utils.b_2 preferences = new com.instabug.library.internal.utils.b_2(context);
        MultiHelper helper = new MultiHelper(manager, preferences);
        ly.img.android.pesdk.backend.model.state.manager.h_2 stateHolder = new ly.img.android.pesdk.backend.model.state.manager.h_2(26);
        SyncHolder holder = new SyncHolder(helper, stateHolder, 16);
        return new MultiModeTask(holder, 15);
    }
    */

    public static MultiModeTask getInstance() {
        // The singleton is created lazily, and only once the check on the library's core object
        // passes. Until then this returns null. There is no locking, so callers on more than one
        // thread could each build an instance.
        if (instance == null && com.instabug.library.f_2.b() != null) {
            instance = new MultiModeTask(5, 0);
        }
        return instance;
    }

    @Override
    public final void a() {
        switch (mode) {
            case 6:
                {
                    CommentView view = ((AddCommentFragment) this.target).presenter.view;
                    if (view != null) {
                        Fragment fragment = (AddCommentFragment) view;
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().onBackPressed();
                        }
                    }
                    return;
                }
            /* held back until the new feature screen (newfeature.NewFeatureFragment, dialogs.AlertDialogBuilder, its strings under featuresrequest.R), in no file: its close:
            default:
                {
                    NewFeatureFragment fragment = (NewFeatureFragment) this.target;
                    AppCompatEditText titleEditText = fragment.titleEditText;
                    // A confirmation dialog appears only if all four fields exist and at least one
                    // holds text. Otherwise the screen closes at once.
                    if (titleEditText != null && fragment.descriptionEditText != null && fragment.nameEditText != null
                            && fragment.emailEditText != null && (titleEditText.getText() != null
                            && !fragment.titleEditText.getText().toString().isEmpty()
                            || fragment.descriptionEditText.getText() != null && !fragment.descriptionEditText.getText().toString().isEmpty()
                            || fragment.nameEditText.getText() != null && !fragment.nameEditText.getText().toString().isEmpty()
                            || fragment.emailEditText.getText() != null && !fragment.emailEditText.getText().toString().isEmpty())) {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                            builder.message = fragment.getLocalizedString(R.string.feature_request_close_dialog_message);
                            String positiveText = fragment.getLocalizedString(R.string.instabug_alert_dialog_yes);
                            com.facebook.login.e_2 positiveListener = new com.facebook.login.e_2(activity, 3);
                            builder.positiveText = positiveText;
                            builder.positiveListener = positiveListener;
                            String negativeText = fragment.getLocalizedString(R.string.instabug_alert_dialog_no);
                            com.instabug.bug.view.reporting.d_2 negativeListener = new com.instabug.bug.view.reporting.d_2(4);
                            builder.negativeText = negativeText;
                            builder.negativeListener = negativeListener;
                            builder.show();
                        }
                    } else if (fragment.getActivity() != null) {
                        fragment.getActivity().onBackPressed();
                    }
                    return;
                }
            */
        }
    }

    /* held back until the surveys' time trigger (functions.ValueConsumer, survey.{c_2,d_2}, queries.TimeTriggeredSurveysQuery, surveysettings.*), functions.ValueMapper, operations.*, runnables.ModeRunnable, screenshots.ScreenshotCallback, in no file:
    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 2:
                onStateError((Throwable) o);
                return;
            default:
                {
                    com.instabug.survey.c_2 event = (com.instabug.survey.c_2) o;
                    // Nothing happens unless the manager's check passes. Only the first valid
                    // time-triggered survey is shown.
                    if (((com.instabug.survey.d_2) this.target).e()) {
                        if (event instanceof com.instabug.survey.c_2) {
                            com.instabug.library.util.h_2.r0("IBG-Surveys", "Surveys auto showing is triggered");
                            MultiHelper helper = (MultiHelper) ((com.instabug.survey.d_2) this.target).d;
                            helper.log("showSurveysByTimeTriggerIfAvailable()");
                            // A null query result is treated as an empty list, so the count logs
                            // below never throw.
                            List surveys = (List) com.instabug.library.util.threading.d_2.k().a(new TimeTriggeredSurveysQuery());
                            if (surveys == null) {
                                surveys = new ArrayList<>();
                            }
                            helper.log("timeTriggeredSurveys: " + surveys.size());
                            ArrayList validSurveys = (ArrayList) helper.filterValid(surveys);
                            helper.log("validSurveys: " + validSurveys.size());
                            Survey survey;
                            if (validSurveys.size() > 0) {
                                survey = (Survey) validSurveys.get(0);
                            } else {
                                survey = null;
                            }
                            if (survey == null) {
                                helper.log("no valid time-triggered surveys. Returning null...");
                            } else {
                                helper.log("Survey with id:{ " + survey.getId()
                                        + "}  is first valid survey for time-triggered surveys");
                                com.instabug.survey.d_2 manager = (com.instabug.survey.d_2) helper.owner;
                                // The survey is shown while the manager's monitor is held, so this
                                // call is serialised with other synchronized calls on the same
                                // manager.
                                synchronized (manager) {
                                    manager.f(survey);
                                }
                            }
                        } else {
                            // Only the static settings version is read here, and the state manager
                            // instance is created. Neither value is used.
                            int settingsVersion = SurveySettings.version;
                            SurveyStateManager.getInstance();
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public final Object apply(Object o) {
        // Each view in the map gets the visibility stored with it, and only after that is the held
        // bitmap returned.
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) o).entrySet()) {
            ((View) entry.getKey()).setVisibility((Integer) entry.getValue());
        }
        return (Bitmap) target;
    }

    @Override
    public final void start(OperationCallback callback) {
        // The operation runs off the caller's thread, and the callback is carried along with it.
        com.instabug.library.util.threading.d_2.m(new ModeRunnable(10, this, callback));
    }

    @Override
    public final void c() {}

    @Override
    public final void onSaved(Uri uri) {
        com.instabug.library.util.h_2.e("IBG-Core", "[InitialScreenshotHelper#saveBitmap] Saving bitmap succeeded.");
        ((com.instabug.library.core.b_2) target).r(uri);
    }
    */

    /* held back until the user consents' limits (consent.DefaultUserConsentConfigs, bug.userConsent.a: in no file):
    public final com.instabug.bug.userConsent.a validateUserConsent(com.instabug.bug.userConsent.a consent, Set set) {
        com.instabug.bug.userConsent.a result = null;
        String key = consent.a_3;
        // A null or blank key rejects the consent outright, and the method then returns null after
        // logging an error.
        if (key == null || StringsKt.isBlank(key)) {
            consent = null;
        }
        if (consent != null) {
            String rawKey = consent.a_3;
            String trimmedKey;
            if (rawKey != null) {
                trimmedKey = StringsKt.trim(rawKey).toString();
            } else {
                trimmedKey = null;
            }
            String rawDescription = consent.b;
            String trimmedDescription;
            if (rawDescription != null) {
                trimmedDescription = StringsKt.trim(rawDescription).toString();
            } else {
                trimmedDescription = null;
            }
            // The existing consent is reused only when trimming changed neither field. Otherwise a
            // copy holding the trimmed values takes its place.
            if (Objects.equals(rawKey, trimmedKey) && Objects.equals(rawDescription, trimmedDescription)) {
                result = consent;
            } else {
                result = null;
            }
            if (result == null) {
                result = com.instabug.bug.userConsent.a.a(consent, trimmedKey, trimmedDescription, 28);
            }
            String resultKey = result.a_3;
            if (resultKey != null) {
                int length = resultKey.length();
                int maxKeyLength = DefaultUserConsentConfigs.maxKeyLength;
                // A key within the limit clears resultKey, so the trim below runs only when the
                // key is longer than maxKeyLength. With a limit of 10, a 14-character key keeps
                // its first 10 characters.
                if (length <= maxKeyLength) {
                    resultKey = null;
                }
                if (resultKey != null) {
                    String message = String.format("{BugReporting.addUserConsent} User consent key exceeded the maximum character limit (%s) so it will be trimmed.",
                            Arrays.copyOf(new Object[]{Integer.valueOf(maxKeyLength)}, 1));
                    com.instabug.library.util.h_2.s0("IBG-BR", message);
                    String shortenedKey = resultKey.substring(0, maxKeyLength);
                    result = com.instabug.bug.userConsent.a.a(result, shortenedKey, null, 30);
                }
            }
            String description = result.b;
            if (description != null) {
                String shortenedDescription;
                // A description that is only whitespace is stored as null, not as an empty string.
                if (StringsKt.isBlank(description)) {
                    shortenedDescription = null;
                    result = com.instabug.bug.userConsent.a.a(result, null, shortenedDescription, 29);
                } else {
                    int length = description.length();
                    int maxDescriptionLength = DefaultUserConsentConfigs.maxDescriptionLength;
                    // A description longer than the limit is cut to its first maxDescriptionLength
                    // characters. One at or under the limit is left as it is.
                    if (length > maxDescriptionLength) {
                        String message = String.format("{BugReporting.addUserConsent} User consent description exceeded the maximum character limit (%s) so it will be trimmed.",
                                Arrays.copyOf(new Object[]{Integer.valueOf(maxDescriptionLength)}, 1));
                        com.instabug.library.util.h_2.s0("IBG-BR", message);
                        shortenedDescription = description.substring(0, maxDescriptionLength);
                        result = com.instabug.bug.userConsent.a.a(result, null, shortenedDescription, 29);
                    }
                }
            }
            // A key that is already in the set never counts against the limit, so re-adding it at
            // the cap is not reported. A new key at the cap only gets a warning logged here, and
            // the consent is still returned non-null.
            if (!(set.size() < ((DefaultUserConsentConfigs) this.target).getMaxUserConsents() || x_2.A0(set, result.a_3))) {
                String message = String.format("{BugReporting.addUserConsent} User consent with key \"%s\" was dropped as max allowed user consents reached. Please note that you can add up to %s user consents.",
                        Arrays.copyOf(new Object[]{x_2.E0(set), Integer.valueOf(((DefaultUserConsentConfigs) this.target).getMaxUserConsents())}, 2));
                com.instabug.library.util.h_2.s0("IBG-BR", message);
            }
        }
        if (result == null) {
            com.instabug.library.util.h_2.g("IBG-BR",
                    "{BugReporting.addUserConsent} User consent wasn\u2019t added. key can't be null or empty.");
        }
        return result;
    }
    */

    /* held back until library.util.b_2, requests.*, the asset downloads (assets.*), tokens.TokenReceiver, the surveys' fetch (surveyservice.SurveysService, features.SurveyAvailability, callbacks.ModeCallback, helpers.RequestCallbackAdapter) and the HTTP route planner (routing.*, params.ParameterSet, schemes.*, routeparams.RouteParameters, args.Arguments, asserts.Asserts, execution.ExecutionContext, org.apache.http.*): in no file:
    @Override
    public final Object f(Context context) {
        Boolean deleted;
        // Deletion runs under this object's lock, so two calls on the same instance cannot race on
        // the file.
        synchronized (this) {
            deleted = deleteUriFile();
        }
        return deleted;
    }

    @Override
    public final void onFailed(Object o) {
        switch (mode) {
            case 3:
                onStateError((Throwable) o);
                return;
            case 11:
                onRequestError((Throwable) o);
                return;
            default:
                onRequestError((Throwable) o);
                return;
        }
    }

    @Override
    public final void i() {}

    @Override
    public final void onSucceeded(Object o) {
        try {
            switch (mode) {
                case 3:
                    com.instabug.library.core.g_2.I((Boolean) o);
                    return;
                case 11:
                    {
                        AssetEntity entity = (AssetEntity) o;
                        if (entity != null) {
                            AssetCache cache = AssetsManager.getCache();
                            if (cache != null) {
                                cache.put(entity.getKey(), entity);
                            }
                            ConcurrentHashMap requests = AssetsManager.requests;
                            DownloadRequest request = (DownloadRequest) requests.get(entity.getKey());
                            if (request != null) {
                                Iterator iterator = request.listeners.iterator();
                                while (iterator.hasNext()) {
                                    Reference reference = (WeakReference) iterator.next();
                                    if (reference != null) {
                                        AssetListener listener = (AssetListener) reference.get();
                                        if (listener != null) {
                                            // The entry for the key is removed as soon as any live
                                            // listener is told, so other listeners on the same
                                            // request are still called in this pass. Listeners
                                            // that have already been collected are skipped without
                                            // removing the entry.
                                            listener.onAssetReady(entity);
                                            requests.remove(entity.getKey());
                                        }
                                    }
                                }
                            }
                        }
                        return;
                    }
                default:
                    {
                        RequestResponse response = (RequestResponse) o;
                        if (response != null && response.getResponseBody() != null) {
                            JSONObject object = new JSONObject(String.valueOf(response.getResponseBody()));
                            // A JSON null "token" hands the receiver null. A missing key also
                            // reaches the else branch, and there optString gives an empty string
                            // instead.
                            if (object.isNull("token")) {
                                ((TokenReceiver) target).onToken(null);
                            } else {
                                ((TokenReceiver) target).onToken(object.optString("token"));
                            }
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void fetchSurveys(Context context, String locale) {
        if (SurveyAvailability.isSurveysAvailable() && canProceed()) {
            if (SurveysService.instance == null) {
                SurveysService.instance = new SurveysService(1);
            }
            SurveysService service = SurveysService.instance;
            ModeCallback callback = new ModeCallback(this, 22);
            com.instabug.library.util.h_2.e("IBG-Surveys", "fetching surveys");
            RequestBuilder builder = new RequestBuilder();
            builder.method = "GET";
            builder.endpoint = "/surveys/v8";
            builder.addHeader(new RequestParameter<>("Accept", "application/vnd.instabug.v2"));
            builder.addHeader(new RequestParameter<>("version", "2"));
            builder.addParameter(new RequestParameter<>("locale", locale));
            Request request = builder.build();
            RequestCallbackAdapter requestCallback = new RequestCallbackAdapter(service, callback, 18);
            service.networkManager.doRequest("SURVEYS", 1, request, requestCallback);
        }
    }

    @Override
    public final ConnectionRoute planRoute(HttpHost targetHost, l_2 request, ExecutionContext context) throws HttpException {
        ParameterSet params = request.getParams();
        HttpHost noHost = RouteParameters.NO_HOST;
        Arguments.notNull(params, "Parameters");
        // A forced route wins over all other settings, except the NO_ROUTE marker, which is taken
        // to mean no forced route.
        ConnectionRoute forcedRoute = (ConnectionRoute) params.getParameter("http.route.forced-route");
        HttpHost proxy = null;
        if (forcedRoute != null && RouteParameters.NO_ROUTE.equals(forcedRoute)) {
            forcedRoute = null;
        }
        if (forcedRoute != null) {
            return forcedRoute;
        }
        Asserts.notNull(targetHost, "Target host");
        ParameterSet localParams = request.getParams();
        Arguments.notNull(localParams, "Parameters");
        InetAddress localAddress = (InetAddress) localParams.getParameter("http.route.local-address");
        ParameterSet proxyParams = request.getParams();
        Arguments.notNull(proxyParams, "Parameters");
        HttpHost defaultProxy = (HttpHost) proxyParams.getParameter("http.route.default-proxy");
        // A default proxy set to the NO_HOST marker means a direct connection, so the proxy is
        // left null.
        if (defaultProxy == null || !RouteParameters.NO_HOST.equals(defaultProxy)) {
            proxy = defaultProxy;
        }
        ConnectionScheme scheme;
        // A scheme the table does not know raises IllegalStateException. It is wrapped here as the
        // declared HttpException.
        try {
            scheme = ((SchemeTable) target).getScheme(targetHost.getSchemeName());
        } catch (IllegalStateException e) {
            throw new HttpException(e.getMessage());
        }
        boolean secure = scheme.secure;
        return proxy == null ? new ConnectionRoute(targetHost, localAddress, secure) : new ConnectionRoute(targetHost, localAddress, proxy, secure);
    }
    */

    /* held back until the bug report's state building (bug.s_2), users.UserIdentity, holders.ModeHolder, surveysettings.SurveySettings, runnables.ModeRunnable, in no file: modes 2, 3, 15 and the initial screenshot:
    public final void onStateError(Throwable e) {
        switch (mode) {
            case 2:
                {
                    Object presenter = this.target;
                    ((w_2) presenter).g_3--;
                    Reference viewReference = (WeakReference) ((w_2) presenter).b_4;
                    if (viewReference != null) {
                        a0_2 view = (a0_2) viewReference.get();
                        w_2.r((w_2) this.target, view);
                    }
                    u0_2.p(e, new StringBuilder("State Building got error: "), "IBG-BR");
                    s_2.d = null;
                    return;
                }
            default:
                com.instabug.library.core.g_2.I(false);
                return;
        }
    }

    public final boolean canProceed() {
        switch (mode) {
            case 15:
                return UserIdentity.isIdentified();
            default:
                {
                    long currentTimeMillis = TimeUtils.currentTimeMillis();
                    int settingsVersion = SurveySettings.version;
                    long lastFetchTime;
                    if (ModeHolder.getInstance() == null) {
                        lastFetchTime = -1L;
                    } else {
                        SharedPreferences preferences = (SharedPreferences) ModeHolder.getInstance().value;
                        // A missing preferences object gives a last fetch time of 0. In effect
                        // this always allows the fetch.
                        lastFetchTime = preferences != null ? preferences.getLong("survey_last_fetch_time", 0L) : 0L;
                    }
                    // Fetching is allowed only when more than 10 seconds have passed since the
                    // last fetch. With no holder instance, the last fetch time is -1, so the check
                    // passes.
                    return currentTimeMillis - lastFetchTime > 10000L;
                }
        }
    }

    @Override
    public final void onBitmapFailedToLoad() {}

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        // The bitmap is handed off to an executor, not processed on the callback thread.
        com.instabug.library.util.threading.d_2.o(new ModeRunnable(1, this, bitmap));
    }

    @Override
    public final void onError(Throwable e) {
        u0_2.p(e, new StringBuilder("initial screenshot capturing got error: "), "IBG-Core");
        ((com.instabug.library.core.b_2) target).x(e);
    }
    */

    public final void add(Object o) {
        ((ArrayList) target).add(o);
    }

    /* held back until the hashtags' row arranger (hashtags.{RowArranger,HashtagItem}, widgets.hashtagView.HashtagView: in no file):
    @Override
    public final void arrange(int row, int offset, boolean ordered, int[] positions) {
        if (((HashtagView) target).items.isEmpty()) {
            return;
        }
        Iterator iterator = ((HashtagView) target).items.iterator();
        int rowWidth = 0;
        while (iterator.hasNext()) {
            HashtagItem item = (HashtagItem) iterator.next();
            // An item starts a new row once two-thirds of its width would push the row past the
            // view's row width, so the last item in a row may overhang. With a row width of 300, a
            // row already at 250 and an item 90 wide, 60 + 250 > 300 sends the item to the next
            // row.
            if (item.width / 1.5 + rowWidth > HashtagView.getRowWidth((HashtagView) target)) {
                row++;
                rowWidth = 0;
            }
            // The full item width is added to the row total, even though only part of it was
            // tested above.
            rowWidth = (int) (rowWidth + item.width);
            ((HashtagView) target).rows.put(row, item);
            // Each item is taken out of the pending list once it has a row, so the list is empty
            // after a full pass.
            iterator.remove();
        }
    }
    */

    public final void addSpread(Object o) {
        if (o == null) {
            return;
        }
        if (o instanceof Object[]) {
            Object[] values = (Object[]) o;
            if (values.length > 0) {
                Object list = this.target;
                ((ArrayList) list).ensureCapacity(((ArrayList) list).size() + values.length);
                Collections.addAll((ArrayList) this.target, values);
            }
        } else if (o instanceof Collection) {
            ((ArrayList) this.target).addAll((Collection) o);
        } else if (o instanceof Iterable) {
            for (Object value : (Iterable) o) {
                ((ArrayList) this.target).add(value);
            }
        } else {
            // Arrays, collections, iterables and iterators are accepted. Any other non-null type
            // throws, and null is ignored.
            if (!(o instanceof Iterator)) {
                throw new UnsupportedOperationException("Don't know how to spread " + String.valueOf(o.getClass()));
            }
            Iterator iterator = (Iterator) o;
            while (iterator.hasNext()) {
                ((ArrayList) this.target).add(iterator.next());
            }
        }
    }

    /* held back until the session profiler's state (library.z_2, sessionprofiler.c_2), the user attributes' sync (users.UserIdentity, requests.*, sync.SyncHolder, helpers.MultiHelper, holders.ModeHolder, debounce.DebouncedRequest, library.util.TaskDebouncer) and text.StringConcat, in no file:
    @Override
    public final void run() {
        // A null state is only logged. The profiler is switched on only for ENABLED and when the
        // extra condition holds; any other value stops it.
        if ((Feature.State) this.target == null) {
            com.instabug.library.util.h_2.s0("IBG-Core",
                    "state object passed to Instabug.setSessionProfilerState() is null");
            return;
        }
        if (com.instabug.library.f_2.a() != null) {
            Feature.State state = (Feature.State) this.target;
            com.instabug.library.z_2.h().c("SESSION_PROFILER", state);
            if (state == Feature.State.ENABLED && com.instabug.library.f_2.f()) {
                com.instabug.library.sessionprofiler.c_2.a().f();
            } else {
                com.instabug.library.sessionprofiler.c_2.a().i();
            }
        }
        com.instabug.library.util.h_2.e("IBG-Core", "setSessionProfilerState: " + ((Feature.State) this.target).name());
    }

    public final void syncUserAttributes() {
        if (!canProceed()) {
            com.instabug.library.util.h_2.e("IBG-Core", "Couldn't sync attributes current user is not identified");
        } else {
            ConcurrentHashMap experimentalFeatures = com.instabug.library.z_2.h().d;
            boolean available;
            // A missing or null flag counts as unavailable, so the sync is skipped.
            if (experimentalFeatures.containsKey("BE_USER_ATTRIBUTES") && experimentalFeatures.get("BE_USER_ATTRIBUTES") != null) {
                com.instabug.library.util.h_2.r0("IBG-Core",
                        "Experimental Feature BE_USER_ATTRIBUTES availability is " + experimentalFeatures.get("BE_USER_ATTRIBUTES"));
                available = (Boolean) experimentalFeatures.get("BE_USER_ATTRIBUTES");
            } else {
                com.instabug.library.util.h_2.r0("IBG-Core",
                        "Experimental Feature BE_USER_ATTRIBUTES availability not found, returning false");
                available = false;
            }
            if (!available) {
                com.instabug.library.util.h_2.e("IBG-Core", "Couldn't sync attributes sync feature is not available");
            } else {
                String uuid = UserIdentity.getUuid();
                String email = UserIdentity.getEmail();
                SyncHolder holder = (SyncHolder) this.target;
                if (holder != null) {
                    String etag = ((MultiHelper) holder.helper).getEtag();
                    RequestBuilder builder = new RequestBuilder();
                    builder.endpoint = "/users/attributes";
                    builder.requestType = 1;
                    builder.method = "GET";
                    builder.addParameter(new RequestParameter<>("email", email));
                    // The If-Match header is sent only when an etag is stored, so the first sync
                    // is unconditional.
                    if (etag != null) {
                        builder.addHeader(new RequestParameter<>("If-Match", etag));
                    }
                    Request request = builder.build();
                    MultiHelper helper = (MultiHelper) holder.helper;
                    ModeHolder callback = new ModeHolder(holder, uuid, 14);
                    ((TaskDebouncer) helper.debouncer).debounce(new DebouncedRequest(helper, 9, request, callback));
                }
            }
        }
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 0:
                return StringConcat.concat(new StringBuilder("AudioEncodeConfig{codecName='"), (String) target,
                        "', mimeType='audio/mp4a-latm', bitRate=80000, sampleRate=44100, channelCount=2, profile=1}");
            default:
                return super.toString();
        }
    }
    */

    public final boolean deleteUriFile() {
        Uri uri = (Uri) this.target;
        // This returns false when there is no uri or path, or when the file could not be deleted.
        return uri != null && uri.getPath() != null && new File(((Uri) this.target).getPath()).delete();
    }

    /* held back until the asset downloads (assets.*: in no file):
    public final void onRequestError(Throwable e) {
        switch (mode) {
            case 11:
                {
                    com.instabug.library.util.h_2.h("IBG-Core", "downloading asset entity got error: ", e);
                    AssetEntity entity = (AssetEntity) this.target;
                    ConcurrentHashMap requests = AssetsManager.requests;
                    DownloadRequest request = (DownloadRequest) requests.get(entity.getKey());
                    if (request != null) {
                        Iterator iterator = request.listeners.iterator();
                        while (iterator.hasNext()) {
                            Reference reference = (WeakReference) iterator.next();
                            if (reference != null) {
                                AssetListener listener = (AssetListener) reference.get();
                                if (listener != null) {
                                    // Failures are handed out the same way as successes: each live
                                    // listener is called, and the request entry is dropped after
                                    // the first one.
                                    listener.onFailure(e);
                                    requests.remove(entity.getKey());
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                if (e != null) {
                    com.instabug.library.util.h_2.h("IBG-Core", "Error while fetching mapped token", e);
                }
                return;
        }
    }
    */

    public final int size() {
        return ((ArrayList) target).size();
    }

    public final Object[] toArray(Object[] values) {
        return ((ArrayList) target).toArray(values);
    }

    public MultiModeTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /* held back until consent.DefaultUserConsentConfigs, sources.DataSource, observers.ChangeObserver, composite.CompositeSource: in no file:
    public MultiModeTask(DefaultUserConsentConfigs configs) {
        mode = 1;
        this.target = configs;
    }

    public MultiModeTask(DataSource source, ChangeObserver observer) {
        mode = 20;
        target = new CompositeSource(source, observer);
    }
    */

    public MultiModeTask(Looper looper) {
        mode = 22;
        target = new Handler(looper);
    }

    public MultiModeTask(int capacity) {
        mode = 23;
        target = new ArrayList<>(capacity);
    }

    /* held back until schemes.SchemeTable, args.Arguments, widgets.hashtagView.HashtagView: in no file:
    public MultiModeTask(SchemeTable schemes) {
        mode = 25;
        // A null scheme table is rejected when the object is built, not later when a route is
        // planned.
        Arguments.notNull(schemes, "Scheme registry");
        this.target = schemes;
    }

    public MultiModeTask(HashtagView view) {
        this(view, 21);
    }
    */

    /* held back until reactive.{EmitterSource,ValueEmitter}, state.{StateSnapshot,ContextState}, files.FileUtils, assets.CacheRegistry: in no file:
    @Override
    public final void subscribe(ValueEmitter emitter) {
        switch (mode) {
            case 13:
                emitter.onNext((StateSnapshot) this.target);
                emitter.onComplete();
                return;
            default:
                {
                    Reference contextReference = (WeakReference) ((ContextState) this.target).contextRef;
                    // If the context has been collected, nothing is emitted, and the emitter
                    // neither gets a value nor completes.
                    if (contextReference != null && contextReference.get() != null) {
                        // The user-steps directory is removed and the cache registry cleared
                        // before the state is emitted.
                        FileUtils.deleteRecursive(new File(FileUtils.getInternalStoragePath((Context) ((WeakReference) ((ContextState) this.target).contextRef).get()) + "/usersteps"));
                        CacheRegistry.getInstance().clear();
                        emitter.onNext((ContextState) this.target);
                        emitter.onComplete();
                    }
                    return;
                }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    */
}
