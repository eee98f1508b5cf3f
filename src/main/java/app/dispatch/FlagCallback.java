/*
 * Carries a target and a boolean so one object can serve both as a listener event and as a
 * single-method callback. a() forwards the target, the flag and the source it receives to a static
 * helper.
 */
package app.dispatch;

import com.applovin.impl.cc;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;

import util.ListenerHub;

public final class FlagCallback implements ListenerHub.Event, cc.a_2 {

 public final Object target;
    public final boolean flag;

    public FlagCallback(Object target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void a(Object source) {
    r0_2.U((s0_2.a_2)target, flag, (s0_2)source);
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerEventListener) listener).getClass();
    }
}
