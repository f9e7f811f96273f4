package com.instabug.library.util.threading;

/**
 * Lifecycle stages a task passes through after leaving the queue.
 */
enum TaskState {

    /**
     * The task has been taken from the waiting queue
     */
    DEQUEUED,


    /**
     * The task has finished with or without a result,
     * or externally cancelled
     */
    COMPLETED
}
