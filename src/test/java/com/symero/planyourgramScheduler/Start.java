package com.symero.planyourgramScheduler;

import android.app.Activity;

import backend.BackendStandIn;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README, "Start"): runs the app in its host, writes target/start/screen.png and
 * prints the visible text of the screen. Its name is not a test class name: the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        BackendStandIn backend = AppStart.startBackend();
        try {
            Activity screen = AppStart.launch();
            File png = AppStart.screenshot(screen, new File("target/start/screen.png"));
            System.out.println("Screen: " + screen.getClass().getName() + " (application " + screen.getApplication().getClass().getName() + ")");
            System.out.println("Screenshot: " + png.getAbsolutePath());
            System.out.println("Visible text:");
            for (String text : AppStart.visibleText(screen)) {
                System.out.println("  " + text);
            }
        } finally {
            AppStart.stopBackend(backend);
        }
    }
}
