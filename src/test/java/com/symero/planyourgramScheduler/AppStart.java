package com.symero.planyourgramScheduler;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Starts the app as the launcher would: the activity of the manifest's MAIN/LAUNCHER intent filter,
 * under the manifest's Application, with the backend stand-in running and the plann.server setting
 * pointing at it; follows the activities it opens until one stays.
 */
final class AppStart {
    private AppStart() {
    }

    /** The class name of the activity the manifest names under MAIN/LAUNCHER. */
    static String launcherActivity() throws Exception {
        Properties config = new Properties();
        try (InputStream in = AppStart.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        Element manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(config.getProperty("android_merged_manifest"))).getDocumentElement();
        String pkg = manifest.getAttribute("package");
        NodeList activities = manifest.getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            Element activity = (Element) activities.item(i);
            NodeList filters = activity.getElementsByTagName("intent-filter");
            for (int j = 0; j < filters.getLength(); j++) {
                String filter = xmlOf((Element) filters.item(j));
                if (filter.contains("android.intent.action.MAIN") && filter.contains("android.intent.category.LAUNCHER")) {
                    String name = activity.getAttribute("android:name");
                    return name.startsWith(".") ? pkg + name : name;
                }
            }
        }
        throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
    }

    /** Creates the manifest's content providers, as the device does before the app runs (Robolectric creates them only when resolved). */
    @SuppressWarnings("unchecked")
    static void startProviders() throws Exception {
        Properties config = new Properties();
        try (InputStream in = AppStart.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        NodeList providers = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(config.getProperty("android_merged_manifest"))).getElementsByTagName("provider");
        for (int i = 0; i < providers.getLength(); i++) {
            Element provider = (Element) providers.item(i);
            ProviderInfo info = new ProviderInfo();
            info.authority = provider.getAttribute("android:authorities");
            info.grantUriPermissions = "true".equals(provider.getAttribute("android:grantUriPermissions"));
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.getAttribute("android:name"))).create(info);
        }
    }

    private static String xmlOf(Element filter) {
        StringBuilder names = new StringBuilder();
        NodeList children = filter.getElementsByTagName("*");
        for (int i = 0; i < children.getLength(); i++) {
            names.append(((Element) children.item(i)).getAttribute("android:name")).append(' ');
        }
        return names.toString();
    }

    /** Starts the backend stand-in and points the app's base URLs at it. */
    static BackendStandIn startBackend() {
        BackendStandIn backend = BackendStandIn.start();
        System.setProperty("plann.server", backend.url());
        return backend;
    }

    /** Stops the backend stand-in and drops the setting that pointed at it. */
    static void stopBackend(BackendStandIn backend) {
        // Background work the test left running posts back to the main looper: it lands in this test, not in
        // the next test's start (where it would meet an application not yet made).
        drainMainLooper();
        backend.stop();
        try {
            drainMainLooper();
        } catch (RuntimeException failedOnTheStoppedBackend) {
            // what was still running when the backend stopped ends here
        }
        System.clearProperty("plann.server");
    }

    private static void drainMainLooper() {
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Launches the launcher activity and follows each activity it starts while it finishes itself;
     * returns the activity that stays on screen.
     */
    @SuppressWarnings("unchecked")
    static Activity launch() throws Exception {
        startProviders();
        String launcher = launcherActivity();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.symero.planyourgramScheduler", launcher);
        Activity activity = settle(Robolectric.buildActivity((Class<Activity>) Class.forName(launcher), intent).setup().get());
        Intent next;
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
            ComponentName component = next.getComponent();
            activity = settle(Robolectric.buildActivity((Class<Activity>) Class.forName(component.getClassName()), next).setup().get());
        }
        return activity;
    }

    /** Runs the main looper for up to a second, while background work (the view model's) posts back to it. */
    private static Activity settle(Activity activity) throws InterruptedException {
        for (int i = 0; i < 20 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Draws the activity's window into a PNG file. */
    static File screenshot(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The text of every shown text view of the window, in layout order. */
    static List<String> visibleText(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
