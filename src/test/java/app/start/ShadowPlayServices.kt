/*
 * Makes every Google Play services availability check under Robolectric report success.
 */
package app.start

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The phone's Google Play services: present and up to date, as on the phones the app is made for
 * (Robolectric has no Play services package). Registered in robolectric.properties.
 */
@Implements(GoogleApiAvailability::class)
class ShadowPlayServices {
    /**
     * The context is never read; the answer is SUCCESS every time.
     */
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}
