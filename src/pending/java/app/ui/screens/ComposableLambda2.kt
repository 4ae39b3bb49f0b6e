/*
 * Dispatches one four-argument callable to one of three bodies by variant. Two bodies emit a list
 * header inside a traceable, skippable group. The third builds a platform selection behaviors
 * object and publishes it behind a store-store fence. Arguments arrive untyped and are cast on
 * entry, so passing the wrong types for a variant throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.screens

import androidx.compose.foundation.text.selection.SelectedTextType
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.intl.LocaleList
import java.lang.invoke.VarHandle
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.coroutines.CoroutineContext

/**
 * Function4 whose variant picks the body. Variants 0 and 1 are composable bodies that take scope,
 * an Int, the Composer and the changed bits. Any other variant builds a PlatformSelectionBehaviorsImpl from a
 * coroutine context, Context, style and LocaleList.
 */
class ComposableLambda2(val variant: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Returns Unit for variants 0 and 1 and the new holder for any other variant, including
     * negative ones.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = first as LazyItemScope
                // This Int is only type-checked, so the cast throws if it is anything else.
                second as Int
                val composer = third as Composer
                val intValue1 = fourth as Int
                val intValue: kotlin.Int = intValue1
                // The first argument is true unless (changed and 0x81) equals exactly 128: 128
                // gives false, while 129 and 0 both give true. The low bit goes in as the second
                // argument. When shouldExecute returns false, skipToGroupEnd keeps the group's
                // earlier content.
                if (composer.shouldExecute(intValue and 0x81 != 128, intValue and 1)) {
                    // Start and end are both guarded by isTraceInProgress, so the two events stay
                    // paired.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -708781597,
                            intValue,
                            -1,
                            "jr.brian.home.ui.screens.ComposableSingletons\$RssTabKt.lambda\$-708781597.<anonymous> (RssTab.kt:281)",
                        )
                    }
                    // Passes 0 as the changed bits to the header.
                    RssTabKt.nowPlayingListHeader(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val scope = first as LazyItemScope
                second as Int
                val composer = third as Composer
                val intValue1 = fourth as Int
                val intValue: kotlin.Int = intValue1
                // Same skip rule as variant 0; only the trace key and the header call differ.
                if (composer.shouldExecute(intValue and 0x81 != 128, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1727456884,
                            intValue,
                            -1,
                            "jr.brian.home.ui.screens.ComposableSingletons\$RssTabKt.lambda\$1727456884.<anonymous> (RssTab.kt:304)",
                        )
                    }
                    RssTabKt.historyListHeader(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Each cast must match its position, or construction never runs.
                val coroutineContext = first as CoroutineContext
                val context = second as Context
                val style = third as SelectedTextType
                val localeList = fourth as LocaleList
                val holder = PlatformSelectionBehaviorsImpl(coroutineContext, context, style, localeList)
                // Keeps the constructor's field stores from being reordered after the store that publishes
                // the returned holder. Another thread that sees the reference then sees the fields
                // filled in.
                VarHandle.storeStoreFence()
                return holder
            }
        }
    }
}
