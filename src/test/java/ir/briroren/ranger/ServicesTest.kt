/*
 * Starts the two services directly. MyForegroundService must go foreground with notification ID
 * 102030 on ForegroundServiceChannel and register that channel. SmsService, given a messageBody
 * extra, must start AlarmActivity with the same extra and then stop itself.
 */
package ir.briroren.ranger

import android.app.NotificationManager
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServicesTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun foregroundServiceShowsItsNotification() {
        // startCommand(0, 1) passes no flags and start ID 1.
        val service = Robolectric.buildService(MyForegroundService::class.java).create().startCommand(0, 1).get()
        val shadow = shadowOf(service)
        assertEquals(102030, shadow.lastForegroundNotificationId)
        assertEquals("ForegroundServiceChannel", shadow.lastForegroundNotification.channelId)
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("ForegroundServiceChannel"))
    }

    @Test
    fun smsServiceOpensAlarmAndStops() {
        val service = Robolectric.buildService(
            SmsService::class.java, Intent().putExtra("messageBody", "Move Alarm")
        ).create().startCommand(0, 1).get()
        // The service starts the activity, so it is recorded on the application's shadow.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AlarmActivity::class.java.name, started.component!!.className)
        assertEquals("Move Alarm", started.getStringExtra("messageBody"))
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
