/*
 * Robolectric tests that sit in the ads SDK's own package to reach its package-level classes, and
 * check three of them by what they hand back. l11 must pair each supplied value with vh0.a in a
 * new jb1, ll's Z1 and H1 must reach an AppOpenAd callback or be dropped, and o00 must wrap
 * binders and reach a service through a broker the test registers for the bind.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {
    @Test
    public void l11PairsEachProvidedValueWithTheSharedExecutor() {
        sv0 value = new sv0();
        // The supplier always returns the same sv0, so identity checks show whether zzb passes it
        // on unchanged.
        l11 factory = new l11(() -> value, null);
        jb1 made = (jb1) factory.zzb();
        assertSame(value, made.a);
        assertSame(vh0.a, made.b);
        // Two zzb calls must give distinct objects, so nothing is cached between calls.
        assertNotSame(made, factory.zzb());
    }

    @Test
    public void llForwardsLoadResultsAndDropsThemWithoutCallback() {
        List<Object> got = new ArrayList<>();
        AppOpenAd.AppOpenAdLoadCallback callback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                got.add(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                got.add(error);
            }
        };
        ql ad = new ql();
        LoadAdError error = new LoadAdError(3, "No fill.", "ads");
        ll forwarding = new ll(callback, "unit-7");
        // Z1 and H1 are called in that order, so got.get(0) holds what arrived from the load and
        // got.get(1) the error, which H1 receives wrapped in a zze.
        forwarding.Z1(ad);
        forwarding.H1(new zze(error));
        ml loaded = (ml) got.get(0);
        assertSame(ad, loaded.a);
        assertEquals("unit-7", loaded.b);
        assertSame(error, got.get(1));

        // The same calls with a null callback must not throw, and got stays at the two entries
        // from the first half.
        ll dropping = new ll(null, "unit-7");
        dropping.Z1(ad);
        dropping.H1(new zze(error));
        assertEquals(2, got.size());
    }

    @Test
    public void o00WrapsBindersAndServesTheBoundService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Binder service = new Binder();
        // With a null owner, queryLocalInterface yields nothing usable for this descriptor, so the
        // client has to reach the service through a proxy around this binder.
        service.attachInterface(null, "com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheService");
        // Play services answers the bind as a broker that hands on the service asked for.
        IGmsServiceBroker.Stub broker = new IGmsServiceBroker.Stub() {
            @Override
            public void getService(IGmsCallbacks callbacks, GetServiceRequest request) throws RemoteException {
                callbacks.onPostInitComplete(0, service, null);
            }
        };
        // Robolectric answers a bindService for this exact action and package with the broker,
        // under the component name HttpCache.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.ads.service.HTTP").setPackage("com.google.android.gms"),
                new ComponentName(app, "HttpCache"), broker);
        List<Object> connected = new ArrayList<>();
        BaseGmsClient.BaseConnectionCallbacks callbacks = new BaseGmsClient.BaseConnectionCallbacks() {
            @Override
            public void onConnected(Bundle hint) {
                connected.add(hint);
            }

            @Override
            public void onConnectionSuspended(int cause) {
            }
        };
        // connected::add is also passed as the last argument, so anything delivered there would
        // raise the count checked below as well.
        o00 client = new o00(app, Looper.getMainLooper(), callbacks, connected::add);
        Binder local = new Binder();
        v00 own = new v00(local);
        // Attaching own under the client's descriptor makes queryLocalInterface return it, so
        // createServiceInterface hands back that object rather than a proxy.
        local.attachInterface(own, client.getServiceDescriptor());
        assertSame(own, client.createServiceInterface(local));
        Binder remote = new Binder();
        assertSame(remote, ((v00) client.createServiceInterface(remote)).asBinder());
        assertNull(client.createServiceInterface(null));

        assertThrows(IllegalStateException.class, client::J);
        // The progress callback requests the service with getRemoteService, and the broker's
        // getService answers onPostInitComplete with the cache binder. Idling the main looper runs
        // the posted steps up to onConnected.
        client.connect(result -> client.getRemoteService(null, Collections.emptySet()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, connected.size());
        assertSame(service, client.J().asBinder());
    }
}
