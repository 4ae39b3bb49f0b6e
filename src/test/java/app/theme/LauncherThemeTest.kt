package app.theme

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherThemeTest {
    @Test
    fun theUsersChosenThemeColoursMaterialsScheme() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE).edit()
            .putString("custom_themes", "t1:::Night:::#112233:::#445566:::false").putString("selected_theme", "t1").commit()
        var scheme: ColorScheme? = null
        activity.setContent { LauncherTheme { scheme = MaterialTheme.colorScheme } }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Color(0xFF112233), scheme!!.primary)
        assertEquals(Color(0xFF445566), scheme!!.secondary)
        assertEquals(Color(0xFF445566), scheme!!.tertiary)
    }
}
