/*
 * Mutable holder for one step of a report: text and JSON step data, a screenshot as Uri or Bitmap,
 * the anchor view with its crop and bounds rectangles, selection and expansion flags, and links to
 * a parent step and to child entries; state starts at 1.
 */
package app.support;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ReportDraft {
    public int state = 1;
    public final ArrayList children = new ArrayList<>();
    public String stepId;
    public String stepLabel;
    public JSONObject stepConfig;
    public String stepExtras;
    public JSONObject stepMessage;
    public Uri screenshotUri;
    public Bitmap screenshotBitmap;
    public View anchorView;
    public ReportDraft parentStep;
    public Rect cropRect;
    public Rect boundsRect;
    public boolean isSelected;
    public boolean isExpanded;
}
