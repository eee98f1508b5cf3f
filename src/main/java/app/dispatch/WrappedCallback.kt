/*
 * Adapts a single target object to a long list of callback interfaces, each override casting
 * target to the one type it needs and delegating to it. Several methods bridge results: a Play
 * services task into a TaskCompletionSource, a success value into a ResultObserver, an activity
 * result into MainActivity, and a stream time into a sample index. A target of the wrong type for
 * the invoked method throws ClassCastException.
 */
package app.dispatch

import android.content.Context

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.oblavel.bitbak2024.app.dto.OperatorModel
import com.oblavel.bitbak2024.app.ui.home.MainActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.inappmessaging.internal.U_2
import com.ironsource.ej
import com.ironsource.m5
import com.ironsource.o5_2
import com.ironsource.un
import com.ironsource.w4_2
import com.my.target.InstreamResearch
import com.my.target.e0_2
import com.my.target.f3
import com.my.target.h3_2
import com.my.target.k7_2
import com.my.target.o2_2
import com.my.target.s4_2
import com.my.target.t4_2

import rx.functions.Func1

class WrappedCallback
    (
    val target: Any
) : components.Registry,
    media.ListenerList.Event,
    Func1<Any?, Any?>,
    U_2.b_2,
    com.ironsource.y,
    com.ironsource.mediationsdk.p_2.c_2,
    o5_2,
    e0_2.e_2.a_2,
    com.my.target.d_2.a_2,
    extractor.Seeker.TimeConverter,
    ActivityResultCallback<Any?>,
    TabLayoutMediator.TabConfigurationStrategy,
    sync.SyncGuard.CriticalSection, Continuation<Any?, Any?>, OnSuccessListener<Any?>, f3.b_2, o2_2.b_2, s4_2.b_2 {

    // Keeps only target; eventInfo and timestamp are accepted and dropped.
    constructor(eventInfo: MediaListener.EventInfo?, target: Any, timestamp: Long) : this(target)

    // Scales time by sampleRate / 1,000,000, treating it as microseconds, then passes it to clamp
    // with bounds 0 and totalSamples - 1. For example, 44100 and 2,000,000 give 88200 before the
    // bounds apply.
    override fun computeOffset(time: Long): Long {
        val streamInfo = target as extractor.StreamInfo
        return media.MediaUtil.clamp((streamInfo.sampleRate * time) / 1000000, 0, streamInfo.totalSamples - 1)
    }

    override fun a_6(flag: Boolean): m5 {
        return w4_2.b(target as w4_2, flag)
    }

    override fun a(value: com.ironsource.w?): com.ironsource.v_2 {
        return ej.i(target as ej, value)
    }

    override fun a() {
        (target as e0_2).g()
    }

    override fun a(context: Context?) {
        (target as t4_2).a(context)
    }

    override fun a(result: com.my.target.q_2?, status: com.my.target.m_2?) {
        InstreamResearch.a(target as InstreamResearch, result as h3_2?, status)
    }

    override fun a(message: String?) {
        un.b(target as un.a_2, message)
    }

    override fun register(entry: components.Entry?) {
        setup.Setup.register(target as setup.Setup, entry)
    }

    override fun a(flag: Boolean) {
        (target as k7_2).a(flag)
    }

    override fun b() {
        (target as s4_2).b()
    }

    // The function's result is cast to List<*>?, so a non-null value that is not a list throws.
    override fun call(value: Any?): Any? {
        return (target as functions.ValueFunction).invoke(value) as List<*>?
    }

    override fun execute(): Any? {
        scheduling.Scheduler.runPending(target as scheduling.Scheduler)
        // Always returns null; only the side effect of runPending matters.
        return null
    }

    override fun invoke(listener: Any?) {
        // The listener gets no call here; only its type is checked
        listener as MediaListener
    }

    override fun onActivityResult(activityResult: Any?) {
        // Call your MainActivity method
        MainActivity.onVpnPermissionResult(target as MainActivity, activityResult as ActivityResult)
    }

    // target is the operator list the pager shows; each tab is titled with its operator.
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // A position outside the list throws IndexOutOfBoundsException, and an entry that is not
        // an OperatorModel throws ClassCastException.
        tab.text = ((target as List<*>)[position] as OperatorModel).operator
    }

    // onComplete follows onSuccess, so the observer sees the value before completion.
    override fun onSuccess(output: Any?) {
        val observer = target as streams.ResultObserver
        observer.onSuccess(output)
        observer.onComplete()
    }

    // Copies the task's outcome into the source. The trySet calls leave an already-completed
    // source untouched, and a failed task with no exception sets nothing.
    override fun then(task: Task<Any?>): Any? {
        val source = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            source.trySetResult(task.result)
        } else if (task.exception != null) {
            source.trySetException(task.exception!!)
        }
        return null
    }
}
