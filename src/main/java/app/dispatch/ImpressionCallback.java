/*
 * Holds a type code and two objects behind four callback interfaces. The item callback calls b on
 * first with second, the item and its payload; onFinished forwards to
 * AnalyticsCollector.notifyEvents; run passes first and second to a static helper; invoke
 * null-checks a PlaybackListener. Which callback will fire decides what first and second must be,
 * so the creator has to match them or a cast throws ClassCastException.
 */
package app.dispatch;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;
import com.my.target.j3_2;
import com.my.target.q2;
import com.my.target.u2_2;

import io.reactivex.functions.Action;
import listeners.ListenerQueue;
import playback.PlaybackListener;
import util.ListenerHub;

public final    class ImpressionCallback implements ListenerHub.FinishedEvent, ListenerQueue.Event, Action, com.my.target.l_2.b_2 {
    public final int type;
    public final Object first;
    public final Object second;

    public ImpressionCallback(final int type, final Object first, final Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void a(final com.my.target.q_2 item, final com.my.target.m_2 payload) {
        ((q2) this.first).b(((j3_2) this.second), (u2_2) item, payload);
    }

    @Override
    public final void onFinished(final Object listener, final androidx.media3.common.FlagSet flags) {
        // first must be the AnalyticsCollector and second the player. The listener and flags pass
        // through to notifyEvents.
        AnalyticsCollector.notifyEvents((AnalyticsCollector) this.first, (androidx.media3.common.Player) this.second, (PlayerEventListener) listener, flags);
    }

    @Override
    public final void invoke(final Object listener) {
        // Both branches run the same cast and check, so type does not change what invoke does.
        switch (this.type) {
            default:
                ((PlaybackListener)listener).getClass();
                break;
            case 1:
                ((PlaybackListener) listener).getClass();
                break;
        }
    }

    @Override
    public final void run() {
        com.google.firebase.inappmessaging.internal.A_2.e((com.google.firebase.inappmessaging.internal.A_2) this.first, (CampaignImpressionList) this.second);
    }
}
