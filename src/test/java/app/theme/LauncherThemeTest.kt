/*
 * Checks that LauncherTheme builds Material's colour scheme from the custom theme the user
 * selected in shared preferences. The test stores one theme record and its selection, composes
 * LauncherTheme without any UI tree under that context, and captures the scheme from inside the
 * content. It then compares primary, secondary and tertiary with the two stored colours.
 */
package app.theme

import android.content.Context
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LauncherThemeTest {
    /** The theme emits no nodes, so its composition needs no view. */
    private object NoNodes : AbstractApplier<Unit>(Unit) {
        /**
         * Every applier operation does nothing; the composition still needs an applier to run.
         */
        override fun insertTopDown(index: Int, instance: Unit) {}
        override fun insertBottomUp(index: Int, instance: Unit) {}
        override fun remove(index: Int, count: Int) {}
        override fun move(from: Int, to: Int, count: Int) {}
        override fun onClear() {}
    }

    @Test
    fun theUsersChosenThemeColoursMaterialsScheme() {
        val context = RuntimeEnvironment.getApplication()
        // The record's fields are separated by ':::' and hold two colours; the first is expected
        // as primary and the second as both secondary and tertiary. commit writes synchronously,
        // so the values are in place before the theme reads them.
        context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE).edit()
            .putString("custom_themes", "t1:::Night:::#112233:::#445566:::false").putString("selected_theme", "t1").commit()
        var scheme: ColorScheme? = null
        val composition = Composition(NoNodes, Recomposer(EmptyCoroutineContext))
        // setContent composes at once, so scheme is set before dispose; LocalContext is provided
        // so the theme reads the preferences just written.
        composition.setContent { CompositionLocalProvider(LocalContext provides context) { LauncherTheme { scheme = MaterialTheme.colorScheme } } }
        composition.dispose()

        assertEquals(Color(0xFF112233), scheme!!.primary)
        assertEquals(Color(0xFF445566), scheme!!.secondary)
        assertEquals(Color(0xFF445566), scheme!!.tertiary)
    }
}
