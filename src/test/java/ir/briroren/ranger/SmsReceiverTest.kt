/*
 * Feeds hand-built SMS broadcasts to the app and checks what SmsReceiver launches. pdu encodes a
 * minimal SMS-DELIVER message, and receive broadcasts it in 3gpp format and returns the next
 * started activity, or null. Alarm text launches AlarmActivity with type door-alarm and the sender
 * in + form. Other text, or missing overlay permission, launches nothing.
 */
package ir.briroren.ranger

import android.content.Intent
import android.os.Looper
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class SmsReceiverTest {

    private val app = RuntimeEnvironment.getApplication()

    /** A 3GPP SMS-DELIVER PDU from an international number, with a 7-bit text. */
    private fun pdu(sender: String, text: String): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(0) // no SMSC
        out.write(0x04) // SMS-DELIVER
        // The address length counts digits, not bytes; for 989121234567 it is 12.
        out.write(sender.length)
        // 0x91 marks an international number, which is why the receiver reports the sender with a
        // leading +.
        out.write(0x91)
        (sender + "F").chunked(2).filter { it.length == 2 }
            .forEach { out.write(Integer.parseInt(it.reversed(), 16)) }
        out.write(0) // PID
        out.write(0) // DCS: GSM 7-bit
        out.write(byteArrayOf(0x62, 0x21, 0x61, 0, 0, 0, 0))
        // The user data length counts characters (septets), not bytes.
        out.write(text.length)
        // Each character's 7 bits are packed right after the previous ones, and a byte is written
        // whenever 8 bits are ready. After the first character, 7 bits wait. The second
        // character's low bit completes that byte, and its remaining 6 bits carry over.
        var bits = 0
        var acc = 0
        for (c in text) {
            acc = acc or (c.code shl bits)
            bits += 7
            while (bits >= 8) {
                out.write(acc and 0xff)
                acc = acc ushr 8
                bits -= 8
            }
        }
        // Fewer than 8 leftover bits are flushed as one final byte.
        if (bits > 0) out.write(acc)
        return out.toByteArray()
    }

    private fun receive(text: String): Intent? {
        val intent = Intent("android.provider.Telephony.SMS_RECEIVED")
            .putExtra("pdus", arrayOf<Any>(pdu("989121234567", text)))
            .putExtra("format", "3gpp")
        app.sendBroadcast(intent)
        // Idling the main looper lets the broadcast reach the receiver before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun alarmSmsOpensAlarmActivity() {
        ShadowSettings.setCanDrawOverlays(true)
        val started = receive("ID 4521: Door Alarm!")!!
        assertEquals(AlarmActivity::class.java.name, started.component!!.className)
        assertEquals("door-alarm", started.getStringExtra("messageType"))
        assertEquals("+989121234567", started.getStringExtra("messageSender"))
    }

    @Test
    fun otherTextOrNoOverlayPermissionOpensNothing() {
        ShadowSettings.setCanDrawOverlays(true)
        // With permission granted, text without an alarm phrase starts nothing.
        assertNull(receive("Battery ok"))
        ShadowSettings.setCanDrawOverlays(false)
        // Alarm text without overlay permission starts nothing either.
        assertNull(receive("Speed Alarm"))
    }
}
