/*
 * Holds a type code and two objects and serves five interfaces. apply passes a rate limit,
 * together with first and second, to a static helper and returns that helper's result. onSuccess
 * forwards an app set id result with the stored objects, and run passes both stored objects to
 * another static helper. invoke chooses by type: type 4 sends second as a StatsUpdate to the
 * PlaybackListener's onUpdate, types 0 to 2 null-check a PlayerEventListener, and every other type
 * null-checks a PlaybackListener.
 */
package app.dispatch;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.internal.RateLimitProto$RateLimit;
import com.google.firebase.inappmessaging.internal.e0_2;
import com.my.tracker.obfuscated.r0_2;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import limits.RateLimitConfig;
import listeners.ListenerQueue;
import playback.PlaybackListener;
import stats.StatsUpdate;
import util.ListenerHub;

public final  class ResultDispatcher implements ListenerHub.Event, ListenerQueue.Event, Action, Function<Object, Object>, OnSuccessListener {
    public final int type;
    public final Object first;
    public final Object second;

    public ResultDispatcher(final int type, final Object first, final Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    public final Object apply(final Object rateLimit) {
        return e0_2.a((e0_2) this.first, (RateLimitConfig) this.second, (RateLimitProto$RateLimit) rateLimit);
    }


    @Override
    public final void invoke(final Object listener) {
        switch (this.type) {
            default:
                final PlaybackListener playbackListener = (PlaybackListener)listener;
                playbackListener.getClass();
                break;
            case 4:
                // Only type 4 reads second in invoke; second must then be a StatsUpdate, or the
                // cast throws ClassCastException.
                StatsUpdate update = (StatsUpdate) this.second;
                ((PlaybackListener) listener).onUpdate(update);
                break;
            // Types 2, 1 and 0 run the same cast and check, so within invoke they behave alike.
            case 2:
                final PlayerEventListener secondListener = (PlayerEventListener) listener;
                secondListener.getClass();
                break;
            case 1:
                final PlayerEventListener firstListener = (PlayerEventListener) listener;
                firstListener.getClass();
                break;
            case 0:
                final PlayerEventListener eventListener = (PlayerEventListener) listener;
                eventListener.getClass();
                break;
        }
    }

    @Override
    public final void onSuccess(final Object appSetIdInfo) {
        // The success listener is used untyped, so the result arrives as Object and is cast to
        // AppSetIdInfo here; a result of another class throws ClassCastException.
        com.my.tracker.obfuscated.e_2.a((com.my.tracker.obfuscated.e_2) this.first, (r0_2) this.second, (AppSetIdInfo) appSetIdInfo);
    }

    @Override
    public final void run() {
        com.google.firebase.inappmessaging.internal.t_2.d((com.google.firebase.inappmessaging.internal.t_2) this.first, (com.google.firebase.inappmessaging.l_2.a_2) this.second);
    }
}
