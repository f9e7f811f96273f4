/*
 * Holds a ProcessorFactory and an eleven-slot array whose slots all start out pointing to one
 * ZeroTimeCapture object.
 */
package pipeline;

import androidx.camera.core.impl.utils.q_2;

import app.apm.ZeroTimeCapture;

import java.util.Arrays;

public final class ProcessorPipeline {
    /**
     * A change made through one slot's object shows in every slot until that slot is reassigned.
     */
    public final q_2[] buffers = new q_2[11];
    public final ProcessorFactory processor;
    public ProcessorPipeline(ProcessorFactory processor) {

        this.processor = processor;
        // every slot shares one instance
        Arrays.fill(buffers, new ZeroTimeCapture());
    }
}
