/*
 * Holds the job list shared by every Worker in a pool; Worker reads and changes jobs only inside
 * blocks synchronized on lock.
 */
package app.retry;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/** タスクを格納するストア (アクセス時はlockで同期する) */
public final class TaskStore {
    @NonNull
    public final Object lock = new Object();
    // ストアされているタスクキュー
    @NonNull
    public final ArrayList<Job> jobs = new ArrayList<>();

    @NonNull
    public final logging.ErrorLogger logger;

    public TaskStore(@NonNull logging.ErrorLogger errorLogger) {
        this.logger = errorLogger;
    }
}
