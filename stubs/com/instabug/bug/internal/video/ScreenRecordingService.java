/*
 * Stand-in for com.instabug.bug.internal.video.ScreenRecordingService (in no file): the bug-report SDK's screen
 * recording service, started (b) with the media projection's permission data. The recording itself (the SDK's
 * recording controller and muxer) is in no file, so the service ends as it starts.
 */
package com.instabug.bug.internal.video;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class ScreenRecordingService extends Service {
    public static void b(Context context, Intent intent) {
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
