/*
 * Runs queued jobs from a shared TaskStore on its own HandlerThread and retries failures with
 * doubling delays. processQueue repeatedly takes the highest-priority due job under the store lock
 * and executes it outside the lock. On a false result it re-queues the job with a later run time.
 * When jobs remain but none is due, it posts a WakeupTask to the handler for the earliest run
 * time, using nextWakeup to skip posting when an earlier wakeup is already pending.
 */
package app.retry;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.actions.ErrorReporter;

import core.TaskOwner;

import logging.ErrorLogger;

import timing.TimeProvider;

public final class Worker {
    @NonNull
    public final HandlerThread thread;
    @NonNull
    public final ErrorLogger logger;
    @NonNull
    public final TimeProvider clock;
    @NonNull
    public final TaskStore store;
    /**
     * Time of the earliest WakeupTask already posted, or null when none is pending; the store lock
     * does not guard it.
     */
    @Nullable
    public Long nextWakeup;
    @NonNull
    public Handler handler;

    public Worker(
            int i,
            @NonNull TaskStore taskStore,
            @NonNull TimeProvider timeProvider,
            @NonNull ErrorLogger errorLogger) {
        // 引数に基づいてスレッドの名前を決定
        String name = Worker.class.getName() + ":" + i;
        this.store = taskStore;
        this.clock = timeProvider;
        this.logger = errorLogger;
        // The thread must be started before getLooper(), which returns null for a thread that is
        // not running, so that the handler can be built on it.
        this.thread = new HandlerThread(name);
        // スレッドを開始する
        this.thread.start();
        // 作成したスレッドに紐づいたhandler
        this.handler = new Handler(thread.getLooper());
        // 次回wakeupタイミング
        this.nextWakeup = null;
    }

    /**
     * wakeupTriggered is true only from WakeupTask, whose post has fired, so the stale nextWakeup
     * is dropped before a new one is chosen.
     */
    public static void processQueue(final Worker worker, final boolean wakeupTriggered) {
        // 次回wakeupタイミングをクリアする
        if (wakeupTriggered) {
            worker.nextWakeup = null;
        }

        // while文を抜ける時に次に実行すべきJobのnextTime
        PollResult pollResult;
        long now;
        while (true) {
            // 現在時刻を取得する
            final TimeProvider timeProvider = worker.clock;
            timeProvider.getClass();
            now = timeProvider.now();

            // 実行すべきジョブがあるか？
            final TaskStore store = worker.store;
            synchronized (store.lock) {
                // With no jobs at all, the method returns without scheduling any wakeup.
                if (store.jobs.isEmpty()) {
                    pollResult = null;
                } else {
                    // jobsで実行可能なもの、優先度の高いものを探す
                    Job job = null;
                    for (Job elem : store.jobs) {
                        // Among due jobs, type 1 or 2 ranks 1, type 3 ranks 2, type 4 ranks 5 and
                        // any other type throws NullPointerException; a later job replaces the
                        // pick only with a strictly lower rank, so ties keep the earliest in list
                        // order.
                        if (elem.nextRunTime <= now) {
                            // まず実行可能なJobを1つ見つけ、jobに入れる
                            if (job == null) {
                                job = elem;
                                continue;
                            }

                            int elemTaskType;
                            if (elem.task.type == 1 || elem.task.type == 2) {
                                elemTaskType = 1;
                            } else if (elem.task.type == 3) {
                                elemTaskType = 2;
                            } else if (elem.task.type == 4) {
                                elemTaskType = 5;
                            } else {
                                throw null;
                            }

                            int jobTaskType;
                            if (job.task.type == 1 || job.task.type == 2) {
                                jobTaskType = 1;
                            } else if (job.task.type == 3) {
                                jobTaskType = 2;
                            } else if (job.task.type == 4) {
                                jobTaskType = 5;
                            } else {
                                throw null;
                            }

                            // 変換後の値が小さいほど優先順位が高い
                            if (elemTaskType < jobTaskType) {
                                job = elem;
                            }
                        }
                    }

                    if (job != null) {
                        // Removing the pick while still holding the lock means no other worker
                        // sharing the store can take the same job.
                        store.jobs.remove(job);
                    }

                    if (job != null) {
                        pollResult = new PollResult(job, 0);
                    } else {
                        // No job is due, so the earliest nextRunTime across the list becomes the
                        // wakeup time; for example run times 5000 and 3000 give 3000.
                        long min = store.jobs.get(0).nextRunTime;
                        for (Job elem : store.jobs) {
                            // 次回実行予定のため、実行可能にはなっていない
                            // 全Jobの次回実行時間を比較して最小のものを取得
                            min = Math.min(min, elem.nextRunTime);
                        }
                        pollResult = new PollResult(null, min);
                    }
                }
            }

            // スレッドに実行できるJobはなし
            if (pollResult == null) {
                worker.logger.getClass();
                worker.thread.getId();
                return;
            }

            // 実行すべきJobあり
            final Job job2 = pollResult.job;
            // A null job means jobs exist but none is due, so the loop ends and a wakeup is
            // scheduled.
            if (job2 == null) {
                break;
            }

            // taskを実行する
            worker.thread.getId();
            job2.logger.getClass();
            job2.task.toString();

            // taskを実行して、成功(1)・リトライ(2)・破棄(3)のいずれかを選ぶ
            int result = 3;
            outcome:
            {
                try {
                    // execute() runs outside the store lock, so other workers can poll while a
                    // request is in flight.
                    if (job2.task.execute()) {
                        // 成功を選ぶ
                        job2.logger.getClass();
                        job2.task.toString();
                        TaskOwner owner = job2.task.owner;
                        if (owner != null) {
                            synchronized (owner.lock) {
                                owner.inProgress = false;
                            }
                        }
                        result = 1;
                        break outcome;
                    }
                } catch (Exception e) {
                    job2.logger.getClass();
                    job2.task.toString();
                    job2.logger.getClass();
                    ErrorReporter.report(e);
                    TaskOwner owner = job2.task.owner;
                    if (owner != null) {
                        synchronized (owner.lock) {
                            owner.inProgress = false;
                        }
                    }
                    break outcome;
                }
                // A false result is retried while retryCount is below 3, so a task is executed at
                // most four times; the owner's inProgress stays set during retries.
                if (job2.retryCount < 3) {
                    // リトライを選ぶ
                    job2.logger.getClass();
                    job2.task.toString();
                    result = 2;
                } else {
                    job2.logger.getClass();
                    job2.task.toString();
                    TaskOwner owner = job2.task.owner;
                    if (owner != null) {
                        synchronized (owner.lock) {
                            owner.inProgress = false;
                        }
                    }
                }
            }

            if (result == 2) {
                // リトライ retryCount回目のn度目のリトライは、60s * 2^n（n=0, 1, 2,...）後に実行する
                job2.nextRunTime = now + (60000L << job2.retryCount);
                job2.retryCount++;

                // jobsリストにリトライするjobを追加する
                synchronized (store.lock) {
                    store.jobs.add(job2);
                }
            }
        }

        // 実行すべきJobはなし
        final long j = pollResult.nextTime;

        // for log
        worker.logger.getClass();
        worker.thread.getId();

        // 既存のwakeupタイミングがそれより早いか同じ場合は、そのまま待つ
        // スレッドをwakeupさせるタイミングをJobのwakeupタイミングに合わせる
        final Long nextWakeup = worker.nextWakeup;
        // A wakeup already posted at or before j will run in time, so no second post is made; for
        // example a pending 1000 and j of 1500 post nothing.
        if (nextWakeup != null && nextWakeup <= j) {
            // for log
            worker.logger.getClass();
            worker.thread.getId();
        } else {
            // for log
            worker.logger.getClass();
            worker.thread.getId();
            // The older, later post is not cancelled, so it still fires and drains the queue
            // again.
            worker.nextWakeup = j;
            // 現在時刻では実行できないので次回実行時刻にwakeupするようにスケジュールする
            worker.handler.postDelayed(new WakeupTask(worker), Math.max(j - now, 0));
        }
    }
}
