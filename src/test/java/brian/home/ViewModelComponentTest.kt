package brian.home

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.canvas3.CanvasViewModel
import app.home.WidgetViewModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The launcher activity gets the program's view models through Hilt's factory, from the view-model component's map. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class ViewModelComponentTest {
    @Test
    fun theActivitysViewModelsAreBuiltFromTheSingletonBindings() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val provider = ViewModelProvider(activity)

        // Only Hilt's map can build it: its constructor takes the application context.
        assertNotNull(provider[WidgetViewModel::class.java].uiState)
        // The canvas of a page edits the component's own canvas layouts and has no page until its tab sets one.
        val canvas = provider["canvas-page-2", CanvasViewModel::class.java]
        assertSame(activity.managers.page.canvasLayoutManager, canvas.repository)
        assertSame(activity.managers.feature.pinnedRomManager, canvas.itemEditor)
        assertNull(canvas.currentPageId())
    }
}
