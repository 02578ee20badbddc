// Stand-in for the Play-services location host, which is not under Robolectric: the clients the app asks
// for are plain proxies over the device's LocationManager (in tests Robolectric's, fed by simulateLocation).
// Only the calls the app makes are handled.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationServices {

    /** Read by some screens and not used further. */
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API", new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
    }, new Api.ClientKey<>());

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return getFusedLocationProviderClient((Context) activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Map<Object, android.location.LocationListener> listeners = new HashMap<>();
        return proxy(FusedLocationProviderClient.class, (name, args) -> {
            switch (name) {
                case "requestLocationUpdates": {
                    // The LocationRequest in args[0] is ignored, and updates come from GPS alone
                    // with no minimum time or distance, unlike Play services, which follows the
                    // request's interval and priority.
                    LocationCallback callback = (LocationCallback) args[1];
                    android.location.LocationListener l = location -> callback.onLocationResult(LocationResult.create(List.of(location)));
                    listeners.put(callback, l);
                    lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, l, (Looper) args[2]);
                    return Tasks.forResult(null);
                }
                case "removeLocationUpdates": {
                    android.location.LocationListener l = listeners.remove(args[0]);
                    if (l != null) lm.removeUpdates(l);
                    return Tasks.forResult(null);
                }
                case "getLastLocation":
                    return Tasks.forResult(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                case "getCurrentLocation": {
                    TaskCompletionSource<Location> fix = new TaskCompletionSource<>();
                    lm.getCurrentLocation(LocationManager.GPS_PROVIDER, null, context.getMainExecutor(), fix::setResult);
                    return fix.getTask();
                }
                default:
                    throw new UnsupportedOperationException(name);
            }
        });
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return getSettingsClient((Context) activity);
    }

    public static SettingsClient getSettingsClient(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return proxy(SettingsClient.class, (name, args) -> {
            if (!name.equals("checkLocationSettings")) throw new UnsupportedOperationException(name);
            boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER), net = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // This always succeeds whatever the providers' state, unlike Play services, whose task
            // fails with a resolvable exception when the settings fall short of the request.
            return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS,
                    new LocationSettingsStates(gps, net, false, gps, net, false))));
        });
    }

    private interface Call {
        Object invoke(String name, Object[] args);
    }

    private static <T> T proxy(Class<T> type, Call call) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, m, args) ->
                m.getDeclaringClass() == Object.class ? m.getName().equals("equals") ? self == args[0]
                        : m.getName().equals("hashCode") ? System.identityHashCode(self) : type.getName()
                        : call.invoke(m.getName(), args)));
    }
}
