package ui.components.dialog

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import grid.LayoutScope
import app.layout.LineSize
import app.layout.ScrollState
import icons.AppearanceIcons
import icons.ClearAllIcons
import icons.FolderAppsIcons
import icons.RemoveIcons
import icons.SearchIcons
import jr.brian.home.R
import kotlin.coroutines.CoroutineContext
import navicons.BackButtonIcons
import sizing.SizeModifiers
import state.DisposableHost
import util.validateSpanSize
import app.ui.compose2.AppIcon
import app.ui.compose2.Text

/**
 * Shared implementation of several small dialog lambdas; [__method] selects which one runs.
 */
class DialogComposable(val __method: Int) : (Any?, Any?) -> Any? {
    /**
     * Each branch casts p1 and p2 to the types it expects, so a mismatched pair throws
     * ClassCastException rather than returning null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (__method) {
            // Adds one element to the accumulated context, for use as a fold step.
            25 -> return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            // The element is cast only to check its type and is then dropped; the Boolean comes
            // back unchanged.
            24 -> { (p1 as Boolean); (p2 as CoroutineContext.Element); return p1 }
            // Scroll position is saved as a two-element list, index first and offset second, so
            // any restore step must read the values in that same order.
            28 -> { (p1 as SaverScope); (p2 as ScrollState); return listOf(p2.index(), p2.offset()) }
            // The span is always 1, whatever index arrives in p2.
            27 -> { (p1 as LayoutScope); (p2 as Int); return LineSize.of(validateSpanSize(1)) }
            0 -> { AppIcon.Icon(RemoveIcons.icon(), stringResource(R.string.dialog_cancel), SizeModifiers.sized(Modifier, 24.dp), Color.White) }
            5 -> { AppIcon.Icon(RemoveIcons.icon(), stringResource(R.string.dialog_cancel), SizeModifiers.sized(Modifier, 24.dp), Color.White) }
            7 -> { AppIcon.Icon(AppearanceIcons.icon(), stringResource(R.string.folder_background_button_description), SizeModifiers.sized(Modifier, 24.dp), Color.White) }
            6 -> { AppIcon.Icon(ClearAllIcons.icon(), stringResource(R.string.folder_delete), SizeModifiers.sized(Modifier, 24.dp), Color.White) }
            10 -> { AppIcon.Icon(BackButtonIcons.icon(), stringResource(R.string.dialog_cancel), SizeModifiers.sized(Modifier, 24.dp), Color.White) }
            11 -> { AppIcon.Icon(BackButtonIcons.icon(), "Back", SizeModifiers.sized(Modifier, 24.dp), Color.White) }
            4 -> { AppIcon.Icon(RemoveIcons.icon(), stringResource(R.string.dialog_cancel), SizeModifiers.sized(Modifier, 24.dp), Color.White) }
            16 -> { AppIcon.Icon(RemoveIcons.icon(), stringResource(R.string.dialog_cancel), SizeModifiers.sized(Modifier, 24.dp), Color.White) }
            15 -> { AppIcon.Icon(RemoveIcons.icon(), stringResource(R.string.dialog_cancel), SizeModifiers.sized(Modifier, 24.dp), Color.White) }
            17 -> { AppIcon.Icon(RemoveIcons.icon(), stringResource(R.string.dialog_cancel), SizeModifiers.sized(Modifier, 24.dp), Color.White) }
            13 -> { Text(stringResource(R.string.landatro_info_disclaimer), color = Color.LightGray, fontSize = 14.sp, lineHeight = 21.sp) }
            12 -> { AppIcon.Icon(RemoveIcons.icon(), stringResource(R.string.landatro_info_close), SizeModifiers.sized(Modifier, 22.dp), Color.White) }
            14 -> { AppIcon.Icon(RemoveIcons.icon(), stringResource(R.string.landatro_search_close), SizeModifiers.sized(Modifier, 22.dp), Color.White) }
            9 -> { AppIcon.Icon(RemoveIcons.icon(), stringResource(R.string.dialog_app_visibility_close), SizeModifiers.sized(Modifier, 24.dp), Color.White) }
            18 -> { Text(stringResource(R.string.app_options_rename_hint), color = Color.White.copy(alpha = 0.5f)) }
            8 -> { AppIcon.Icon(FolderAppsIcons.icon(), "Edit folder apps", SizeModifiers.sized(Modifier, 24.dp), Color.White) }
            23 -> { AppIcon.Icon(RemoveIcons.icon(), stringResource(R.string.control_pad_close), SizeModifiers.sized(Modifier, 28.dp), Color.White) }
            21 -> { AppIcon.Icon(RemoveIcons.icon(), stringResource(R.string.dialog_cancel), SizeModifiers.sized(Modifier, 28.dp), Color.White) }
            3 -> { }
            19 -> { AppIcon.Icon(RemoveIcons.icon(), stringResource(R.string.dialog_cancel), SizeModifiers.sized(Modifier, 28.dp), Color.White) }
            20 -> { AppIcon.Icon(SearchIcons.icon(), stringResource(R.string.home_tab_search_apps), SizeModifiers.sized(Modifier, 28.dp), Color.White) }
            22 -> { AppIcon.Icon(RemoveIcons.icon(), stringResource(R.string.theme_share_info_dialog_got_it), SizeModifiers.sized(Modifier, 28.dp), Color.White) }
            2 -> { AppIcon.Icon(RemoveIcons.icon(), stringResource(R.string.drawer_options_close), SizeModifiers.sized(Modifier, 28.dp), Color.White) }
            // Does the same as selector 25.
            26 -> return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            1 -> { AppIcon.Icon(RemoveIcons.icon(), stringResource(R.string.dialog_cancel), SizeModifiers.sized(Modifier, 24.dp), Color.White) }
            else -> {
                (p1 as SaverScope)
                // Every selector not listed above lands here, so an unknown value fails the
                // SaverScope cast instead of being ignored.
                val map = (p2 as DisposableHost).performSave()
                // An empty registry is saved as nothing at all
                return if (map.isEmpty()) null else map
            }
        }
        // Branches that only draw UI, including the empty branch 3, return Unit.
        return Unit
    }
}
