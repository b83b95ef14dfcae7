package com.melmetor.fenbevio.testing

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.stubs.backend.BackendStandIn
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper

/**
 * What every test of the app shares: the backend stand-in runs on this machine before the Application starts (so the
 * app's one base-URL setting points at it), the Application starts as on a device (MyApplicationOnDevice), and Koin,
 * which it starts, is stopped after each test.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = MyApplicationOnDevice::class)
abstract class AppTestBase {

    companion object {
        /**
         * Reading this before startBackend has run throws UninitializedPropertyAccessException.
         */
        lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendStandIn().start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }

    /**
     * Robolectric makes a new Application for each test, so this is looked up on every read rather
     * than kept.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Each test starts as a new process does: the app-wide location holders (lazy values of an object) begin anew. */
    @Before
    fun newLocationHolders() {
        for (name in listOf("mldUserLocation", "mldUserLastLocation", "mldPinLatLng")) {
            // A Kotlin `by lazy` property keeps its Lazy in a field named "<name>$delegate";
            // reflection reaches it on the LocationRepository object.
            val lazy = LocationRepository::class.java.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(LocationRepository)
            // Setting the Lazy's _value to a new MutableLiveData replaces whatever the earlier
            // test left, whether or not the value had been created yet.
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, MutableLiveData<Any>())
        }
    }

    @After
    fun stopApp() {
        // Koin refuses a second start, so it must be stopped before the next test's Application
        // starts it again.
        stopKoin()
    }

    /** Lets the main looper and the app's background work (network calls to the stand-in) run until they settle. */
    fun idle(rounds: Int = 20) = repeat(rounds) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }
}
