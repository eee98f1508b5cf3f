/*
 * Combines a type code and two objects with four interfaces. create forwards to
 * TrackPicker.createOptions with first as the settings and second as an int array, placed ahead of
 * the caller's index, group and support flags. test passes a rate limit counter, together with
 * first and second, to a static helper. invoke null-checks a PlayerEventListener for type 0 and a
 * PlaybackListener for every other type.
 */
package app.dispatch;

import com.google.firebase.inappmessaging.internal.RateLimitProto$Counter;
import com.google.firebase.inappmessaging.internal.e0_2;

import java.util.List;

import choice.TrackPicker;
import io.reactivex.functions.Predicate;
import limits.RateLimitConfig;
import listeners.ListenerQueue;
import playback.PlaybackListener;
import tracks.GroupInfo;
import util.ListenerHub;

public final  class FilterPredicate implements  ListenerHub.Event, ListenerQueue.Event, TrackPicker.Option.Factory, Predicate<Object> {
    public final int type;
    public final Object first;
    public final Object second;

    public FilterPredicate(final int type, final Object first, final Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    public final List create(final int index, final GroupInfo group, final int[] supports) {
        return TrackPicker.createOptions((TrackPicker.Settings) this.first,(int[]) this.second, index, group, supports);
    }

    @Override
    public final boolean test(final Object counter) {
        // The helper's boolean is returned unchanged as the predicate's answer for this counter.
        return e0_2.b((e0_2) this.first, (RateLimitConfig) this.second, (RateLimitProto$Counter) counter);
    }

    @Override
    public final void invoke(final Object listener) {
        // Types 3 and 2 run the same PlaybackListener check as default, so only type 0 expects a
        // different listener interface.
        switch (this.type) {
            default:
                final PlaybackListener playbackListener = (PlaybackListener) listener;
                playbackListener.getClass();
                break;
            case 3:
                PlaybackListener thirdListener = (PlaybackListener)listener;
                thirdListener.getClass();
                break;
            case 2:
                ((PlaybackListener)listener).getClass();
                break;
            case 0:
                final PlayerEventListener eventListener = (PlayerEventListener)listener;
                eventListener.getClass();
                break;
        }
    }
}
