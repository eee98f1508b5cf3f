/*
 * Carries either a due job with nextTime 0, or no job with the earliest pending run time.
 */
package app.retry;

import androidx.annotation.Nullable;

/** スレッドが実行すべきJobが無かった場合、次回のwakeup時刻 or 実行可能なJobを返すためのデータクラス */
public final class PollResult {
    @Nullable
    public final Job job;
    public final long nextTime;

    public PollResult(@Nullable Job job, long nextTime) {
        this.job = job;
        this.nextTime = nextTime;
    }
}
