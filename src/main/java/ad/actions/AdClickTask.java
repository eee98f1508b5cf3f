/*
 * Handles an ad click according to the request settings' clickType. Type 1 opens the redirect
 * intent. Type 2 shows a dialog carrying the message when checkActivity reports an activity, and
 * otherwise opens the intent. Type 3 only queues a clicked tracking event for the worker pool.
 * Type 4 queues the same event, then opens appUrl as an intent URI and falls back to the redirect
 * intent. After the branch, even for a clickType outside 1 to 4, a SessionTask with 4 is posted to
 * the session handler; any exception instead goes to handleError with CLICK_FAILED.
 */
package ad.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.retry.DispatchTask;
import app.retry.Job;
import app.retry.ResourceCheckTask;
import app.retry.TaskStore;
import app.retry.Worker;
import app.retry.WorkerPool;
import core.AdError;
import core.AdErrorCode;
import core.AdPipeline;
import core.AdSession;
import core.SessionTask;
import lifecycle.ActivityCheck;
import logging.ErrorLogger;
import player.ClickDialogFragment;
import request.AdRequest;
import settings.AdSettings;
import events.TrackingEvent;

public final class AdClickTask implements Runnable {
    public final com.elvovia.ad.AdController adController;
    public final AdSession adSession;
    public final AdRequest adRequest;
    /**
     * positionMs and volume are fixed when the task is built, so the tracking event and any error
     * report use the values from click time, not from when run executes.
     */
    public final int positionMs;
    public final double volume;
    public final Intent intent;
    public final String message;

    public AdClickTask(com.elvovia.ad.AdController adController, AdSession adSession, AdRequest adRequest, int positionMs, double volume, Intent intent, String message) {
        this.adController = adController;
        this.adSession = adSession;
        this.adRequest = adRequest;
        this.positionMs = positionMs;
        this.volume = volume;
        this.intent = intent;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            // Settings are read when the task runs, so the click behaviour follows whatever the
            // request holds at that moment.
            AdSettings adSettings = this.adRequest.settings;
            int clickType = adSettings.clickType;
            if (clickType == 1) {
                this.adController.context.startActivity(this.intent);
            } else if (clickType == 2) {
                // Ask for confirmation in a dialog when an activity is available.
                ActivityCheck activityCheck = this.adController.checkActivity();
                if (activityCheck.hasActivity) {
                    // The cast relies on hasActivity meaning that context is an Activity; if it is
                    // not, the ClassCastException reaches the outer catch as CLICK_FAILED.
                    Activity activity = (Activity) activityCheck.context;
                    ClickDialogFragment dialog = new ClickDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString(ClickDialogFragment.ARG_MESSAGE, this.message);
                    dialog.setArguments(bundle);
                    // In this branch the redirect intent is not started here; the dialog only
                    // receives the message through its arguments.
                    dialog.show(activity.getFragmentManager(), "c4.k");
                } else {
                    this.adController.context.startActivity(this.intent);
                }
            } else if (clickType == 3) {
                AdPipeline pipeline = this.adSession.pipeline;
                // The event is stamped with the session clock's current time and marked clicked
                // before it is wrapped in a job.
                TrackingEvent event = new TrackingEvent(this.adSession.trackingTarget, 3, this.adSession.clock.now(), this.positionMs, this.volume);
                event.clicked = true;
                WorkerPool workerPool = pipeline.workerPool;
                Job job = new Job(new ResourceCheckTask(event, pipeline.urlBuilder, pipeline.httpClient), workerPool.store.logger);
                TaskStore store = workerPool.store;
                // The click event goes into the store, where the workers send and retry it, rather
                // than being sent directly.
                synchronized (store.lock) {
                    store.jobs.add(job);
                }
                // The posts happen after the synchronized add has finished, so the job is already
                // in store.jobs when any worker runs its DispatchTask.
                for (Worker worker : workerPool.workers) {
                    worker.handler.post(new DispatchTask(worker, 0));
                }
            } else if (clickType == 4) {
                String appUrl = adSettings.appUrl;
                // With no appUrl this behaves like type 1: the intent opens and no tracking event
                // is queued.
                if (appUrl == null) {
                    this.adController.context.startActivity(this.intent);
                } else {
                    // The event is queued before the app launch is tried, so the click is recorded
                    // even when parsing or starting appIntent fails.
                    AdPipeline pipeline = this.adSession.pipeline;
                    TrackingEvent event = new TrackingEvent(this.adSession.trackingTarget, 3, this.adSession.clock.now(), this.positionMs, this.volume);
                    event.clicked = true;
                    WorkerPool workerPool = pipeline.workerPool;
                    Job job = new Job(new ResourceCheckTask(event, pipeline.urlBuilder, pipeline.httpClient), workerPool.store.logger);
                    TaskStore store = workerPool.store;
                    synchronized (store.lock) {
                        store.jobs.add(job);
                    }
                    for (Worker worker : workerPool.workers) {
                        worker.handler.post(new DispatchTask(worker, 0));
                    }
                    try {
                        Intent appIntent = Intent.parseUri(appUrl, Intent.URI_INTENT_SCHEME);
                        // Clearing component and selector leaves resolution to the action, data
                        // and categories rather than any explicit target the URI named, and the
                        // browsable category limits matches to activities that accept it.
                        appIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                        appIntent.setComponent(null);
                        appIntent.setSelector(null);
                        this.adController.context.startActivity(appIntent);
                    } catch (Exception e) {
                        // The log line carries APP_URL_OPEN_FAILED, the URL and the full stack
                        // trace; the cause slot holds the literal text null.
                        String information = "failed to open appUrl: " + appUrl + ", fallback to redirect in browser...";
                        ErrorLogger.log(String.format("DetailedErrorCode: %s, information: %s, exception: %s, cause: %s",
                                AdErrorCode.APP_URL_OPEN_FAILED.name(), String.valueOf(information), Log.getStackTraceString(e), "null"));
                        // Fall back to the redirect intent.
                        this.adController.context.startActivity(this.intent);
                    }
                }
            }
            // This post is skipped whenever an exception escapes the branch, because control then
            // jumps straight to the catch.
            this.adSession.handler.post(new SessionTask(this.adSession, 4));
        } catch (Exception e) {
            // Failures are reported at positionMs; appUrl failures are handled above and only
            // reach here if the fallback also throws.
            this.adController.handleError(this.positionMs, new AdError(AdErrorCode.CLICK_FAILED, null, e, null));
        }
    }
}
