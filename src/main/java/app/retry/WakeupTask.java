/*
 * Posted by Worker as a delayed wakeup; it drains the queue after clearing the recorded wakeup
 * time.
 */
package app.retry;

/** Workerのキュー処理を再開するタスク */
public final class WakeupTask implements Runnable {
    public final Worker worker;

    public WakeupTask(Worker worker) {
        this.worker = worker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Worker.processQueue(this.worker, true);
    }
}
