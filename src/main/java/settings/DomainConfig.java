/*
 * Reads a raw JSON resource once, when the class loads, to pick up optional domain overrides for
 * the two public static fields. The Context comes from f_2.b(); the resource text is read line by
 * line, joined and parsed into a JSONObject. Then "instabug-domain" and "apm-domain" are each
 * taken only if the key exists and its value is not blank. In every other case, including no
 * Context, no resource or a read or parse error, the field is null.
 */
package settings;

import android.content.Context;
import android.content.res.Resources;

import com.instabug.library.R;
import com.instabug.library.f_2;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.io.TextStreamsKt;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class DomainConfig {
    /**
     * Shared instance; the class keeps no per-instance state, so all data is in the static fields.
     */
    public static final DomainConfig instance = new DomainConfig();
    /**
     * Null unless the config has a non-blank "instabug-domain" value.
     */
    public static final String instabugDomain;
    public static final String apmDomain;

    static {
        try {
            JSONObject config;
            String domain;
            Object parsed;
            String apm = null;
            try {
                // Without a Context, config stays null, so both domains end up null.
                Context context = f_2.b();
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        InputStream stream = resources.openRawResource(R.raw.instabug_config);
                        if (stream != null) {
                            Charset charset = Charset.forName("UTF-8");
                            // Lines are joined with an empty separator, so line breaks are
                            // dropped; the limit of -1 means the text is never truncated.
                            String text = CollectionsKt.joinToString(TextStreamsKt.readLines(new InputStreamReader(stream, charset)), "", "", "", -1, "...", null);
                            parsed = new JSONObject(text);
                        } else {
                            parsed = null;
                        }
                        config = (JSONObject) parsed;
                    } else {
                        config = null;
                    }
                } else {
                    config = null;
                }
            } catch (Throwable error) {
                // Any error while opening, reading or parsing becomes a Result.Failure, which is
                // then replaced by null, so config is null and both domains fall back to null.
                Object failure = ResultKt.createFailure(error);
                if (failure instanceof Result.Failure) {
                    failure = null;
                }
                config = (JSONObject) failure;
            }
            if (config != null) {
                // Checking has() first keeps getString from throwing for a missing key.
                JSONObject domainConfig = !config.has("instabug-domain") ? null : config;
                if (domainConfig != null) {
                    String value = domainConfig.getString("instabug-domain");
                    // A blank value such as "   " counts as absent, so the domain stays null.
                    if (value != null && !StringsKt.isBlank(value)) {
                        domain = value;
                    } else {
                        domain = null;
                    }
                } else {
                    domain = null;
                }
            } else {
                domain = null;
            }
            if (domain != null) {
                instabugDomain = domain;
            } else {
                instabugDomain = null;
            }
            if (config != null) {
                JSONObject apmConfig = !config.has("apm-domain") ? null : config;
                if (apmConfig != null) {
                    String apmValue = apmConfig.getString("apm-domain");
                    if (apmValue != null && !StringsKt.isBlank(apmValue)) {
                        apm = apmValue;
                    }
                }
            }
            if (apm != null) {
                apmDomain = apm;
            } else {
                apmDomain = null;
            }
        } catch (Throwable thrown) {
            // Anything thrown after the guarded read, such as a JSONException from getString, is
            // rethrown unchanged and fails class initialization.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The method never returns; the RuntimeException return type only lets the call site write
        // throw.
        throw (T) thrown;
    }
}
