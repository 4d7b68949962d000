/*
 * Turns incoming SMS messages that name a known alarm into AlarmActivity launches. For each PDU in
 * the broadcast it decodes the message, checks the overlay permission, matches the lowercased body
 * against six alarm phrases and, on a match, starts the activity in a new task with the type and
 * sender number as extras.
 */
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
        // Any other broadcast action is ignored.
        if (intent.action.equals("android.provider.Telephony.SMS_RECEIVED")) {
            val bundle = intent.extras
            if (bundle != null) {
                // Each element is one raw PDU, decoded and tested on its own.
                val pdus = bundle["pdus"] as Array<*>
                for (pdu in pdus) {
                    val format = bundle.getString("format")
                    val message = SmsMessage.createFromPdu(pdu as ByteArray, format)
                    val senderNum = message?.originatingAddress
                    val messageBody = message?.messageBody
                    // Without the draw-over-other-apps permission the message is dropped and no
                    // alarm is shown.
                    if (Settings.canDrawOverlays(context)) {
                        if (messageBody != "") {
                            // GET Intent TYPE
                            val lowercaseBody = messageBody?.lowercase()
                            var messageType = ""
                            // The first match wins in this order, so a body with both "power
                            // alarm" and "door alarm" gives power-alarm; contains also matches
                            // inside longer text, e.g. "ACC ALARM!" lowercases to "acc alarm!" and
                            // gives acc-alarm.
                            if ( lowercaseBody?.contains("power alarm") == true) messageType = "power-alarm"
                            else if ( lowercaseBody?.contains("acc alarm") == true) messageType = "acc-alarm"
                            else if ( lowercaseBody?.contains("door alarm") == true) messageType = "door-alarm"
                            else if ( lowercaseBody?.contains("sensor alarm") == true) messageType = "sensor-alarm"
                            else if ( lowercaseBody?.contains("speed alarm") == true) messageType = "speed-alarm"
                            else if ( lowercaseBody?.contains("move alarm") == true) messageType = "move-alarm"
                            ///// END: GET Intent TYPE

                            if (messageType != "") {
                                val alarmIntent = Intent(context, AlarmActivity::class.java)
                                // Required because the activity is started from a receiver
                                // context, not an activity.
                                alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                alarmIntent.putExtra(
                                    "messageType",
                                    messageType
                                )
                                alarmIntent.putExtra(
                                    "messageSender",
                                    senderNum
                                )
                                // One activity start happens for each matching PDU.
                                context.startActivity(alarmIntent)
                            }
                        }
                    }
                }
            }
        }
    }
}
