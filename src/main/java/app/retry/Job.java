/*
 * Wraps a Task with the retry schedule that Worker updates before it re-queues the job.
 */
package app.retry;

import androidx.annotation.NonNull;

import logging.ErrorLogger;

/** Jobを表す. 実行可能なもののうち、Task.typeが1,2 > 3 > 4 の順に優先して実行される */
public final class Job {
    @NonNull
    public final Task task;
    @NonNull
    public final ErrorLogger logger;

    // リトライ時の実行時刻を計算（60s * 2^n後に実行）するため
    public long nextRunTime;
    /**
     * Counts the retries already scheduled; Worker stops retrying once this reaches 3.
     */
    public int retryCount;

    public Job(@NonNull Task task, @NonNull ErrorLogger errorLogger) {
        this.task = task;
        this.logger = errorLogger;
        this.nextRunTime = 0;
        this.retryCount = 0;
    }
}
