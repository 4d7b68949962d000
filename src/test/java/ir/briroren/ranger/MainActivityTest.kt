/*
 * Robolectric tests for MainActivity.onCreate. The first runs without overlay permission, so it
 * sees the web app URL, the started foreground service, the RECEIVE_SMS request and the warning
 * dialog. That dialog's button must open the overlay settings for this package and close the
 * dialog. The second grants overlay permission first, so no dialog appears, and it fires the page
 * callback by hand to watch the progress bar hide.
 */
package ir.briroren.ranger

import android.Manifest
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsAppAndAsksForPermissions() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shadow = shadowOf(activity)
        assertEquals("https://app.vehicle-monitor.example/",
            shadowOf(activity.findViewById<WebView>(R.id.myWebView)).lastLoadedUrl)
        assertEquals(MyForegroundService::class.java.name, shadow.nextStartedService.component!!.className)
        assertArrayEquals(arrayOf(Manifest.permission.RECEIVE_SMS), shadow.lastRequestedPermission.requestedPermissions)

        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.warning_dialog_button_confirm).performClick()
        val settings = shadow.nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        assertEquals("package:ir.briroren.ranger", settings.dataString)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun noDialogWithOverlayPermissionAndProgressHidesWhenLoaded() {
        // This must be set before setup(), because onCreate reads the permission only once.
        ShadowSettings.setCanDrawOverlays(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())

        val web = activity.findViewById<WebView>(R.id.myWebView)
        val progress = activity.findViewById<View>(R.id.myProgressBar)
        // No page callback has fired yet, so this is the bar's state before any load finishes.
        assertEquals(View.VISIBLE, progress.visibility)
        // Robolectric loads no real pages, so onPageFinished is called directly on the client the
        // activity installed.
        shadowOf(web).webViewClient.onPageFinished(web, "https://app.vehicle-monitor.example/")
        assertEquals(View.GONE, progress.visibility)
    }
}
