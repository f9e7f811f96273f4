package tasks;

/**
 * A setting the bug-report API applies: run() applies it (camera.FlashController's auto screen recording and
 * screenshot required settings).
 */
public interface ExecutableTask {
    void run();
}
