package com.instabug.fatalhangs.configuration;

import com.instabug.library.visualusersteps.VisualUserStepsListener;

/**
 * The fatal hangs settings: their report type, the fatal hangs and repro steps switches, and whether
 * repro steps are available and active; implementers also get the visual user steps callbacks.
 */
public interface FatalHangsConfiguration extends VisualUserStepsListener {
    int getReportType();

    void setReproStepsEnabled(boolean value);

    boolean isReproStepsEnabled();

    void setFatalHangsEnabled(boolean value);

    boolean isFatalHangsEnabled();

    boolean isReproAvailable();

    boolean isFatalHangsReproActive();

    boolean isReproStepsActive();
}
