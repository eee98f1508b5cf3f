/*
 * Binds a type code and two objects to four callback interfaces. Each callback casts first and
 * second to the types its use needs and forwards them to first or to a static helper. Only invoke
 * reads type: type 0 reports a track change using first as the event time and second as load data,
 * type 1 only null-checks the listener, and every other type passes second as a new video size to
 * onVideoSizeChanged.
 */
package app.dispatch;

import com.applovin.impl.cc;
import com.applovin.impl.mh;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.my.target.e0_2;
import com.my.target.fb;
import com.my.target.n6_2;
import com.my.target.z0_2;

import media.LoadData;
import util.ListenerHub;

public final   class DelayedTrigger implements ListenerHub.Event, cc.a_2, e0_2.d_2, z0_2.a_2 {
    public final int type;
    public final Object first;
    public final Object second;
    public DelayedTrigger(final int type, final Object first, final Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void a() {
        ((fb) this.first).d((String)this.second);
    }

    @Override
    public final void a(final Object value) {
        // The value the callback receives goes last, after the two stored objects.
        r0_2.F((s0_2.a_2) this.first, (mh) this.second, (s0_2) value);
    }

    @Override
    public final void c() {
        ((n6_2) this.first).b((com.my.target.k_2)this.second);
    }

    public final void invoke(final Object listener) {
        switch (this.type) {
            default:
                androidx.media3.common.VideoSize videoSize = (androidx.media3.common.VideoSize) this.second;
                PlayerEventListener sizeListener = (PlayerEventListener) listener;
                sizeListener.onVideoSizeChanged(videoSize);
                int dimension = videoSize.b;
                break;
            case 1:
                PlayerEventListener plainListener = (PlayerEventListener) listener;
                plainListener.getClass();
                break;
            case 0:
                // Case 0 is the only invoke branch that reads first; first must then be an
                // EventTime.
                PlayerEventListener.EventTime eventTime = (PlayerEventListener.EventTime) this.first;
                LoadData data = (LoadData) this.second;
                PlayerEventListener trackListener = (PlayerEventListener) listener;
                trackListener.onTrackChanged(eventTime, data);
                break;
        }
    }
}
