package app.bundle;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import util.Platform;

import java.util.ArrayList;

public final class BundleListBinder extends Binder {

    // A reply stops growing once it reaches this size; the caller asks again from the next index.
    private static final int REPLY_SIZE_LIMIT = Platform.SDK_INT >= 30 ? IBinder.getSuggestedMaxIpcSizeBytes() : 65536;
    private final ImmutableList<Bundle> bundles;

    /**
     * ImmutableList.copyOf copies the list, so later changes to arrayList do not reach replies. A
     * null element throws NullPointerException here.
     */
    public BundleListBinder(ArrayList arrayList) {
        this.bundles = ImmutableList.copyOf(arrayList);
    }

    @Override // android.os.Binder
    protected final boolean onTransact(int code, Parcel data, @Nullable Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            // A one-way call has no reply parcel, so the call is reported as not handled.
            if (reply == null) {
                return false;
            }
            ImmutableList<Bundle> bundles = this.bundles;
            int size = bundles.size();
            int index = data.readInt();
            // Each bundle is preceded by 1; the reply ends with 2 if more remain, else 0.
            while (index < size && reply.dataSize() < REPLY_SIZE_LIMIT) {
                reply.writeInt(1);
                reply.writeBundle(bundles.get(index));
                index++;
            }
            reply.writeInt(index < size ? 2 : 0);
            return true;
        }
        // Any code other than 1 gets the default Binder handling.
        return super.onTransact(code, data, reply, flags);
    }
}
