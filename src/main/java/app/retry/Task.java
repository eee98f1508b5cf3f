/*
 * Base for retryable jobs: a subclass implements execute, while type and the nullable owner are
 * fixed at construction and left public.
 */
package app.retry;

import androidx.annotation.Nullable;

import core.TaskOwner;

/** タスクを表す. 実行可能なタスクのうち、typeが1,2 > 3 > 4 の順に優先して実行される */
public abstract class Task {
    /**
     * Ranking two due jobs throws when either has a type outside 1 to 4.
     */
    public final int type;
    @Nullable
    public final TaskOwner owner;

    public Task(int type, @Nullable TaskOwner owner) {
        // Stored without a range check.
        this.type = type;
        this.owner = owner;
    }

    /**
     * true means done and false means retry. An exception discards the job.
     */
    public abstract boolean execute() throws Exception;
}
