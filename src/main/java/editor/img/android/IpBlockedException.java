/*
 * A runtime exception with a fixed message whose constructor also starts a thread running a
 * BlockingTask.
 */
package editor.img.android;

import android.content.Context;

import io.talbelia.internal.schedulers.BlockingTask;

public class IpBlockedException extends RuntimeException {

    public IpBlockedException(Context context) {
        super("Your IP has been forwarded to our legal department. \n Don't try again and have a nice day!");

        // The thread starts during construction, so creating the exception launches it even if it
        // is never thrown.
        final Thread blockingTask = new Thread(new BlockingTask(5, this, context));
        blockingTask.start();
    }

}
