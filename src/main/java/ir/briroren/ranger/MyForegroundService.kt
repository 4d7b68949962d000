/*
 * Keeps the app running as a foreground service with an ongoing notification. Each onStartCommand
 * call runs startForegroundService, which on Android O and later first registers the notification
 * channel, then builds the notification on that channel and promotes the service to the
 * foreground. No binding is offered.
 */
package ir.briroren.ranger

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat

class MyForegroundService : Service() {

    override fun onCreate() {
        super.onCreate()
    }

    private fun startForegroundService() {
        // Create the notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Must match the channel id passed to the builder below; creating a channel that
            // already exists has no effect, so repeated starts do not add channels.
            val channelId = "ForegroundServiceChannel"
            val channelName = "Foreground Service Channel"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance)
            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(channel)
        }

        // Build the notification
        val notification: Notification = NotificationCompat.Builder(this, "ForegroundServiceChannel")
            .setContentTitle("تکسا")
            .setContentText("نرم افزار تکسا در حال اجرا می باشد ...")
            .setSmallIcon(R.drawable.logo48)
            .setOngoing(true)
            .build()

        // Start the service in the foreground
        startForeground(102030, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs on every start request, repeating the channel and notification setup with the same
        // notification id each time.
        startForegroundService()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
