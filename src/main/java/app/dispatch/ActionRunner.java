/*
 * Adapts one target object and an integer type code to several callback interfaces, so the same
 * small object can be handed to whichever API expects a callback. Each interface method casts
 * target to the class that callback needs and forwards to it or to a static helper. Where one
 * method serves more than one use, type picks the branch. The creator must pair target and type
 * with the callback that will actually fire, because a mismatch fails with ClassCastException at
 * call time.
 */
package app.dispatch;

import com.applovin.impl.cc;
import com.applovin.impl.ql;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.google.firebase.inappmessaging.internal.P;
import com.my.target.b7;
import com.my.target.u0_2;
import com.my.target.v0;

import deferred.Deferred;
import deferred.Provider;
import io.reactivex.functions.Function;
import hooks.Hook;
import pipeline.Stage;
import queue.WorkQueue;
import util.ListenerHub;
import wiring.Binder;

public final class ActionRunner implements ListenerHub.Event, cc.a_2, Stage, WorkQueue.Callback, Deferred.Handler, Function<Object, Object>, com.my.target.v_2.a_2, u0_2.a_2 {
    public final Object target;
    public final int type;
    public ActionRunner(final Object target,final int type) {
        this.target = target;
        this.type = type;
    }
    @Override
    public final void a() {
        // Type 4 calls b on a b7 target; every other type calls a on a v0 target.
        switch (this.type) {
            case 4:
                ((b7) this.target).b();
                break;
            default:
                ((v0) this.target).a();
                break;
        }
    }



    @Override
    public final void a(final Object value) {
        // Here type is not used to pick a branch; it is passed on as the helper's second argument.
        r0_2.h0((s0_2.a_2) this.target, this.type,(s0_2) value);
    }

    @Override
    public final void handle(final Provider provider) {
        Binder.bind((Hook) this.target, provider);
    }

    public void invoke(final Object listener) {
        final PlayerEventListener eventListener = (PlayerEventListener)listener;
        // Only casts and null-checks the listener: getClass throws NullPointerException for null,
        // and no listener method is called.
        eventListener.getClass();
    }


    public final Object apply(final Object value) {
        // default is written before case 0, but Java still matches case 0 first; every other type
        // passes value as a String to the P helper.
        switch (this.type) {
            default:
                return P.h((P) this.target, (String) value);
            case 0:
                return com.applovin.impl.sdk.ad.b_2.C((com.applovin.impl.sdk.ad.b_2) this.target, (ql) value);
        }
    }
}
