/*
 * Holds a type code and three objects for two uses. As a listener event it reports a position
 * discontinuity, passing type as the reason. As a success listener it casts first, second and
 * third and calls a on first with type, second, third and the app set id result.
 */
package app.dispatch;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.my.target.a8_2;

import util.ListenerHub;

public final  class SuccessCallback implements ListenerHub.Event, OnSuccessListener {
    public final Object first;
    public final int type;
    public final Object second;
    public final Object third;

    public SuccessCallback(final int type, final Object first, final Object second, final Object third) {
        this.first = first;
        this.type = type;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void invoke(final Object listener) {
        final PlayerEventListener eventListener = (PlayerEventListener) listener;
        // getClass throws NullPointerException before the callback runs, so a null listener never
        // reaches onPositionDiscontinuity.
        eventListener.getClass();
        eventListener.onPositionDiscontinuity(this.type);
    }

    @Override
    public final void onSuccess(final Object result) {
        com.my.target.z_2 target = (com.my.target.z_2) this.first;
        a8_2 data = (a8_2) this.second;
        String text = (String)this.third;
        AppSetIdInfo info =  (AppSetIdInfo) result;
        target.a(this.type, data, text, info);
    }
}
