// Stand-in for Play services' object wrapper (b3.a_2, IObjectWrapper) and its binder stub a_3.
package b3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {
    String D = "com.google.android.gms.dynamic.IObjectWrapper";

    class a_3 extends Binder implements a_2 {
        public a_3() {
            attachInterface(this, D);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static a_2 E(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(D);
            return local instanceof a_2 ? (a_2) local : () -> binder;
        }
    }
}
