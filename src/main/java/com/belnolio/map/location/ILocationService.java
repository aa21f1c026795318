/*
 * Contract for a location source that is started and stopped explicitly and reports fixes and
 * signal-level changes through one listener.
 */
package com.belnolio.map.location;

import com.belnolio.map.Location;

public interface ILocationService {
    void startService();

    void stopService();

    void setListener(LocationListener listener);

    Location getLastLocation();

    interface LocationListener {
        void onLocationChanged(Location location);

        void onSignalLevelChanged(SignalLevel signalLevel);
    }
}
