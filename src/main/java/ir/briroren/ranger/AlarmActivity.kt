/*
 * Shows a full-screen alarm for one vehicle event. onCreate reads the event type and sender number
 * from the launching intent, picks a label and a second sound clip for that type, raises the music
 * stream to its maximum and starts two looping players together. The players are shared fields
 * that the lifecycle methods drive: paused in onPause, restarted in onResume, and stopped then
 * released in onDestroy. A WebView loads a page keyed by the sender number, and that page's script
 * calls back through WebAppInterface to write a device name into the sender text view.
 */
package ir.briroren.ranger

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.activity.ComponentActivity
import java.io.IOException

class AlarmActivity : ComponentActivity() {

    /**
     * Plays the common clip for every alarm type; it is assigned in onCreate before onResume first
     * calls start on it.
     */
    private lateinit var mp1: MediaPlayer
    /**
     * Plays the type-specific clip chosen in the when block, alongside mp1.
     */
    private lateinit var mp2: MediaPlayer
    private lateinit var myWebView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.setBackgroundColor(
            resources.getColor(
                R.color.black,
                this.theme
            )
        )

        setContentView(R.layout.alarm)

        val alarmTitle = findViewById<TextView>(R.id.alarm_title)
        val typeAlarm = findViewById<TextView>(R.id.alarm_type)
        val sender = findViewById<TextView>(R.id.alarm_sender)
        val app_open = findViewById<Button>(R.id.alarm_app_open)
        val close = findViewById<Button>(R.id.alarm_close)

        val typeface = Typeface.createFromAsset(assets, "fonts/iran-yekan-regular.ttf")
        alarmTitle?.typeface = typeface
        typeAlarm?.typeface = typeface
        sender?.typeface = typeface
        app_open?.typeface = typeface
        close?.typeface = typeface


        // Used only to build the WebView query below; it may be null if the extra is absent.
        val mobile =
            intent.getStringExtra("messageSender")

        val messageType = intent.getStringExtra("messageType")
        var type = ""
        val audioId1 = R.raw.alarm_01
        // Starts equal to audioId1, so an unknown or null messageType still gives both players a
        // clip; for example "door-alarm" switches it to opendoorcar while mp1 keeps alarm_01.
        var audioId2 = R.raw.alarm_01
        // These keys must match the strings SmsReceiver puts in messageType; any other value
        // leaves the label empty.
        when (messageType) {
            "power-alarm" -> {
                type = "هشدار جدا شدن سر باطری"
                audioId2 = R.raw.barghcarmute
            }
            "acc-alarm" -> {
                type = "هشدار روشن شدن خودرو"
                audioId2 = R.raw.truncar
            }
            "door-alarm" -> {
                type = "هشدار باز شدن درب خودرو"
                audioId2 = R.raw.opendoorcar
            }
            "sensor-alarm" -> {
                type = "هشدار ضربه به خودرو"
                audioId2 = R.raw.carzarbeh
            }
            "speed-alarm" -> {
                type = "هشدار سرعت غیر مجاز"
                audioId2 = R.raw.speedgm
            }
            "move-alarm" -> {
                type = "هشدار حرکت خودرو"
                audioId2 = R.raw.movecar
            }
        }

        typeAlarm.text = type

        try {
            // Set media volume to max
            val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            // Volume is only raised, never lowered, and FLAG_SHOW_UI shows the system volume bar
            // while it changes.
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            if (currentVolume < maxVolume)
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_SHOW_UI)



            // start alarm sound
            mp1 = MediaPlayer.create(this, audioId1)
            // With looping on, playback repeats by itself; the listener's seek to 0 and restart is
            // a second path if completion is ever reported.
            mp1.isLooping = true
            mp1.setOnCompletionListener { player ->
                player.seekTo(0)
                player.start()
            }
            mp1.start()
            ///// END: start alarm sound


            mp2 = MediaPlayer.create(this, audioId2)
            // Runs at the same time as mp1, so the two clips overlap.
            mp2.isLooping = true
            mp2.setOnCompletionListener { player ->
                player.seekTo(0)
                player.start()
            }
            mp2.start()

        } catch (e: IOException) {
            e.printStackTrace()
        }



        // Sound is paused in onPause, restarted in onResume and released in onDestroy
        app_open.setOnClickListener {
            // finish() leads to onDestroy, so both players are released once MainActivity opens.
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }

        close.setOnClickListener {
            finish()
        }

        // get device name with webview and javascript
        myWebView = findViewById(R.id.alarmMyWebView)
        myWebView.settings.domStorageEnabled = true
        // JavaScript must be on for the page to reach the AndroidFunction bridge registered below.
        myWebView.settings.javaScriptEnabled = true
        myWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Only methods marked @JavascriptInterface on WebAppInterface can be called by page script
        // under this name.
        myWebView.addJavascriptInterface(WebAppInterface(), "AndroidFunction")
        // The number is URL-encoded so characters such as a leading plus sign reach the page
        // intact.
        myWebView.loadUrl("https://app.vehicle-monitor.example/splash?mobile=${Uri.encode(mobile)}")
        ///// END: get device name with webview and javascript

    }


    override fun onResume() {
        super.onResume()

        // Also runs right after onCreate on first start, when both players are already playing.
        mp1.start()
        mp2.start()
    }

    override fun onPause() {
        super.onPause()

        mp1.pause()
        mp2.pause()
    }

    override fun onDestroy() {
        super.onDestroy()

        // After release the players must not be touched again, which holds because onDestroy is
        // the last callback.
        mp1.stop()
        mp1.release()
        mp2.stop()
        mp2.release()
    }

    // Class for interacting with the WebView.
    inner class WebAppInterface {
        /**
         * Page script calls this on a WebView thread rather than the main thread, so the text
         * write is posted with runOnUiThread.
         */
        @SuppressLint("SetTextI18n")
        @JavascriptInterface
        fun showDeviceName(deviceName: String) {

            val sender = findViewById<TextView>(R.id.alarm_sender)

            // Run the following code on the UI thread.
            this@AlarmActivity.runOnUiThread {
                sender.text = deviceName
            }
        }
    }
}
