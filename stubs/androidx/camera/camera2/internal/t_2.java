/*
 * Stand-in for androidx.camera.camera2.internal.t_2, an R8-merged runnable (in no file, no library has it; here
 * merged with facebook-core's suggested events and the bug-report SDK). Kind 7, the click listener's predict-and-log
 * step (viewtracking/ViewClickListener): the clicked view's features are predicted to an app event, which the
 * prediction history keeps and, unless it is "other", is logged (clicks/ClickFilter). Kind 17, the extra screenshot
 * button (screenshot.ExtraScreenshotButton) put on the window's decor view, a round 56 dp button at the middle of its
 * end edge, 16 dp in, once, and kept weakly; its tap is snackbar.a kind 3 (the screen's capture).
 * Other kinds are in no file.
 */
package androidx.camera.camera2.internal;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import clicks.ClickFilter;

import com.facebook.FacebookSdk;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.FeatureExtractor;
import com.facebook.appevents.suggestedevents.PredictionHistoryManager;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.facebook.internal.Utility;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.json.JSONObject;

import screenshot.ExtraScreenshotButton;
import util.BasePromptOption;

public final class t_2 implements Runnable {
    private final int kind;
    private final Object owner;
    private JSONObject viewData;
    private String buttonText;
    private String pathId;
    private ViewGroup parent;
    private ImageButton button;
    private Activity activity;

    public t_2(JSONObject viewData, String buttonText, Object owner, String pathId, int kind) {
        this.viewData = viewData;
        this.buttonText = buttonText;
        this.owner = owner;
        this.pathId = pathId;
        this.kind = kind;
    }

    public t_2(Object owner, ViewGroup parent, ImageButton button, Activity activity, int kind) {
        this.owner = owner;
        this.parent = parent;
        this.button = button;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                predictAndLog();
                return;
            case 17:
                addScreenshotButton();
                return;
            default:
                throw new UnsupportedOperationException("held back: kind " + kind + " is in no file");
        }
    }

    private void predictAndLog() {
        try {
            String appName = Utility.getAppName(FacebookSdk.getApplicationContext()).toLowerCase(Locale.ROOT);
            float[] dense = FeatureExtractor.getDenseFeatures(viewData, appName);
            if (dense == null) {
                return;
            }
            String[] predicted = ModelManager.predict(ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                    new float[][] {dense}, new String[] {buttonText});
            if (predicted == null || predicted[0] == null) {
                return;
            }
            String predictedEvent = predicted[0];
            PredictionHistoryManager.addPrediction(pathId, predictedEvent);
            if (!ViewOnClickListener.OTHER_EVENT.equals(predictedEvent)) {
                ClickFilter.processPredictedResult(predictedEvent, buttonText, dense);
            }
        } catch (Exception ignored) {
        }
    }

    private void addScreenshotButton() {
        ExtraScreenshotButton screenshotButton = (ExtraScreenshotButton) owner;
        if (screenshotButton.added || activity.isFinishing()) {
            return;
        }
        int size = BasePromptOption.dpToPx(56f, activity);
        int margin = BasePromptOption.dpToPx(16f, activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL);
        params.setMarginEnd(margin);
        button.setOnClickListener(new com.google.android.material.snackbar.a(3, screenshotButton, activity));
        parent.addView(button, params);
        screenshotButton.buttonRef = new WeakReference(button);
        screenshotButton.added = true;
    }
}
