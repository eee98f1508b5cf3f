/*
 * Combines bundle restorers, listener events, a mapper, an Rx action, a Task continuation, a
 * success listener and a web-bridge invoker under one variant field. Only b_6 and b branch on the
 * variant: b_6 tests for 1, and b tests for 5 and 6. then returns 403 for every task without
 * reading it. Both constructors end by storing only the variant.
 */
package app.bundle;

import android.os.Bundle;

import com.applovin.impl.ql;
import com.google.android.exoplayer2.G_2;
import com.google.android.exoplayer2.n0_2;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.inmobi.media.v0;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import analytics.PlaybackEventListener;
import function.Mapper;
import logging.AppLog;
import app.dispatch.PlayerEventListener;
import util.ListenerHub;
import listeners.ListenerQueue;
import io.reactivex.functions.Action;
import trackselect.TrackSelectorConfig;

public final class TaskCallbackAdapter implements androidx.media3.common.Bundleable.Creator, ListenerHub.FinishedEvent, Mapper, com.google.android.exoplayer2.Bundleable.Creator, Action, Continuation, OnSuccessListener, IInvocationCallbackInvoker, ListenerQueue.Event {
    // Selects which body the switch-based callbacks run.
    public final int variant;

    public TaskCallbackAdapter(int variant) {
        this.variant = variant;
    }

    /**
     * Only the last argument becomes the variant, so argument order matters: (snapshot, 5, 0)
     * gives variant 0, not 5.
     */
    public TaskCallbackAdapter(PlaybackEventListener.EventSnapshot eventTime, int ignored, int variant) {
        this.variant = variant;
    }

    @Override // util.ListenerHub.FinishedEvent
    public final void onFinished(Object obj, androidx.media3.common.FlagSet flags) {
        PlayerEventListener playerEventListener = (PlayerEventListener) obj;
    }

    /**
     * Casts the input to ql before b_2.K; other input types throw ClassCastException.
     */
    @Override // function.Mapper
    public final Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.K((ql) obj);
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final androidx.media3.common.Bundleable b_6(Bundle bundle) {
        // Variant 1 has its own target. Every other value, including 0, restores through Timeline.b_2.
        switch (this.variant) {
            case 1:
                return androidx.media3.common.MediaItem.g_2.a(bundle);
            default:
                return androidx.media3.common.Timeline.b_2.a(bundle);
        }
    }

    /**
     * Takes no input, so each run logs the same fixed message.
     */
    @Override // io.reactivex.functions.Action
    public final void run() {
        AppLog.debug("Rate limiter client write success");
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final com.google.android.exoplayer2.Bundleable b(Bundle bundle) {
        // 5 and 6 pick the G_2.e_2 and n0_2.d_2 restorers, and any other value restores a
        // TrackSelectorConfig.SelectionChoice. Variant 1 therefore goes to MediaItem.g_2 in b_6
        // but to SelectionChoice here.
        switch (this.variant) {
            case 5:
                return G_2.e_2.a(bundle);
            case 6:
                return n0_2.d_2.a(bundle);
            default:
                return TrackSelectorConfig.SelectionChoice.restore(bundle);
        }
    }

    @Override // listeners.ListenerQueue.Event
    public final void invoke(Object listener) {
        // Either branch throws ClassCastException for a listener that is not a
        // PlaybackEventListener and NullPointerException for null; otherwise nothing happens.
        switch (this.variant) {
            case 0:
                ((PlaybackEventListener) listener).getClass();
                return;
            default:
                ((PlaybackEventListener) listener).getClass();
                return;
        }
    }

    /**
     * Hands the invocation unchanged to SharedInstances.a.
     */
    @Override // com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
    public final void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    /**
     * Returns the boxed Integer 403 without looking at the task, so a failed or cancelled task
     * also yields 403.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        int i = com.google.firebase.messaging.k_2.e;
        return 403;
    }

    /**
     * Casts the result to AppSetIdInfo and forwards it to v0.a; a result of another type throws
     * ClassCastException.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object appSetIdInfo) {
        v0.a((AppSetIdInfo) appSetIdInfo);
    }
}
