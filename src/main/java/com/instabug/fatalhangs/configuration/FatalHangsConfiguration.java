package com.instabug.fatalhangs.configuration;

import com.instabug.library.visualusersteps.VisualUserStepsListener;

/**
 * Adds no members; implementers get only the visual user steps callbacks.
 */
public interface FatalHangsConfiguration extends VisualUserStepsListener {
}
