package editor.img.android;

import android.content.Context;

import io.talbelia.internal.schedulers.x_2;

public class IpBlockedException extends RuntimeException {

    public IpBlockedException(Context context) {
        super("Your IP has been forwarded to our legal department. \n Don't try again and have a nice day!");

        final Thread blockingTask = new Thread(new x_2(5, this, context));
        blockingTask.start();
    }

}
