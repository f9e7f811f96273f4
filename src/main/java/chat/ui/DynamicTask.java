package chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.h0_2;

import app.cache.BaseCache;
/* held back until the SDK's caches, chat store, custom tab launcher, surveys service, task scheduler and Rx-like emitters are in
   (in no file):
import app.cache.CacheManager;
*/
import app.jalmeria.ConnectionDialogs;
import app.jalmeria.CrashReportUtils;
import app.files.ops.JsonConvertible;
/*
import app.handler.CustomTabLauncher;
*/
import app.handler.DatabaseHelper;
/*
import app.mapping.ChatStore;
import app.migration.CacheMigration;
*/
import app.survey.ui.RatingDialogFragment;
import app.survey.ui.SurveyActionCallback;
import app.survey.ui.SurveyBaseFragment;
import app.survey.ui.SurveyPresenter;
import app.survey.ui.SurveyView;

/*
import browser.CustomTabLauncherBuilder;
*/

import callbacks.AsyncLoader;

/*
import camera.SurveysService;

import concurrent.TaskScheduler;
*/

import config.ConfigPair;

/*
import delegates.TaskDelegate;

import listeners.TaskListener;

import network.ApiRequest;
import network.RequestBuilder;

import reactive.Emitter;
import reactive.EmitterSource;
import reactive.functions.ConsumerCallback;
*/

import survey.BusinessAccountsViewModel;

import com.instabug.survey.models.Survey;
import com.tiktok.open.sdk.auth.AuthRequest;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.SetBuilder;

import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several unrelated callbacks. The mode field picks the behaviour, and payload
 * must hold the type that the chosen callback casts it to.
 */
public final class DynamicTask implements /* held back until the chat store, the feature requests' dialog listener
        (featuresrequest.ui.custom.b_2), the Rx-like emitters and TaskListener are in: ConsumerCallback,
        com.instabug.featuresrequest.ui.custom.b_2, */ JsonConvertible, /* EmitterSource, */ SurveyActionCallback /* , TaskListener */ {
    // Selects which of the merged behaviours this instance performs
    public int mode;
    /**
     * Its type depends on mode and on the constructor used. A mismatch shows up as a
     * ClassCastException at the first callback that casts it.
     */
    public Object payload;

    /**
     * Requires payload to be a RatingDialogFragment; if its presenter is null, this does nothing.
     */
    @Override
    public final void onConfirm() {
        SurveyPresenter presenter = ((RatingDialogFragment) payload).presenter;
        if (presenter != null) presenter.submitAnswers();
    }

    /**
     * value must be a chat id String and payload a ChatNotificationController. If the id is not in
     * the store, or the cache is absent, a new empty chat is shown instead.
     */
    /* held back until the chat store (app.mapping.ChatStore, in no file) is in:
    @Override
    public final void accept(Object value) {
        String chatId;
        com.instabug.chat.model.b_2 chat = null;
        chatId = (String)value;
            ChatNotificationController controller = (ChatNotificationController)this.payload;
            controller.getClass();
            if (ChatStore.getCache() != null && ChatStore.getChat(chatId) != null) {
                chat = ChatStore.getChat(chatId);
            } else {
                chat = new com.instabug.chat.model.b_2();
            }

            controller.chat = chat;
            if (chat != null) {
                controller.showChatNotification(chat);
            }
    }
    */

    @Override
    public final void onDecline() {
        SurveyPresenter presenter = ((RatingDialogFragment) payload).presenter;
        if (presenter != null) presenter.showSecondaryNegativeQuestion();
    }

    /**
     * The survey is re-shown only when the presenter, its weakly held view, the survey and the
     * host listener are all present; otherwise the dismiss is silently ignored.
     */
    @Override
    public final void onDismiss() {
        SurveyPresenter presenter = ((RatingDialogFragment)payload).presenter;
        if (presenter != null) {
            SurveyView view = (SurveyView)((WeakReference)presenter.b_4).get();
            if (view != null) {
                Survey survey = presenter.survey;
                if (survey != null) {
                    BusinessAccountsViewModel listener = ((SurveyBaseFragment) view).surveyHost;
                    if (listener != null) {
                        listener.showSurvey(survey);
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 8:
                // Only mode 8 renders the held Uri.Builder; every other mode falls back to
                // Object's identity string.
                return ((Uri.Builder) payload).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Requires payload to be a CacheMigration. If its context reference is null or already
     * cleared, the emitter receives neither onNext nor onComplete.
     */
    /* held back until the Rx-like emitters, CacheManager, CacheMigration and CrashReportUtils.putUserAttribute (in no file) are in:
    @Override
    public final void subscribe(Emitter emitter) {
        Object contextRef;
        Object referent = contextRef = ((CacheMigration) payload).context;
        if ((WeakReference)contextRef != null) {
            referent = ((WeakReference)contextRef).get();
            if (referent != null) {
                ((CacheMigration) payload).getClass();
                HashMap attrs = ConnectionDialogs.getAttributes();
                if (attrs != null) {
                    // Stored attributes are copied into the crash reporter before the memory and
                    // disk caches are deleted, so they survive the removal.
                    for (Map.Entry entry : (Set<Map.Entry>) attrs.entrySet()) {
                        CrashReportUtils.putUserAttribute((String)entry.getKey(), (String)entry.getValue());
                    }
                }

                Object attrsCache = (BaseCache)CacheManager.getInstance().getCache("user_attributes_memory_cache");
                if (attrsCache != null) {
                    CacheManager.getInstance().deleteCache(((BaseCache)attrsCache).key);
                }

                attrsCache = (BaseCache)CacheManager.getInstance().getCache("user_attributes_disk_cache");
                if (attrsCache != null) {
                    // The disk cache is removed from the manager and then cleared, so deleting it
                    // alone does not leave its data behind.
                    CacheManager.getInstance().deleteCache(((BaseCache)attrsCache).key);
                    CacheManager.getInstance().getClass();
                    CacheManager.clearCache((BaseCache)attrsCache);
                }

                // Completes only after both caches have been handled.
                emitter.onNext((CacheMigration)this.payload);
                emitter.onComplete();
            }
        }
    }
    */

    @Override
    public final Object toJson() {
        switch (mode) {
            case 5:
                // In mode 5 the accumulated array is returned as-is; every other mode parses the
                // held JSONObject.
                return (JSONArray)this.payload;
            default:
                /* held back until the monitoring record com.instabug.library.norlavo.monitoring.r_2 (in no file) is in:
                JSONObject data = (JSONObject)this.payload;
                com.instabug.library.norlavo.monitoring.r_2 analytics;
                if (data != null) {
                    Object result;
                    try {
                        JSONObject sessionIdJson;
                        if (data.has("session_id")) {
                            sessionIdJson = data;
                        } else {
                            sessionIdJson = null;
                        }
                        int index = 0;
                        String sessionId;
                        com.instabug.library.norlavo.monitoring.r_2 monitoringData;
                        // Without session_id no record is created, so all later counters are read
                        // but discarded and the result is null.
                        if (sessionIdJson != null && (sessionId = sessionIdJson.optString("session_id")) != null) {
                            monitoringData = new com.instabug.library.norlavo.monitoring.r_2(sessionId, false, 4094);
                        } else {
                            monitoringData = null;
                        }
                        JSONObject logsCountJson;
                        if (data.has("ibg_logs_count")) {
                            logsCountJson = data;
                        } else {
                            logsCountJson = null;
                        }
                        if (logsCountJson != null) {
                            // optLong returns 0 for a value that is present but not numeric.
                            long count = logsCountJson.optLong("ibg_logs_count");
                            if (monitoringData != null) {
                                monitoringData.b = count;
                            }
                        }
                        JSONObject networkLogsJson;
                        if (data.has("network_logs_count")) {
                            networkLogsJson = data;
                        } else {
                            networkLogsJson = null;
                        }
                        if (networkLogsJson != null) {
                            long count = networkLogsJson.optLong("network_logs_count");
                            if (monitoringData != null) {
                                monitoringData.c = count;
                            }
                        }
                        JSONObject userStepsJson;
                        if (data.has("user_steps_count")) {
                            userStepsJson = data;
                        } else {
                            userStepsJson = null;
                        }
                        if (userStepsJson != null) {
                            long count = userStepsJson.optLong("user_steps_count");
                            if (monitoringData != null) {
                                monitoringData.d = count;
                            }
                        }
                        JSONObject screenshotsMetadataJson;
                        if (data.has("screenshots_metadata_count")) {
                            screenshotsMetadataJson = data;
                        } else {
                            screenshotsMetadataJson = null;
                        }
                        if (screenshotsMetadataJson != null) {
                            long count = screenshotsMetadataJson.optLong("screenshots_metadata_count");
                            if (monitoringData != null) {
                                monitoringData.e = count;
                            }
                        }
                        JSONObject screenshotsJson;
                        if (data.has("screenshots_count")) {
                            screenshotsJson = data;
                        } else {
                            screenshotsJson = null;
                        }
                        if (screenshotsJson != null) {
                            long count = screenshotsJson.optLong("screenshots_count");
                            if (monitoringData != null) {
                                monitoringData.f = count;
                            }
                        }
                        JSONObject samplingDropsJson;
                        if (data.has("sampling_drops")) {
                            samplingDropsJson = data;
                        } else {
                            samplingDropsJson = null;
                        }
                        if (samplingDropsJson != null) {
                            long count = samplingDropsJson.optLong("sampling_drops");
                            if (monitoringData != null) {
                                monitoringData.g = count;
                            }
                        }
                        JSONObject sessionDropsJson;
                        if (data.has("session_storage_violation_drops")) {
                            sessionDropsJson = data;
                        } else {
                            sessionDropsJson = null;
                        }
                        if (sessionDropsJson != null) {
                            long count = sessionDropsJson.optLong("session_storage_violation_drops");
                            if (monitoringData != null) {
                                monitoringData.h = count;
                            }
                        }
                        JSONObject screenshotDropsJson;
                        if (data.has("screenshots_storage_violation_drops")) {
                            screenshotDropsJson = data;
                        } else {
                            screenshotDropsJson = null;
                        }
                        if (screenshotDropsJson != null) {
                            long count = screenshotDropsJson.optLong("screenshots_storage_violation_drops");
                            if (monitoringData != null) {
                                monitoringData.i = count;
                            }
                        }
                        JSONObject aggregateJson;
                        if (data.has("aggregate_storage_violation")) {
                            aggregateJson = data;
                        } else {
                            aggregateJson = null;
                        }
                        if (aggregateJson != null) {
                            boolean violated = aggregateJson.optBoolean("aggregate_storage_violation");
                            if (monitoringData != null) {
                                monitoringData.j = violated;
                            }
                        }
                        // Error strings are deduplicated through a set before being merged into
                        // any existing error set on the record.
                        JSONArray errors = data.optJSONArray("errors");
                        if (errors != null) {
                            SetBuilder setBuilder = new SetBuilder<>();
                            int length = errors.length();
                            for (; index < length; index++) {
                                // getString throws for a non-string element; the catch below turns
                                // that into a null return rather than an exception.
                                setBuilder.add(errors.getString(index));
                            }
                            Set errorSet = CollectionsKt.toMutableSet(setBuilder.build());
                            if (monitoringData != null) {
                                Set existing = monitoringData.k;
                                if (existing != null) {
                                    existing.addAll(errorSet);
                                }
                            }
                        }
                        // data is reused here as a flag: it is nulled when sdk_sampled is absent,
                        // so the field is only set when the key exists.
                        if (!data.has("sdk_sampled")) {
                            data = null;
                        }
                        if (data != null) {
                            boolean sampled = data.optBoolean("sdk_sampled");
                            if (monitoringData != null) {
                                monitoringData.l = sampled;
                            }
                        }
                        result = Result.constructor_impl(monitoringData);
                    } catch (Throwable error) {
                        result = Result.constructor_impl(kotlin.ResultKt.createFailure(error));
                    }
                    // Any parse failure is swallowed and reported as null, the same as a missing
                    // session_id.
                    analytics = (com.instabug.library.norlavo.monitoring.r_2) (Result.isFailure_impl(result) ? null : result);
                } else {
                    analytics = null;
                }
                return analytics;
                */
                return null;
        }
    }

    /**
     * Resolves the IP of the device to get the country information
     */
    /* held back until the surveys' service and requests (camera.SurveysService, network.{ApiRequest,RequestBuilder}, in no file) are in:
    public final void fetchCountryFromIp() {
        // The client is created lazily and shared; this check is not synchronized.
        if (SurveysService.instance == null) {
            SurveysService.instance = new SurveysService(1);
        }

        SurveysService client = SurveysService.instance;
        com.instabug.bug.i_2 stub = new com.instabug.bug.i_2(this, 19);
        client.getClass();
        com.instabug.library.util.h_2.e("IBG-Surveys", "Resolving the IP to get country information");
        RequestBuilder builder = new RequestBuilder();
        builder.method = "GET";
        builder.endpoint = "/resolve_ip";
        ApiRequest request = builder.build();
        ConfigPair pair = new ConfigPair(client, stub, 16);
        // The request is queued under the "SURVEYS" key; the result arrives through the callback
        // wrapped in pair, not as a return value.
        client.networkManager.doRequest("SURVEYS", 1, request, pair);
    }
    */

    public final boolean isFeatureEnabled() {
        // payload must be an AsyncLoader whose result is a Boolean; a null result throws on
        // unboxing.
        return (Boolean)((AsyncLoader)this.payload).resolve(null);
    }

    /**
     * Returns false without launching when the request fails validation; any exception thrown
     * while building the URL propagates unchecked through rethrowUnchecked instead of being caught
     * here.
     */
    /* held back until the custom tab launcher (browser.CustomTabLauncherBuilder, app.handler.CustomTabLauncher,
       com.tiktok.open.sdk.auth.utils.a, com.facebook.appevents.internal.c_2, in no file) is in; stubs/.../AuthApi opens the page:
    public final boolean launchAuthorization(AuthRequest authRequest) {
        try {
            boolean valid = authRequest.validate();

            CustomTabLauncherBuilder launcherBuilder;
            CustomTabLauncher launcher;
            Uri.Builder builder;
            String[] hexFormat;
            Context activity;
            if (!valid) {
                return false;
            } else {
                launcherBuilder = new CustomTabLauncherBuilder();
                launcher = launcherBuilder.build();
                activity = (Activity)this.payload;
                String packageName = activity.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "activity.packageName");
                Intrinsics.checkNotNullParameter(activity, "context");
                builder = (new Uri.Builder())
                        .scheme("https")
                        .authority("www.tiktok.com")
                        .path("/v2/auth/authorize")
                        .appendQueryParameter("response_type", "code")
                        .appendQueryParameter("sdk_name", "tiktok_sdk_auth")
                        .appendQueryParameter("device_platform", "android");
                // The app_identity parameter is the SHA-256 digest of the UTF-8 package name,
                // rendered as two lowercase hex characters per byte, so a 32-byte digest yields a
                // 64-character string.
                MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
                byte[] packageBytes = packageName.getBytes(kotlin.text.Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(packageBytes, "this as java.lang.String).getBytes(charset)");
                byte[] digest = sha256.digest(packageBytes);
                Intrinsics.checkNotNullExpressionValue(digest, "getInstance(\"SHA-256\")\n                    .digest(packageName.toByteArray())");
                String packageNameHash = "";
                int length = digest.length;

                for (int i = 0; i < length; ++i) {
                    byte b = digest[i];
                    // "%02x" pads single-digit values, so byte 0x0a becomes "0a" rather than "a"
                    // and every byte contributes exactly two characters.
                    hexFormat = new String[]{"%02x"};
                    String hex = String.format(hexFormat[0], Arrays.copyOf(new Object[]{b}, 1));
                    Intrinsics.checkNotNullExpressionValue(hex, "format(this, *args)");
                    packageNameHash = Intrinsics.stringPlus(packageNameHash, hex);
                }

                builder = builder.appendQueryParameter("app_identity", packageNameHash);
                PackageManager manager = activity.getPackageManager();
                ArrayList certsList;
                // On API 28 and later, signer data comes from SigningInfo; older releases only
                // expose PackageInfo.signatures, so both branches must stay.
                if (Build.VERSION.SDK_INT >= 28) {
                    SigningInfo signingInfo = manager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                    // With multiple signers the current APK content signers are reported; with a
                    // single signer the full signing-certificate history is reported instead.
                    if (signingInfo.hasMultipleSigners()) {
                        Signature[] contentSigners = signingInfo.getApkContentsSigners();
                        Intrinsics.checkNotNullExpressionValue(contentSigners, "sig.apkContentsSigners");
                        certsList = new ArrayList(contentSigners.length);
                        length = contentSigners.length;

                        for (int i = 0; i < length; ++i) {
                            Signature sig = contentSigners[i];
                            Intrinsics.checkNotNullExpressionValue(sig, "it");
                            certsList.add(com.facebook.appevents.internal.c_2.d(sig));
                        }
                    } else {
                        Signature[] certificateHistory = signingInfo.getSigningCertificateHistory();
                        Intrinsics.checkNotNullExpressionValue(certificateHistory, "sig.signingCertificateHistory");
                        certsList = new ArrayList(certificateHistory.length);
                        length = certificateHistory.length;

                        for (int i = 0; i < length; ++i) {
                            Signature sig = certificateHistory[i];
                            Intrinsics.checkNotNullExpressionValue(sig, "it");
                            certsList.add(com.facebook.appevents.internal.c_2.d(sig));
                        }
                    }
                } else {
                    Signature[] signatures = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
                    Intrinsics.checkNotNullExpressionValue(signatures, "sig");
                    certsList = new ArrayList(signatures.length);
                    length = signatures.length;

                    for (int i = 0; i < length; ++i) {
                        Signature sig = signatures[i];
                        Intrinsics.checkNotNullExpressionValue(sig, "it");
                        certsList.add(com.facebook.appevents.internal.c_2.d(sig));
                    }
                }

                // All certificate values are joined with "," into one query parameter, so the
                // order of certsList is the order sent.
                Uri.Builder certBuilder = builder.appendQueryParameter("certificate", CollectionsKt.joinToString((Iterable)certsList, ",", "", "", -1, "...", null));
                certBuilder.appendQueryParameter("redirect_uri", authRequest.getRedirectUri());
                builder.appendQueryParameter("client_key", authRequest.getClientKey());
                String value = authRequest.getState();
                // state and lang are optional and are appended only when non-null; the other
                // parameters are always appended.
                if (value != null) {
                    builder.appendQueryParameter("state", value);
                }

                builder.appendQueryParameter("scope", authRequest.getScope());
                // Only the derived code challenge goes into the URL; the raw code verifier is
                // never appended.
                builder.appendQueryParameter("code_challenge", com.tiktok.open.sdk.auth.utils.a.a(authRequest.getCodeVerifier()));
                value = authRequest.getLanguage();
                if (value != null) {
                    builder.appendQueryParameter("lang", value);
                }

                // The built URI is turned into a string and parsed again before being handed to
                // the launcher.
                value = builder.build().toString();
                Intrinsics.checkNotNullExpressionValue(value, "builder.build().toString()");
                launcher.launchUrl((Context)activity, Uri.parse(value));
                return true;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    */

    /**
     * Mode 2 only logs the failure; every other mode needs a DatabaseHelper payload and passes the
     * throwable on to a task run there.
     */
    public final void handleSyncFailure(Throwable throwable) {
        switch (mode) {
            case 2:
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                com.instabug.library.util.h_2.h("IBG-Core", "Something went wrong while syncing Diagnostics", throwable);
                break;
            default:
                /* held back until the diagnostics' sync failure task (datahub.e_2 kind 27, in no file) is in:
                ((DatabaseHelper)payload).execute(new com.instabug.library.datahub.e_2(27, this, throwable));
                */
                return;
        }
    }

    /**
     * Mode 5 appends each object to the array, so repeated calls accumulate; other modes keep only
     * the last object.
     */
    @Override
    public final void fromJson(JSONObject jsonObject) {
        switch (mode) {
            case 5:
                ((JSONArray)payload).put(jsonObject);
                break;
            default:
                this.payload = jsonObject;
        }
    }

    /* held back until R8's connection pool okhttp3.internal.connection.l_2 and concurrent.TaskScheduler (in no file) are in:
    public DynamicTask(okhttp3.internal.connection.l_2 pool) {
        mode = 16;
        payload = pool;
    }
    */

    /**
     * The mode picks the initial payload. Mode 9 leaves payload null, and any mode not listed gets
     * an empty HashSet.
     */
    public DynamicTask(int mode) {
        this.mode = mode;
        switch (mode) {
            /* held back until okhttp3.internal.connection.l_2 and concurrent.TaskScheduler are in:
            case 16:
                payload = new okhttp3.internal.connection.l_2(TaskScheduler.DEFAULT, TimeUnit.MINUTES);
                break;
            */
            case 17:
                payload = LogFactory.getLog(DynamicTask.class);
                break;
            case 14:
                payload = null;
                this.mode = 14;
                break;
            case 5:
                payload = new JSONArray();
                break;
            case 9:
                break;
            case 8:
                payload = new Uri.Builder();
                break;
            default:
                payload = new HashSet();
        }
    }

    public DynamicTask(Activity activity) {
        mode = 13;
        Intrinsics.checkNotNullParameter(activity, "activity");
        payload = activity;
    }

    /**
     * The pool is created before the timeUnit check runs, because the delegating constructor call
     * must come first.
     */
    /* held back until okhttp3.internal.connection.l_2 is in:
    public DynamicTask(TimeUnit timeUnit) {
        this(new okhttp3.internal.connection.l_2(TaskScheduler.DEFAULT, timeUnit));
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
    }
    */

    /**
     * The context is held weakly so this task does not keep it alive.
     */
    public DynamicTask(Context context) {
        mode = 3;
        payload = new WeakReference(context);
    }

    /* held back until delegates.TaskDelegate (in no file) is in:
    public DynamicTask(TaskDelegate delegate) {
        mode = 18;
        payload = delegate;
    }
    */

    public DynamicTask(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without a throws clause. The method
        // never returns normally; its return type only allows callers to write "throw
        // rethrowUnchecked(...)".
        throw (T) thrown;
    }
}
