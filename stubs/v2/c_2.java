// Stand-in for Play services' client base (v2.c_2): binds the service answering action l() when
// made, and keeps what e() makes of its binder.
package v2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class c_2 {
    public interface a_2 {}

    public interface b_2 {}

    private IInterface b;

    protected c_2(Context context, Looper looper, int id, a_2 callbacks, b_2 listener, String account) {
        Intent intent = new Intent(l()).setPackage("com.google.android.gms");
        context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                b = e(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                b = null;
            }
        }, Context.BIND_AUTO_CREATE);
    }

    protected abstract IInterface e(IBinder binder);

    protected abstract String k();

    protected abstract String l();

    public IInterface getService() {
        if (b == null) {
            throw new IllegalStateException("Not connected");
        }
        return b;
    }
}
