/*
 * Packs a kind code and two stored arguments into one object that can act as a listener event, a
 * function or an action. apply, invoke and run each cast the stored values and forward them to a
 * fixed call. apply and invoke first branch on kind, while run ignores it.
 */
package app.dispatch;

import com.google.android.exoplayer2.PlaybackException;
import com.google.firebase.inappmessaging.internal.P;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import decoder.DecoderStats;
import listeners.ListenerQueue;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import messaging.MessageEvent;
import player.PlayerListener;
import util.ListenerHub;

public final class ChainedCallback implements ListenerHub.Event, ListenerQueue.Event, Function<Object, Object>, Action {

    public final int kind;
    public final Object first;
    public final Object second;

    public ChainedCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
    // Kind 4 treats the value as an impression list. Every other kind falls to the default and
    // casts the value to thick content, so a kind meant for invoke throws ClassCastException here.
    case 4: return com.google.firebase.inappmessaging.internal.A_2.a((com.google.firebase.inappmessaging.internal.A_2) first, (CampaignImpression) second, (CampaignImpressionList) value);
    default: return P.b((P) first, (String) second, (CampaignProto$ThickContent) value);

        }
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
    // Kind 0 reports a DRM session release with the decoder stats held in second, and kind 1
    // reports the playback error held in second.
    case 0: ((PlayerEventListener) listener).onDrmSessionReleased((DecoderStats) second); return;
    case 1: ((PlayerListener) listener).onPlayerError((PlaybackException) second); return;
    // Any other kind only calls getClass(), which throws NullPointerException for a null listener
    // and has no other effect.
    default: ((PlayerListener) listener).getClass(); return;

        }
    }

    @Override
    public final void run() {
        // Forwards first and second whatever value kind holds.
        com.google.firebase.inappmessaging.internal.t_2.e((com.google.firebase.inappmessaging.internal.t_2) first, (MessageEvent) second);
    }
}
