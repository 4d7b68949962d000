/*
 * Sets up the home screen once, in onCreate, in a fixed order. It shows the web app in a WebView
 * whose client toggles a progress bar. It starts MyForegroundService and asks for RECEIVE_SMS. If
 * the app may not draw over other apps, it shows a warning dialog whose button opens that system
 * setting.
 */
package ir.briroren.ranger

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import ir.briroren.ranger.databinding.HomeBinding
import ir.briroren.ranger.databinding.WarningDialogBinding

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // show the web app, with the progress bar while a page loads
        val myWebView = binding.myWebView
        // Both settings are applied before loadUrl, so the first page already runs with script and
        // DOM storage.
        myWebView.settings.domStorageEnabled = true
        myWebView.settings.javaScriptEnabled = true
        // The progress bar is shown on every page start and hidden on every finish, including
        // navigations inside the web app.
        myWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.myProgressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.myProgressBar.visibility = View.GONE
            }
        }
        myWebView.loadUrl("https://app.vehicle-monitor.example/")
        ///// END: show the web app

        // keep the app running
        val serviceIntent = Intent(this, MyForegroundService::class.java)
        // startForegroundService exists from API 26 (O); older versions fall back to a plain
        // startService of the same intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent)
        } else {
            startService(serviceIntent)
        }

        // SmsReceiver gets no SMS without this permission
        if (checkSelfPermission(Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous, so onCreate goes on to the overlay check without
            // waiting for the user's answer.
            requestPermissions(arrayOf(Manifest.permission.RECEIVE_SMS), 1)
        }

        // SmsReceiver opens AlarmActivity only when the app may show over other apps
        if (!Settings.canDrawOverlays(this)) {
            val dialog = Dialog(this)
            val dialogBinding = WarningDialogBinding.inflate(layoutInflater)
            // The package: URI points the settings screen at this app alone; the dialog is
            // dismissed right after the settings activity is launched.
            dialogBinding.warningDialogButtonConfirm.setOnClickListener {
                startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName")
                    )
                )
                dialog.dismiss()
            }
            dialog.setContentView(dialogBinding.root)
            dialog.show()
        }
    }
}
