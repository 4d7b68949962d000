/*
 * Forwards the messageBody, messageType and messageSender extras from its start intent to a new
 * AlarmActivity, then stops itself.
 */
package ir.briroren.ranger

import android.app.Service
import android.content.Intent
import android.os.IBinder

class SmsService: Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        println("s1")
        val alarmIntent = Intent(
            this,
            AlarmActivity::class.java
        )
        println("s2")
        // Required because the activity is started from a service context.
        alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        println("s3")
        alarmIntent.putExtra(
            "messageBody",
            intent?.getStringExtra("messageBody")
        );
        alarmIntent.putExtra("messageType", intent?.getStringExtra("messageType"))
        alarmIntent.putExtra("messageSender", intent?.getStringExtra("messageSender"))
        println("s4")
        println("s5")
        startActivity(alarmIntent)

        println("s6")
        stopSelf()

        // The system does not restart it if killed, since the service stops itself right after the
        // launch.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
