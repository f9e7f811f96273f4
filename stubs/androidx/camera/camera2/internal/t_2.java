/*
 * Stand-in for androidx.camera.camera2.internal.t_2, an R8-merged runnable (in no file, no library has it; here
 * merged with facebook-core's suggested events). Only kind 7, the click listener's predict-and-log step
 * (viewtracking/ViewClickListener): the clicked view's features are predicted to an app event, which the prediction
 * history keeps and, unless it is "other", is logged (clicks/ClickFilter). Other kinds are in no file.
 */
package androidx.camera.camera2.internal;

import clicks.ClickFilter;

import com.facebook.FacebookSdk;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.FeatureExtractor;
import com.facebook.appevents.suggestedevents.PredictionHistoryManager;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.facebook.internal.Utility;

import java.util.Locale;

import org.json.JSONObject;

public final class t_2 implements Runnable {
    private final int kind;
    private final JSONObject viewData;
    private final String buttonText;
    private final Object owner;
    private final String pathId;

    public t_2(JSONObject viewData, String buttonText, Object owner, String pathId, int kind) {
        this.viewData = viewData;
        this.buttonText = buttonText;
        this.owner = owner;
        this.pathId = pathId;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 7) {
            throw new UnsupportedOperationException("held back: kind " + kind + " is in no file");
        }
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
}
