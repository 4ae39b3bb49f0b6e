/*
 * Returns one value or runs one side effect per call, chosen by the index each ValueFactory is
 * built with, so one class can stand in for many different zero-argument functions. Each call
 * evaluates only the branch for that index and keeps no state between calls, since the instance
 * holds nothing but the index. Branches either build something new (a state holder, a colour
 * scheme, a builder result, a random UUID), hand back a constant or an accessor's result, or
 * return Unit after a side effect.
 */
package app.library

import android.os.Environment
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt
import androidx.compose.runtime.retain.ManagedRetainedValuesStoreKt
import androidx.compose.runtime.retain.RetainedValuesStoreRegistryKt
import androidx.compose.runtime.tooling.CompositionErrorContextKt
import androidx.compose.runtime.tooling.InspectionTablesKt
import androidx.compose.ui.text.SpanStyleKt
import androidx.compose.ui.unit.dp
import app.nav.StoreViewModel
import app.notifications.NotificationHelper
import app.tasks.TaskRunner
import app.tokens.ColorTokens
import app.ui.ComposableLambdas
import app.ui.UiDimensions
import app.ui2.AlignmentLines
import app.ui2.ColorScheme
import app.ui2.ContentDefaults
import app.ui2.ContentLocals
import app.ui2.DimensionDefaults
import app.ui2.ElevationLocals
import app.ui2.IndicationDefaults
import app.ui2.MotionDefaults
import app.ui2.RippleLocals
import app.ui2.TextDefaults
import app.viewmodels.SerializerBuilder
import java.lang.invoke.VarHandle
import java.util.UUID
import jr.brian.home.service.AppNotificationListenerService

/**
 * Produces a default value or runs a small side effect, selected by [index].
 * Bare field reads below only force initialization of the owning class.
 */
internal class ValueFactory(private val index: Int) : Function0<Any?> {
    /**
     * Nothing is cached, so each call runs its branch again; for example, index 6 yields a
     * separate state holder every time.
     */
    override fun invoke(): Any? = when (index) {
        // Returns the platform's current answer to whether the app has all-files storage access,
        // and it is read afresh on each call.
        0 -> Environment.isExternalStorageManager()
        1 -> { UiDimensions.spacing; Unit }
        // Indexes 2 through 5, 8 and 9 all share this body: the listener service's instance field
        // is read first, then notifications are refreshed, and the branch yields Unit.
        2 -> { AppNotificationListenerService.instance; NotificationHelper.refresh(); Unit }
        3 -> { AppNotificationListenerService.instance; NotificationHelper.refresh(); Unit }
        4 -> { AppNotificationListenerService.instance; NotificationHelper.refresh(); Unit }
        5 -> { AppNotificationListenerService.instance; NotificationHelper.refresh(); Unit }
        // Starts at false, and because each call makes a separate holder, writes through one
        // holder are not seen by another.
        6 -> mutableStateOf(false)
        7 -> { ComposableLambdas.content; Unit }
        8 -> { AppNotificationListenerService.instance; NotificationHelper.refresh(); Unit }
        9 -> { AppNotificationListenerService.instance; NotificationHelper.refresh(); Unit }
        10 -> { TaskRunner.run(); Unit }
        11 -> LocalRetainedValuesStoreKt.b()
        12 -> ManagedRetainedValuesStoreKt.a()
        13 -> RetainedValuesStoreRegistryKt.a()
        14 -> CompositionErrorContextKt.a()
        15 -> InspectionTablesKt.a()
        16 -> SpanStyleKt.a()
        17 -> {
            // The field is assigned before the fence, so that store is ordered ahead of any later
            // store that publishes the returned holder to another thread.
            val holder = androidx.lifecycle.s0_2()
            holder.b = androidx.lifecycle.x0_2(null)
            VarHandle.storeStoreFence()
            holder
        }
        18 -> {
            // StoreViewModel is registered before build is called, and the result of build is what
            // this branch returns.
            val builder = SerializerBuilder(3)
            val initializer = androidx.compose.ui.text.g_2(10)
            builder.add(StoreViewModel::class, initializer)
            builder.build()
        }
        // In indexes 19 to 21 the first expression is evaluated only for its effect, and the
        // defaults object after it is the value returned.
        19 -> { DimensionDefaults.baseSize; ContentDefaults.DEFAULT }
        20 -> { ContentLocals.LocalContent; TextDefaults.DEFAULT }
        21 -> { ContentLocals.LocalContent; IndicationDefaults.DEFAULT }
        // The tokens are passed by position, so their order must match the ColorScheme
        // constructor's parameters; ColorTokens.Primary fills both the first and the twentieth
        // position.
        22 -> ColorScheme(
            ColorTokens.Primary,
            ColorTokens.OnPrimary,
            ColorTokens.PrimaryContainer,
            ColorTokens.OnPrimaryContainer,
            ColorTokens.InversePrimary,
            ColorTokens.Secondary,
            ColorTokens.OnSecondary,
            ColorTokens.SecondaryContainer,
            ColorTokens.OnSecondaryContainer,
            ColorTokens.Tertiary,
            ColorTokens.OnTertiary,
            ColorTokens.TertiaryContainer,
            ColorTokens.OnTertiaryContainer,
            ColorTokens.Background,
            ColorTokens.OnBackground,
            ColorTokens.Surface,
            ColorTokens.OnSurface,
            ColorTokens.SurfaceVariant,
            ColorTokens.OnSurfaceVariant,
            ColorTokens.Primary,
            ColorTokens.InverseSurface,
            ColorTokens.InverseOnSurface,
            ColorTokens.Error,
            ColorTokens.OnError,
            ColorTokens.ErrorContainer,
            ColorTokens.OnErrorContainer,
            ColorTokens.Outline,
            ColorTokens.OutlineVariant,
            ColorTokens.Scrim,
            ColorTokens.SurfaceBright,
            ColorTokens.SurfaceDim,
            ColorTokens.SurfaceContainer,
            ColorTokens.SurfaceContainerHigh,
            ColorTokens.SurfaceContainerHighest,
            ColorTokens.SurfaceContainerLow,
            ColorTokens.SurfaceContainerLowest,
            ColorTokens.PrimaryFixed,
            ColorTokens.PrimaryFixedDim,
            ColorTokens.OnPrimaryFixed,
            ColorTokens.OnPrimaryFixedVariant,
            ColorTokens.SecondaryFixed,
            ColorTokens.SecondaryFixedDim,
            ColorTokens.OnSecondaryFixed,
            ColorTokens.OnSecondaryFixedVariant,
            ColorTokens.TertiaryFixed,
            ColorTokens.TertiaryFixedDim,
            ColorTokens.OnTertiaryFixed,
            ColorTokens.OnTertiaryFixedVariant,
        )
        // Indexes 23, 25 and 27 read a field and then return a fixed Boolean: true, true and false
        // respectively.
        23 -> { ElevationLocals.LocalEnabled; true }
        // Indexes 24 and 26 return plain constants, a Float of 1 and a Dp of 48, and they have no
        // side effects.
        24 -> 1.0f
        25 -> { AlignmentLines.baseline; true }
        26 -> 48.dp
        27 -> { RippleLocals.LocalFallback; false }
        // Every index not matched above, including any negative index, falls to the else branch
        // and gets a new random UUID on each call.
        28 -> MotionDefaults.DEFAULT
        else -> UUID.randomUUID()
    }
}
