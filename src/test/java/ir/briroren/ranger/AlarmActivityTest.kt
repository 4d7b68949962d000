/*
 * Robolectric tests for AlarmActivity, launched with the same messageType and messageSender extras
 * that SmsReceiver sends. They check the alarm title text, that two MediaPlayer fields loop while
 * the screen is up and stop on pause, and the splash URL built from the sender. They also check
 * the JavaScript bridge that sets the sender label and that both buttons finish the activity.
 */
package ir.briroren.ranger

import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class AlarmActivityTest {

    @Before
    fun giveMedia() {
        // ShadowMediaPlayer cannot prepare a source without a media info provider; this one gives
        // every source a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    // Started as SmsReceiver starts it.
    private fun start() = Robolectric.buildActivity(
        AlarmActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AlarmActivity::class.java)
            .putExtra("messageType", "door-alarm")
            .putExtra("messageSender", "+989121234567")
    ).setup()

    /**
     * Reads a private field by reflection, so renaming mp1 or mp2 in AlarmActivity breaks these
     * tests.
     */
    private fun player(activity: AlarmActivity, name: String) =
        AlarmActivity::class.java.getDeclaredField(name).apply { isAccessible = true }
            .get(activity) as MediaPlayer

    @Test
    fun showsAlarmPlaysSoundsAndOpensApp() {
        val activity = start().get()
        assertEquals("هشدار باز شدن درب خودرو", activity.findViewById<TextView>(R.id.alarm_type).text)
        assertTrue(player(activity, "mp1").isPlaying && player(activity, "mp1").isLooping)
        assertTrue(player(activity, "mp2").isPlaying && player(activity, "mp2").isLooping)

        val web = shadowOf(activity.findViewById<WebView>(R.id.alarmMyWebView))
        // The sender's leading + is percent-encoded as %2B in the mobile query parameter.
        assertEquals("https://app.vehicle-monitor.example/splash?mobile=%2B989121234567", web.lastLoadedUrl)
        (web.getJavascriptInterface("AndroidFunction") as AlarmActivity.WebAppInterface).showDeviceName("Pride")
        // The label is checked only after the main looper is idled, so any update posted there has
        // been applied.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Pride", activity.findViewById<TextView>(R.id.alarm_sender).text)

        activity.findViewById<TextView>(R.id.alarm_app_open).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closeFinishesAndPauseSilencesSounds() {
        val controller = start()
        val activity = controller.get()
        activity.findViewById<TextView>(R.id.alarm_close).performClick()
        assertTrue(activity.isFinishing)
        controller.pause()
        assertTrue(!player(activity, "mp1").isPlaying && !player(activity, "mp2").isPlaying)
        controller.stop().destroy()
    }

    @Test
    fun resumeAfterPauseRestartsSounds() {
        // The activity is paused first and then taken through stop, restart, start and resume, to
        // show that sound comes back on resume.
        val controller = start().pause()
        val activity = controller.get()
        controller.stop().restart().start().resume()
        assertTrue(player(activity, "mp1").isPlaying && player(activity, "mp2").isPlaying)
    }
}
