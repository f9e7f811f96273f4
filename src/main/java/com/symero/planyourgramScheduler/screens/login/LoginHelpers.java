/*
 * Collects stateless static helpers that do not depend on each other and can be called in any
 * order. Some are factories (a coroutine job, a TLS context, a view model, an overlay list) and
 * the rest are small conversions. Failures surface as unchecked exceptions: checked ones are
 * either wrapped or rethrown unchanged.
 */
package com.symero.planyourgramScheduler.screens.login;

import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.panels.item.OverlayItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

import org.apache.http.ssl.SSLInitializationException;
import kotlin.jvm.internal.Intrinsics;

public abstract class LoginHelpers {

    /**
     * Returns a new, active CompletableJob with no parent, so cancelling it affects only it and
     * its own children.
     */
    public static CompletableJob createCoroutineScope() {
        return JobKt.Job(null);
    }

    public static SSLContext createDefaultSslContext() {
        try {
            // Passing null for key managers, trust managers and the random source makes init use
            // the platform defaults. Both checked exceptions are wrapped in the unchecked
            // SSLInitializationException, keeping the cause.
            SSLContext sslcontext = SSLContext.getInstance("TLS");
            sslcontext.init(null, null, null);
            return sslcontext;
        } catch (NoSuchAlgorithmException ex) {
            throw new SSLInitializationException(ex.getMessage(), ex);
        } catch (KeyManagementException ex2) {
            throw new SSLInitializationException(ex2.getMessage(), ex2);
        }
    }

    /**
     * Calls the class's no-argument constructor of any visibility and casts the result to
     * ViewModel. A missing constructor, an abstract class or an inaccessible constructor becomes a
     * RuntimeException naming the class. The outer catch passes every throwable up unchanged
     * through rethrow, including an InvocationTargetException from the constructor.
     */
    public static ViewModel createViewModel(Class modelClass) {
        try {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            try {
                Object newInstance = modelClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                Intrinsics.checkNotNullExpressionValue(newInstance, "{\n            modelClass\u2026).newInstance()\n        }");
                return (ViewModel) newInstance;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e2) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e2);
            } catch (IllegalAccessException e3) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e3);
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Looks the class up by name through its own loader with initialisation requested, which runs
     * its static initialisers if they have not run yet. A ClassNotFoundException is ignored.
     */
    public static void initClass(Class clazz) {
        try {
            Class.forName(clazz.getName(), true, clazz.getClassLoader());
        } catch (ClassNotFoundException e) {
        }
    }

    /**
     * Builds the overlay choices in insertion order, each pairing a string id with a label
     * resource and a thumbnail. The "none" entry comes first and reuses a filter preview photo as
     * its thumbnail.
     */
    public static DataSourceIdItemList<OverlayItem> createOverlayItems() {
        DataSourceIdItemList<OverlayItem> dataSourceIdItemList = new DataSourceIdItemList<>();
        dataSourceIdItemList.add(new OverlayItem("imgly_overlay_none", R.string.pesdk_overlay_asset_none,
                ImageSource.create(R.drawable.imgly_filter_preview_photo)));
        dataSourceIdItemList.add(new OverlayItem("imgly_overlay_golden", R.string.pesdk_overlay_asset_golden,
                ImageSource.create(R.drawable.imgly_overlay_golden_thumb)));
        dataSourceIdItemList
                .add(new OverlayItem("imgly_overlay_lightleak1", R.string.pesdk_overlay_asset_lightleak1,
                        ImageSource.create(R.drawable.imgly_overlay_lightleak1_thumb)));
        dataSourceIdItemList.add(new OverlayItem("imgly_overlay_rain", R.string.pesdk_overlay_asset_rain,
                ImageSource.create(R.drawable.imgly_overlay_rain_thumb)));
        dataSourceIdItemList.add(new OverlayItem("imgly_overlay_mosaic", R.string.pesdk_overlay_asset_mosaic,
                ImageSource.create(R.drawable.imgly_overlay_mosaic_thumb)));
        dataSourceIdItemList.add(new OverlayItem("imgly_overlay_paper", R.string.pesdk_overlay_asset_paper,
                ImageSource.create(R.drawable.imgly_overlay_paper_thumb)));
        dataSourceIdItemList.add(new OverlayItem("imgly_overlay_vintage", R.string.pesdk_overlay_asset_vintage,
                ImageSource.create(R.drawable.imgly_overlay_vintage_thumb)));
        return dataSourceIdItemList;
    }

    /**
     * Narrows with a range check instead of silently truncating: 2147483647L returns 2147483647,
     * while 2147483648L or -2147483649L throws a RuntimeException that includes the value.
     */
    public static int longToInt(long l) {
        if (l > 2147483647L || l < -2147483648L) {
            throw new RuntimeException("A cast to int has gone wrong. Please contact the mp4parser discussion group (" + l + ")");
        }
        return (int) l;
    }

    /**
     * Copies only entries whose key and value are both non-null, because ConcurrentHashMap rejects
     * nulls; e.g. {a=1, b=null} becomes {a=1}. A null map gives null, not an empty map.
     */
    public static ConcurrentHashMap toConcurrentMap(Map map) {
        if (map != null) {
            ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (!(entry.getKey() == null || entry.getValue() == null)) {
                    concurrentHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            return concurrentHashMap;
        }
        return null;
    }

    /**
     * Codes 1 to 9 map to fixed names, e.g. 3 gives "Number"; 0, negatives and anything above 9
     * give "Invalid".
     */
    public static String getInputTypeName(int i) {
        return (i == 1) ? "Text" : (i == 2) ? "Ascii" : (i == 3) ? "Number" : (i == 4) ? "Phone" : (i == 5) ? "Uri" : (i == 6) ? "Email" : (i == 7) ? "Password" : (i == 8) ? "NumberPassword" : (i == 9) ? "Decimal" : "Invalid";
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception leaves without a throws
        // clause. The RuntimeException return type lets callers write throw rethrow(e) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
