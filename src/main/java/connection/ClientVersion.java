/*
 * Takes the Play services version code the client library was built with as the lowest accepted
 * APK version; the field is static but not final.
 */
package connection;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * The lowest Play services APK version the service clients accept.
 */
public final class ClientVersion {
    public static int minApkVersion = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private ClientVersion() {
    }
}
