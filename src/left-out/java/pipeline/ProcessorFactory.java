package pipeline;

import androidx.camera.core.impl.utils.q_2;

import processing.Processor;

/**
 * Builds a Processor from a batch of buffers.
 */
public interface ProcessorFactory {
    Processor process(q_2[] batch);
}
