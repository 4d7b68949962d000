/*
 * Checks the generated view-binding classes. Each of the three layouts inflates under the app
 * theme with its views bound. Binding a tree that lacks a required view throws a
 * NullPointerException naming that view's full resource ID.
 */
package ir.briroren.ranger

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import ir.briroren.ranger.databinding.AlarmBinding
import ir.briroren.ranger.databinding.HomeBinding
import ir.briroren.ranger.databinding.WarningDialogBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    /**
     * Layouts are inflated under R.style.Theme_Taksa rather than the bare application context.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Taksa)
    )

    @Test
    fun eachLayoutBindsAllItsViews() {
        assertEquals(R.id.alarm_close, AlarmBinding.inflate(inflater).alarmClose.id)
        assertEquals(R.id.myWebView, HomeBinding.inflate(inflater).myWebView.id)
        assertEquals(R.id.warning_dialog_message, WarningDialogBinding.inflate(inflater).warningDialogMessage.id)
    }

    @Test
    fun missingViewIsNamed() {
        val root = AlarmBinding.inflate(inflater).root
        root.removeView(root.findViewById(R.id.alarm_sender))
        // bind looks up every required view again, so removing alarm_sender after inflating makes
        // it fail on that ID.
        val e = assertThrows(NullPointerException::class.java) { AlarmBinding.bind(root) }
        assertEquals("Missing required view with ID: ir.briroren.ranger:id/alarm_sender", e.message)
    }
}
