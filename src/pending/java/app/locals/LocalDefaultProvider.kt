/*
 * Supplies default values for CompositionLocals, chosen by kind each time invoke is called. Kinds
 * 0 to 16 throw IllegalStateException naming the manager that has no provider. Kinds 17 and 18
 * build new objects, and any other kind returns the Int 2.
 */
package app.locals

import androidx.lifecycle.q0_2
import androidx.lifecycle.u0_2
import factory.ViewModelFactoryBuilder
import viewmodel.AppViewModel

/**
 * Default factories for the app's CompositionLocals.
 *
 * Reading a manager local without a matching provider fails with an error.
 */
class LocalDefaultProvider(val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> throw IllegalStateException("IconShapeManager not provided")
            1 -> throw IllegalStateException("No ImportExportManager provided")
            2 -> throw IllegalStateException("No NotificationCountManager provided")
            3 -> throw IllegalStateException("OledModeManager not provided")
            4 -> throw IllegalStateException("No OnboardingManager provided")
            5 -> throw IllegalStateException("No PageCountManager provided")
            6 -> throw IllegalStateException("No PageTypeManager provided")
            7 -> throw IllegalStateException("PinnedRomManager not provided")
            8 -> throw IllegalStateException("No PowerSettingsManager provided")
            9 -> throw IllegalStateException("No RecentAppsCacheManager provided")
            10 -> throw IllegalStateException("No SearchLayoutManager provided")
            11 -> throw IllegalStateException("No ShizukuManager provided")
            12 -> throw IllegalStateException("TabAnimationManager not provided")
            13 -> throw IllegalStateException("ThemeManager not provided")
            14 -> throw IllegalStateException("WallpaperManager not provided")
            15 -> throw IllegalStateException("No WhatsNewManager provided")
            16 -> throw IllegalStateException("No WidgetPageAppManager provided")

            // Kind 17 returns a new q0_2 on every call, with its b set to u0_2(null).
            17 -> q0_2().apply { b = u0_2(null) }

            // Kind 18 returns a view-model factory whose one registered initializer creates
            // AppViewModel with no arguments.
            18 -> {
                val builder = ViewModelFactoryBuilder()
                builder.addInitializer(AppViewModel::class) { AppViewModel() }
                builder.build()
            }

            else -> 2
        }

    }
}
