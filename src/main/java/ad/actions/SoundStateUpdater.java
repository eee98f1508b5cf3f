/*
 * Sets the controller's sound state mode from a boolean and keeps the other three parts of the
 * state, then notifies the registered listeners of the new state.
 */
package ad.actions;

import java.util.ArrayList;

import com.elvovia.ad.internal.soundstate.SoundStateListener;

import sound.SoundState;
import sound.SoundStateHolder;

public final class SoundStateUpdater implements Runnable {
    public final com.elvovia.ad.AdController controller;
    public final boolean soundEnabled;

    public SoundStateUpdater(com.elvovia.ad.AdController controller, boolean soundEnabled) {
        this.controller = controller;
        this.soundEnabled = soundEnabled;
    }

    @Override
    public void run() {
        SoundStateHolder holder = this.controller.soundStateHolder;
        boolean soundEnabled = this.soundEnabled;
        SoundState newState;
        ArrayList<SoundStateListener> listeners;
        synchronized (holder.lock) {
            SoundState current = holder.state;
            // For example, soundEnabled false gives mode 3.
            int mode = soundEnabled ? 2 : 3;
            // A new SoundState is assigned rather than the current one being changed.
            newState = holder.state = new SoundState(current.initialState, mode, current.systemState, current.deviceState);
            // The listeners are read under the same lock as the swap, so no other update under
            // this lock can fall between them.
            listeners = holder.listeners.snapshot();
        }
        // Notify outside the lock.
        for (SoundStateListener listener : listeners) {
            listener.onSoundStateChanged(newState);
        }
    }
}
