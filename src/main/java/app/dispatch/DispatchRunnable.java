/*
 * Bundles a target object with a kind code into a Runnable, so many different deferred calls share
 * one class. run() casts the target to the type that kind selects and makes one call on it. Kinds
 * 1 and 3 call methods on a media callback and on the disconnecting screen. Most other kinds pass
 * the target to a static helper of a third-party SDK type.
 */
package app.dispatch;

import com.oblavel.bitbak2024.app.ui.DisConnectingActivity;
import com.inmobi.media.ae;
import com.inmobi.media.d6_2;
import com.inmobi.media.ge;
import com.inmobi.media.ib;
import com.inmobi.media.j9_2;
import com.inmobi.media.s7_2;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.ironsource.dj;
import com.ironsource.q5_2;
import com.ironsource.sp;
import com.my.target.common.MyTargetContentProvider;
import com.my.tracker.obfuscated.w0_2;
import com.vungle.ads.l_2;
import com.vungle.ads.v_2;

import media.MediaPreparer;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    /**
     * The argument order is target then kind, the reverse of the field order.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target's runtime type must match the kind, or the cast throws ClassCastException.
        switch (kind) {
    // Kind 0 hands the target to a static release method instead of calling a method on the
    // instance.
    case 0: AnalyticsCollector.release((AnalyticsCollector) target); return;
    case 1: ((MediaPreparer.Callback) target).onPrepared(); return;
    case 2: com.applovin.impl.sdk.k_2.g((com.applovin.impl.sdk.k_2) target); return;
    // Kind 3 asks the disconnecting screen to refresh its disconnect state.
    case 3: ((DisConnectingActivity) target).updateDisconnectState(); return;
    case 5: ((com.elvovia.ad.c_2) target).h(); return;
    case 6: {
        com.elvovia.ad.internal.movie.exoplayer.a_2 movie = (com.elvovia.ad.internal.movie.exoplayer.a_2) target;
        movie.b = movie.b.f();
        return;
    }
    case 7: com.google.firebase.inappmessaging.internal.v_2.a((com.google.firebase.inappmessaging.internal.v_2) target); return;
    case 8: ae.a((ae) target); return;
    case 9: d6_2.b((d6_2) target); return;
    case 10: ge.a((ge) target); return;
    case 11: ib.a((ib) target); return;
    case 12: j9_2.a((j9_2) target); return;
    case 13: s7_2.a((s7_2) target); return;
    case 14: InMobiUnifiedIdService.a((InMobiUserDataModel) target); return;
    case 15: dj.P((dj) target); return;
    case 16: q5_2.e((q5_2) target); return;
    case 17: sp.b.b((sp.b) target); return;
    case 18: MyTargetContentProvider.a((MyTargetContentProvider) target); return;
    case 19: com.my.tracker.obfuscated.a_2.c((com.my.tracker.obfuscated.a_2) target); return;
    case 20: w0_2.a((w0_2) target); return;
    case 21: l_2.a.e((com.vungle.ads.l_2) target); return;
    // There is no case 4, so kind 4 and any kind outside 0 to 21 land here and need a target of
    // the type cast below.
    default: v_2.b.c((com.vungle.ads.v_2) target); return;

        }
    }
}
