package jr.brian.home.service

import android.accessibilityservice.AccessibilityService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent
import app.service.ActionBinding
import app.service.PressState
import app.service.PressTimeoutRunnable
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity

/**
 * The HOME interceptor: an accessibility service that, while HOME interception is on (the
 * application's HomeInterceptionStore), takes the HOME key from the system. A press held past the
 * long-press timeout is a long press (PressTimeoutRunnable 1); one released before is a single press
 * once the double-tap timeout passes with no other press deciding (PressTimeoutRunnable 0). A single
 * press is a HOME launch of this launcher (its router); a long press hands HOME on to the system.
 */
class HomeInterceptorService : AccessibilityService() {
    @JvmField val pressState = PressState()
    @JvmField var singlePressCallback: PressTimeoutRunnable? = null
    @JvmField var longPressCallback: PressTimeoutRunnable? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun onAccessibilityEvent(event: AccessibilityEvent?) = Unit

    override fun onInterrupt() = Unit

    public override fun onKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode != KeyEvent.KEYCODE_HOME) return false
        if (!(application as BrirevanApplication).homeButtonManager.interceptionFlow.value) return false
        if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            pressState.longPressPending = true
            pressState.longPressFired = false
            longPressCallback = PressTimeoutRunnable(1).also {
                it.service = this
                handler.postDelayed(it, ViewConfiguration.getLongPressTimeout().toLong())
            }
        } else if (event.action == KeyEvent.ACTION_UP) {
            longPressCallback?.let(handler::removeCallbacks)
            longPressCallback = null
            pressState.longPressPending = false
            if (!pressState.longPressFired && singlePressCallback == null) {
                pressState.singlePressPending = true
                singlePressCallback = PressTimeoutRunnable(0).also {
                    it.service = this
                    handler.postDelayed(it, ViewConfiguration.getDoubleTapTimeout().toLong())
                }
            }
        }
        return true
    }

    fun handlePress(binding: ActionBinding) {
        when (binding) {
            ActionBinding.SINGLE_PRESS -> startActivity(
                Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_HOME)
                    .setClass(this, HomeRouterActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            ActionBinding.LONG_PRESS -> performGlobalAction(GLOBAL_ACTION_HOME)
        }
    }

    companion object {
        /** Whether the user has turned this service on in the accessibility settings. */
        @JvmStatic
        fun isAccessibilityServiceEnabled(context: Context): Boolean {
            val self = ComponentName(context, HomeInterceptorService::class.java)
            val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES) ?: return false
            return enabled.split(':').any { ComponentName.unflattenFromString(it) == self }
        }
    }
}
