/*
 * Watches location-provider changes and reports whether location is available. The constructor
 * stores the context and listener and registers a receiver for PROVIDERS_CHANGED at once. On each
 * broadcast the receiver asks again whether the GPS or network provider is enabled and passes the
 * answer to the listener. unregisterReceiver releases the receiver and clears the context and
 * listener, so the instance can't be reused afterwards; a second call does nothing.
 */
package app.device;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.provider.Settings;

public class LocationMonitor {

    public Context context;
    public OnLocationChangeListener listener;
    public LocationReceiver receiver;
    public String action = "android.location.PROVIDERS_CHANGED";

    public interface OnLocationChangeListener {
        void onChanged(boolean enabled);
    }

    public LocationMonitor(Context context, OnLocationChangeListener listener) {
        this.context = context;
        this.listener = listener;
        registerReceiver();
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Location counts as on when either provider is enabled.
        return gpsProvider || networkProvider;
    }

    public static void openLocationSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The settings screen's result returns to the activity's onActivityResult with request
        // code 100.
        activity.startActivityForResult(intent, 100);
    }

    public final void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        receiver = new LocationReceiver();
        // The receiver saved in the field is the one unregisterReceiver later removes.
        context.registerReceiver(receiver, intentFilter);
    }

    public void unregisterReceiver() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        if (context != null) {
            context = null;
        }
        listener = null;
    }

    public class LocationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // matches compares the whole action against the field's value. The listener check
            // stops callbacks once unregisterReceiver has cleared the listener.
            if (action.matches(LocationMonitor.this.action)) {
                if (listener != null) {
                    // Uses the context passed with the broadcast, not the field, which
                    // unregisterReceiver sets to null.
                    boolean enabled = isLocationEnabled(context);
                    listener.onChanged(enabled);
                }
            }
        }
    }
}
