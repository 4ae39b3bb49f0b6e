package routing

import android.view.Display
import app.launcher2.ScreenAssignment
import brian.home.MainActivity
import jr.brian.home.esde.ui.FrontEndActivity

/**
 * The home targets for one launch. With no second display the launcher starts alone. With one,
 * FRONTEND_ON_TOP (the assignment stored by default) puts the front end on the default display,
 * where the main activity also starts it (launchFrontEndOnDisplay(0)), and the launcher on the
 * other display (topDisplayId); FRONTEND_ON_BOTTOM swaps the two. The front end starts only when
 * the frontend setting is on, and the launcher comes last so it keeps the focus.
 */
fun buildColorSlots(topDisplayId: Int?, showFrontend: Boolean, config: ScreenAssignment): List<ColorSlot> {
    if (topDisplayId == null) return listOf(ColorSlot(MainActivity::class.java, null))
    val frontendOnTop = config == ScreenAssignment.FRONTEND_ON_TOP
    val frontendDisplay = if (frontendOnTop) Display.DEFAULT_DISPLAY else topDisplayId
    val homeDisplay = if (frontendOnTop) topDisplayId else Display.DEFAULT_DISPLAY
    val slots = ArrayList<ColorSlot>()
    if (showFrontend) slots.add(ColorSlot(FrontEndActivity::class.java, frontendDisplay))
    slots.add(ColorSlot(MainActivity::class.java, homeDisplay))
    return slots
}
