package ir.briroren.ranger

import android.app.Service
import android.content.Intent
import android.os.IBinder

class SmsService: Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        println("s1")
        val intentService = Intent(
            this,
            AlarmActivity::class.java
        )
        println("s2")
        intentService.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        println("s3")
        intentService.putExtra(
            "messageBody",
            intent?.getStringExtra("messageBody")
        );
        intentService.putExtra("messageType", intent?.getStringExtra("messageType"))
        intentService.putExtra("messageSender", intent?.getStringExtra("messageSender"))
        println("s4")
        println("s5")
        startActivity(intentService)

        println("s6")
        stopSelf()

        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
