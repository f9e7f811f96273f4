/*
 * Task that, when run, passes its stored level and message to MainViewModel.log.
 */
package app.task;

import app.jalmeria.MainViewModel;

public final class LogTask implements TaskRunnable {

    public final String message;
    public final int level;

    public LogTask(String message, int senverity) {
        this.message = message;
        this.level = senverity;
    }

    @Override
    public void run() {
        MainViewModel.log(level, message);
    }
}
