package ir.briroren.ranger

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.telephony.SmsMessage

class SmsReceiver : BroadcastReceiver() {

    /**
     * {@inheritDoc}
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action.equals("android.provider.Telephony.SMS_RECEIVED")) {
            val bundle = intent.extras
            if (bundle != null) {
                val pdus = bundle["pdus"] as Array<*>
                for (i in pdus) {
                    val format = bundle.getString("format")
                    val message = SmsMessage.createFromPdu(i as ByteArray, format)
                    val senderNum = message?.originatingAddress
                    val message2 = message?.messageBody
                    if (Settings.canDrawOverlays(context)) {
                        if (message2 != "") {
                            // GET Intent TYPE
                            val message3 = message2?.lowercase()
                            var messageType = ""
                            if ( message3?.contains("power alarm") == true) messageType = "power-alarm"
                            else if ( message3?.contains("acc alarm") == true) messageType = "acc-alarm"
                            else if ( message3?.contains("door alarm") == true) messageType = "door-alarm"
                            else if ( message3?.contains("sensor alarm") == true) messageType = "sensor-alarm"
                            else if ( message3?.contains("speed alarm") == true) messageType = "speed-alarm"
                            else if ( message3?.contains("move alarm") == true) messageType = "move-alarm"
                            ///// END: GET Intent TYPE

                            if (messageType != "") {
                                val intentService = Intent(context, AlarmActivity::class.java)
                                intentService.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intentService.putExtra(
                                    "messageType",
                                    messageType
                                )
                                intentService.putExtra(
                                    "messageSender",
                                    senderNum
                                )
                                context.startActivity(intentService)
                            }
                        }
                    }
                }
            }
        }
    }
}
