package ad.actions;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

import core.AdError;
import core.AdErrorCode;

/**
 * Reposts itself on controller.handler every 200 ms while the app's process is foreground, and calls
 * controller.onBackground() once it is not.
 */
public final class ForegroundChecker implements Runnable {
  public final com.elvovia.ad.AdController controller;
  public int runCount;

  public ForegroundChecker(com.elvovia.ad.AdController controller) {
    this.controller = controller;
    this.runCount = 0;
  }

  @Override
  public void run() {
    // The same instance is reposted, so the count persists across retries. Counts 0 to 25 proceed,
    // allowing at most 26 checks over about 5 s (25 × 200 ms).
    if (this.runCount++ > 25) {
      // Give up after too many retries.
      return;
    }

    com.elvovia.ad.AdController controller = this.controller;

    boolean isActivityForeground = false;
    Context context = controller.context;
    // A missing ActivityManager or process list counts as not foreground, so onBackground() runs at once.
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (am != null) {
      List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
      if (procList != null) {
        String pkgName = context.getPackageName();

        for (ActivityManager.RunningAppProcessInfo process : procList) {
          if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
              && process.processName.equals(pkgName)) {
            isActivityForeground = true;
            break;
          }
        }
      }
    }
    if (!isActivityForeground) {
      try {
        controller.onBackground();
      } catch (Exception e) {
        AdError adError =
            new AdError(
                AdErrorCode.BACKGROUND_TRANSITION_FAILED,
                null,
                e,
                null);
        // A failed transition is reported with the current state and is not retried.
        controller.handleError(controller.getPositionMs(), adError);
      }
    } else {
      // Retry after 200msec.
      controller.handler.postDelayed(this, 200);
    }
  }
}
