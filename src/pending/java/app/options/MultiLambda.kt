/*
 * Bundles many unrelated one-argument bodies behind one Function1, choosing a body by the fixed
 * selector. Each branch casts the untyped argument to the type it needs, so a selector paired with
 * the wrong argument type throws ClassCastException. The bodies cover key bindings, a
 * text-processing activity query, game and system names, navigation argument types, theme element
 * tests, image probing and checkerboard drawing.
 */
package app.options

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.input.ActionType
import app.input.KeyBindingTable
import app.input.ShortcutKind
import app.layout.Element
import app.layout.ImageProbe
import app.layout.ThemeAssetSource
import app.layout.ThemeHelpers
import app.layout.ViewDefaults
import app.prefs.GameInfo
import app.shell.util.ScreenHelpers
import app.ui.settings.drawCheckerboard
import app.ui.settings.RowActivationKt
import features.FeatureFlags
import grid.StateScope
import grid.ThemeStateFactory
import brian.home.R
import measure.Measurable2
import ui.frontend.SystemTile
import util.JarnUtils
import java.io.File
import kotlin.text.equals
import kotlin.text.startsWith

// Several single-argument lambda bodies sharing one class; [selector] picks the body to run.
class MultiLambda(val selector: Int): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> (p1 as AddContinuation<Any?>).getKey()
        1 -> (p1 as AddContinuation<Any?>)::class
        // first() throws NoSuchElementException on an empty list rather than returning null.
        2 -> (p1 as List<*>).first()
        // Back and SwitchScreen are each bound with a hint string and a settings flag for their
        // shortcut, then every ShortcutKind entry is registered under the confirm flag.
        3 -> (p1 as KeyBindingTable).run {
            bind(ActionType.Back, hintRes = R.string.calvivio_hint_back, shortcutIf = FeatureFlags.settings::shortcutForBack)
            bind(ActionType.SwitchScreen, hintRes = R.string.calvivio_hint_switch_screen, shortcutIf = FeatureFlags.settings::shortcutForSwitchScreen)
            ScreenHelpers.registerShortcut(this, ShortcutKind.entries, FeatureFlags.settings::shortcutForConfirm)
        }
        // Keeps only text-processing activities from this app's own package, or exported ones that
        // need no permission or a permission this app holds.
        4 -> (p1 as Context).let { ctx ->
            ctx.packageManager.queryIntentActivities(
                Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                0
            ).filter { it.activityInfo.packageName == ctx.packageName || (it.activityInfo.exported && (it.activityInfo.permission == null || ctx.checkSelfPermission(it.activityInfo.permission!!) == PackageManager.PERMISSION_GRANTED)) }
        }
        5 -> ThemeStateFactory.create(JarnUtils.createSpan((p1 as StateScope).lineSpan))
        // The match ignores case, so "AndroidApps" also gives false. Selectors 6 and 7 run the
        // same body.
        6 -> !(p1 as GameInfo).systemName.equals("androidapps", true)
        7 -> !(p1 as GameInfo).systemName.equals("androidapps", true)
        8 -> (p1 as GameInfo).systemName
        9 -> {
            (p1 as NavArgumentBuilder).type = NavType.StringType
            Unit
        }
        10 -> {
            (p1 as NavArgumentBuilder).type = NavType.StringType
            Unit
        }
        11 -> (p1 as SystemTile).systemName
        // Yields Unit without adding any bindings.
        12 -> (p1 as KeyBindingTable).run {}
        13 -> ViewDefaults.resolveZIndex((p1 as Element).key.type, (p1 as Element).props)
        14 -> { (p1 as Element).key.type == "image" && (p1 as Element).key.name == "background" }
        15 -> { (p1 as Element).key.type == "carousel" || (p1 as Element).key.type == "grid" }
        16 -> (p1 as Element).key.type == "grid"
        17 -> (p1 as Element).key.type == "helpsystem"
        // The match is on the exact string "1 1", so "1  1" or "1.0 1.0" gives false.
        18 -> { (p1 as Element).key.type == "image" && (p1 as Element).props.get("size") == "1 1" }
        19 -> (p1 as Element).key.type in ThemeHelpers.listLayouts
        20 -> (p1 as Element).key.type == "textlist"
        21 -> (p1 as Element).key.type == "textlist"
        // Case is not ignored here, so a name such as "MD_LBL_x" does not match.
        22 -> (p1 as Element).key.name.startsWith("md_lbl_", false)
        23 -> (p1 as Element).key.type == "textlist"
        24 -> (p1 as Element).key.type == "textlist"
        // Converts the size to Float, so a size of 3 gives 3.0f.
        25 -> (p1 as Measurable2).size().toFloat()
        26 -> ThemeAssetSource.DEFAULT.probe(p1 as File, ImageProbe.primary)
        27 -> drawCheckerboard(p1 as DrawScope)
        28 -> drawCheckerboard(p1 as DrawScope)
        else -> {
            // This also applies to any selector without a branch of its own: a non-Boolean
            // argument throws here.
            p1 as Boolean
            RowActivationKt.stepCountLocal
            Unit
        }
    }
}
