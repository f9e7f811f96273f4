package clicks;

import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.appevents.suggestedevents.PredictionHistoryManager;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.facebook.internal.Utility;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The suggested events' check of a click against the prediction history (private in facebook-core's click
 * listener): a view whose event was predicted before is not predicted again, and that event, unless it is "other",
 * is logged once more.
 */
public final class ClickFilter {

    public static boolean shouldSkipClick(String pathId, String buttonText) {
        final String queriedEvent = PredictionHistoryManager.queryEvent(pathId);
        if (queriedEvent == null) {
            return false;
        }
        if (!ViewOnClickListener.OTHER_EVENT.equals(queriedEvent)) {
            Utility.runOnNonUiThread(() -> processPredictedResult(queriedEvent, buttonText, new float[0]));
        }
        return true;
    }

    /**
     * A production event is logged as a suggested event; an eligible one is sent to the app's suggested events.
     */
    public static void processPredictedResult(String predictedEvent, String buttonText, float[] dense) {
        if (SuggestedEventsManager.isProductionEvents$facebook_core_release(predictedEvent)) {
            new InternalAppEventsLogger(FacebookSdk.getApplicationContext()).logEventFromSE(predictedEvent, buttonText);
        } else if (SuggestedEventsManager.isEligibleEvents$facebook_core_release(predictedEvent)) {
            sendPredictedResult(predictedEvent, buttonText, dense);
        }
    }

    private static void sendPredictedResult(String predictedEvent, String buttonText, float[] dense) {
        Bundle params = new Bundle();
        try {
            params.putString("event_name", predictedEvent);
            JSONObject metadata = new JSONObject();
            StringBuilder denseText = new StringBuilder();
            for (float value : dense) {
                if (denseText.length() > 0) {
                    denseText.append(',');
                }
                denseText.append(value);
            }
            metadata.put("dense", denseText.toString());
            metadata.put("button_text", buttonText);
            params.putString("metadata", metadata.toString());
            GraphRequest request = GraphRequest.newPostRequest(null,
                    String.format(Locale.US, "%s/suggested_events", FacebookSdk.getApplicationId()), null, null);
            request.setParameters(params);
            request.executeAndWait();
        } catch (JSONException ignored) {
        }
    }
}
