/*
 * Stand-in for com.instabug.library.model.Report (in no file; R8 names it library.model.b_2 in the app's
 * S/InstabugReportHandler): what the app's report handler adds to a crash or hang report before it is kept
 * (tags, user data, user attributes), which InstabugUtils.applyReport puts into the report's state; Handler, the
 * app's handler as the SDK keeps it (SdkSettings.getReportHandler).
 */
package com.instabug.library.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Report {
    public final List<String> tags = new ArrayList<>();
    public final Map<String, String> userAttributes = new LinkedHashMap<>();
    public String userData;

    public interface Handler {
        void onReport(Report report);
    }
}
