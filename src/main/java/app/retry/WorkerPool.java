/*
 * Creates one TaskStore and n workers that all share it. Each worker starts its own named
 * HandlerThread during construction, and an n of 0 leaves the list empty.
 */
package app.retry;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/** N個のワーカーをプールする */
public final class WorkerPool {
    @NonNull
    public final TaskStore store;
    @NonNull
    public final ArrayList<Worker> workers;

    public WorkerPool(
            int n,
            @NonNull timing.TimeProvider timeProvider,
            @NonNull logging.ErrorLogger errorLogger) {
        this.store = new TaskStore(errorLogger);

        this.workers = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            this.workers.add(new Worker(i, this.store, timeProvider, errorLogger));
        }
    }
}
