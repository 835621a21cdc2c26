/*
 * Stores a device id in Hawk under PREF_APP_ID and checks that LoginRequest reports that stored id
 * as deviceId, even when a different id is passed to its constructor.
 */
package app.response

import org.robolectric.RuntimeEnvironment
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The request models replace whatever device id they are given by the stored app id. */
@RunWith(RobolectricTestRunner::class)
class RequestDeviceIdTest {
    @Before
    fun setUp() {
        // Hawk is set up again before each test, and the id is stored before any request is built.
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        Hawk.put("PREF_APP_ID", "device-42")
    }

    @Test
    fun loginRequestTakesStoredDeviceId() {
        assertEquals("device-42", LoginRequest("user", "pw", "other").deviceId)
    }
}
