/*
 * Reads the value held by LocationRepository.INSTANCE.getMldUserLastLocation() on every call and
 * caches nothing, so a caller sees whatever was last set there.
 */
package app.common.util;

import android.location.Location;

import com.melmetor.fenbevio.repositories.LocationRepository;

/**
 * The old request parameters' view of where the user is (FenbevioHttpParameters.basics).
 */
public class LoadingIndicator {

    /** The user's last known location, or null while none is known. */
    public static Location getLastLocation() {
        return LocationRepository.INSTANCE.getMldUserLastLocation().getValue();
    }
}
