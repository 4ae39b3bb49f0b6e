package androidx.compose.ui.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import animation.AndroidUtils
import app.theme.ThemeColors
import app.ui.compose2.AppIcon
import app.ui.compose2.ProgressLambda
import app.ui.compose2.RomItemLayout
import datastore.DataStoreUpdateScope
import gestures.DragState
import icons.ClearAllIcons
import icons.CopyIcons
import icons.RemoveIcons
import java.util.concurrent.CancellationException
import jr.brian.home.R
import layout.SizeModifiers

/**
 * Two-argument function dispatching on [kind]: savers (SaverScope, value -> saved), intrinsic
 * measurements, an alignment, a DataStore cancellation handler, or composable icon content
 * (Composer, changed flags).
 */
class TextSaverAndComposeFunction(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each kind fixes the types of p1 and p2, and anything else throws ClassCastException. Kinds 0
     * to 10 and 15 return a saved form, 11 to 14 an intrinsic size in pixels, 17 an offset, 22 a
     * list, and every other kind returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(kind) {
            0 -> r(p1 as SaverScope, p2 as VerbatimTtsAnnotation)
            1 -> e0(p1 as SaverScope, p2 as ParagraphStyle)
            2 -> H(p1 as SaverScope, p2 as UrlAnnotation)
            3 -> j(p1 as SaverScope, p2 as SpanStyle)
            4 -> s(p1 as SaverScope, p2 as TextLinkStyles)
            5 -> d(p1 as SaverScope, p2 as PlatformParagraphStyle)
            6 -> i(p1 as SaverScope, p2 as EmojiSupportMatch)
            7 -> g(p1 as SaverScope, p2 as LineBreak)
            8 -> e(p1 as SaverScope, p2 as TextMotion)
            9 -> c(p1 as SaverScope, p2 as TextMotion.Linearity)
            10 -> TextFieldValue.a(p1 as SaverScope, p2 as TextFieldValue)
            // p2 is the other dimension. Kinds 11 and 13 are given a width and return a height,
            // while 12 and 14 are given a height and return a width.
            11 -> (p1 as IntrinsicMeasurable).minIntrinsicHeight(p2 as Int)
            12 -> (p1 as IntrinsicMeasurable).maxIntrinsicWidth(p2 as Int)
            13 -> (p1 as IntrinsicMeasurable).maxIntrinsicHeight(p2 as Int)
            14 -> (p1 as IntrinsicMeasurable).minIntrinsicWidth(p2 as Int)
            // Our saver is a function that accesses a field from its second parameter
            15 -> {return (p2 as ProgressLambda).stateHolder.valueState.value as RomItemLayout }
            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of changed equal 2 only when the caller reports no changed
                // inputs, and only then may the composer skip the body. Bit 0 is passed along as
                // the second argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Tracing starts only while a trace is recording. The key and source string
                    // label this lambda in the trace, and every start is matched by the
                    // traceEventEnd after the icon.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1526952430, changed, -1,
                            "com.example.home.ui.components.appsandwidgets.ComposableSingletons\$AppsAndWidgetsCardsKt.lambda\$1526952430.<anonymous> (AppsAndWidgetsCards.kt:122)"
                        )
                    }
                    AppIcon.Icon(
                        RemoveIcons.icon(),
                        StringResources_androidKt.stringResource(R.string.widget_page_edit_mode_exit, composer, 0),
                        SizeModifiers.size(Modifier, Dp(24f)),
                        Color.White,
                        composer, 3456, 0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // A skipped body must still move the composer past its group, or the slot
                    // table falls out of step with the calls that follow.
                    composer.skipToGroupEnd()
                }
                // Composable bodies produce nothing, so Unit is returned as the value of this
                // branch.
                Unit
            }
            // With a content size of 0, Start gives an offset of 0 in left-to-right and the full
            // space p1 in right-to-left. For p1 = 100 that is 0 or 100.
            17 -> return Alignment.Start.align(0, p1 as Int, p2 as LayoutDirection)
            18 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        // Kinds 18 and 19 draw the same icon with the same size and colour. Only
                        // the trace key and source string differ, and that keeps the two apart in
                        // traces.
                        traceEventStart(
                            -446526217, changed, -1,
                            "com.example.home.ui.components.talvivo.ComposableSingletons\$TalviVoDialogsKt.lambda$-446526217.<anonymous> (TalviVoDialogs.kt:102)"
                        )
                    }
                    AppIcon.Icon(
                        RemoveIcons.icon(),
                        StringResources_androidKt.stringResource(R.string.control_pad_close, composer, 0),
                        SizeModifiers.size(Modifier, Dp(28f)),
                        Color.White,
                        composer, 3456, 0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            12066593, changed, -1,
                            "com.example.home.ui.components.talvivo.ComposableSingletons\$TalviVoDialogsKt.lambda\$12066593.<anonymous> (TalviVoDialogs.kt:219)"
                        )
                    }
                    AppIcon.Icon(
                        RemoveIcons.icon(),
                        StringResources_androidKt.stringResource(R.string.control_pad_close, composer, 0),
                        SizeModifiers.size(Modifier, Dp(28f)),
                        Color.White,
                        composer, 3456, 0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            788671815, changed, -1,
                            "com.example.home.ui.components.crashlogs.ComposableSingletons\$CrashLogDetailViewKt.lambda\$788671815.<anonymous> (CrashLogDetailView.kt:63)"
                        )
                    }
                    // Modifier left to its default
                    AppIcon.Icon(
                        CopyIcons.icon(),
                        StringResources_androidKt.stringResource(R.string.crash_logs_detail_copy, composer, 0),
                        null,
                        ThemeColors.getThemePrimaryColor(composer),
                        composer, 0, 4
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1314435027, changed, -1,
                            "com.example.home.ui.components.crashlogs.ComposableSingletons\$CrashLogListItemKt.lambda$-1314435027.<anonymous> (CrashLogListItem.kt:101)"
                        )
                    }
                    // copy changes only the alpha, so the tint stays pure red at 70% opacity.
                    AppIcon.Icon(
                        ClearAllIcons.icon(),
                        StringResources_androidKt.stringResource(R.string.crash_logs_delete_description, composer, 0),
                        SizeModifiers.size(Modifier, Dp(20f)),
                        Color.Red.copy(alpha = 0.7f),
                        composer, 3456, 0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                // p1 is unused. Index comes first and offset second, and anything reading this
                // list back depends on that order.
                AndroidUtils.listOfAll(
                    arrayOf(
                        (p2 as DragState).index(),
                        (p2).offset()
                    )
                )
            }
            23 -> {
                // p1 carries the pending update, and p2 is the cancellation cause, which may be
                // null.
                val update: DataStoreUpdateScope = p1 as DataStoreUpdateScope
                // A null cause still fails the completion, using a CancellationException. Anything
                // waiting on it is therefore released with an error rather than left pending.
                val cause: Throwable? = p2 as Throwable?
                update.completion.completeExceptionally(
                    cause ?: CancellationException(
                        "DataStore scope was cancelled before updateData could complete"
                    )
                )
                Unit
            }
            24 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -779540206, changed, -1,
                            "com.example.home.ui.components.dialog.ComposableSingletons\$AppDrawerOptionsDialogKt.lambda$-779540206.<anonymous> (AppDrawerOptionsDialog.kt:100)"
                        )
                    }
                    AppIcon.Icon(
                        RemoveIcons.icon(),
                        StringResources_androidKt.stringResource(R.string.drawer_options_close, composer, 0),
                        SizeModifiers.size(Modifier, Dp(28f)),
                        Color.White,
                        composer, 3456, 0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            506874477, changed, -1,
                            "com.example.home.ui.components.dialog.ComposableSingletons\$AppOptionsDialogKt.lambda\$506874477.<anonymous> (AppOptionsDialog.kt:102)"
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            26 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -62816985, changed, -1,
                            "com.example.home.ui.components.dialog.ComposableSingletons\$AppOptionsDialogKt.lambda$-62816985.<anonymous> (AppOptionsDialog.kt:75)"
                        )
                    }
                    AppIcon.Icon(
                        RemoveIcons.icon(),
                        StringResources_androidKt.stringResource(R.string.dialog_cancel, composer, 0),
                        SizeModifiers.size(Modifier, Dp(24f)),
                        Color.White,
                        composer, 3456, 0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            27 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1347246500, changed, -1,
                            "com.example.home.ui.components.dialog.ComposableSingletons\$AppsAndWidgetsOptionsDialogKt.lambda\$1347246500.<anonymous> (AppsAndWidgetsOptionsDialog.kt:121)"
                        )
                    }
                    AppIcon.Icon(
                        RemoveIcons.icon(),
                        StringResources_androidKt.stringResource(R.string.dialog_cancel, composer, 0),
                        SizeModifiers.size(Modifier, Dp(28f)),
                        Color.White,
                        composer, 3456, 0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1276662666, changed, -1,
                            "com.example.home.ui.components.dialog.ComposableSingletons\$AppsTabOptionsDialogKt.lambda\$1276662666.<anonymous> (AppsTabOptionsDialog.kt:119)"
                        )
                    }
                    AppIcon.Icon(
                        RemoveIcons.icon(),
                        StringResources_androidKt.stringResource(R.string.dialog_cancel, composer, 0),
                        SizeModifiers.size(Modifier, Dp(28f)),
                        Color.White,
                        composer, 3456, 0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Every kind not matched above runs this branch, including negative values and
                // values above 28.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -333953204, changed, -1,
                            "com.example.home.ui.components.dialog.ComposableSingletons\$CreateFolderDialogKt.lambda$-333953204.<anonymous> (CreateFolderDialog.kt:149)"
                        )
                    }
                    AppIcon.Icon(
                        RemoveIcons.icon(),
                        StringResources_androidKt.stringResource(R.string.dialog_create_folder_close, composer, 0),
                        SizeModifiers.size(Modifier, Dp(24f)),
                        Color.White,
                        composer, 3456, 0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
