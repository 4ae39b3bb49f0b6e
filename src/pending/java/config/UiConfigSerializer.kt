/*
 * Converts UiConfig, ten elements covering grid, display, power, icon, wallpaper, search, name and
 * appearance settings, to and from kotlinx.serialization. a writes each element under its index 0
 * to 9 only when G is true or the value differs from its default. Nested configs go through their
 * own serializer objects, while the two maps and the set come from UiConfig.childSerializers. c
 * reads elements in a fixed order or by index, sets bit n of seen for element n, then fills a new
 * UiConfig with what it read or with the same defaults a compares against. Those two sets of
 * defaults must agree, or an element that a leaves out comes back with a different value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package config

import java.lang.invoke.VarHandle
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException

/**
 * As in the JarnArtChoicesConfig converter, a casts its Any? argument to UiConfig and c returns
 * its UiConfig typed as Any?.
 */
internal object UiConfigSerializer : GeneratedSerializer<Any?> {
    /**
     * The count 10 must equal the number of k calls, whose order fixes the indices 0 to 9 that a,
     * c and d rely on.
     */
    private val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.home.data.config.UiConfig", this, 10
).apply { k("gridSettings",  true)
k("appDisplayPreferences",  true)
k("promptForDisplayOnLaunch",  true)
k("powerSettings",  true)
k("selectedIconPackage",  true)
k("wallpaper",  true)
k("frontendWallpaper",  true)
k("searchLayout",  true)
k("customAppNames",  true)
k("appearance",  true) }

    /**
     * Each skip test compares with != against a newly built default instance, so whether an
     * element is left out depends on the equals of GridSettingsConfig, PowerSettingsConfig,
     * WallpaperConfig and SearchLayoutConfig.
     */
    override fun a(encoder: hd.f_2, value: Any?
) { value as UiConfig

        val gridSettings = value.gridSettings

        val appDisplayPreferences = value.appDisplayPreferences

        val promptForDisplayOnLaunch = value.promptForDisplayOnLaunch

        val powerSettings = value.powerSettings

        val selectedIconPackage = value.selectedIconPackage

        val wallpaper = value.wallpaper

        val frontendWallpaper = value.frontendWallpaper

        val searchLayout = value.searchLayout

        val customAppNames = value.customAppNames

        val appearance = value.appearance

        val output = encoder.d(descriptor)

        val serializers = UiConfig.childSerializers

        // Elements equal to their defaults are only written when the format asks for defaults.
        if (output.G(descriptor) || gridSettings != GridSettingsConfig(
    )
        ) { output.r(descriptor, 0, GridSettingsConfigSerializer, gridSettings)
        }

        if (output.G(descriptor) || appDisplayPreferences != emptyMap<String, String>()) {
        output.r(descriptor, 1, serializers[1]!!.value, appDisplayPreferences)
        }

        if (output.G(descriptor) || promptForDisplayOnLaunch != emptySet<String>()) {
        output.r(descriptor, 2, serializers[2]!!.value, promptForDisplayOnLaunch)
        }

        if (output.G(descriptor) || powerSettings != PowerSettingsConfig(
    )
        ) { output.r(descriptor, 3, PowerSettingsConfigSerializer, powerSettings)
        }

        // Indices 4 and 9 are the two nullable elements: they go through e instead of r, are left
        // out when null unless G is true, and d lists nullable versions of their serializers.
        if (output.G(descriptor) || selectedIconPackage != null) {
        output.e(descriptor, 4, String.serializer(), selectedIconPackage)
        }

        if (output.G(descriptor) || wallpaper != WallpaperConfig(
    )
        ) { output.r(descriptor, 5, WallpaperConfigSerializer, wallpaper)
        }

        // frontendWallpaper shares WallpaperConfigSerializer and the WallpaperConfig() default
        // with wallpaper and differs from it only by index 6.
        if (output.G(descriptor) || frontendWallpaper != WallpaperConfig(
    )
        ) { output.r(descriptor, 6, WallpaperConfigSerializer, frontendWallpaper)
        }

        // The default compared against is SearchLayoutConfig(false), the same value c fills in
        // when index 7 never arrives.
        if (output.G(descriptor) || searchLayout != SearchLayoutConfig(false)
        ) { output.r(descriptor, 7, SearchLayoutConfigSerializer, searchLayout)
        }

        if (output.G(descriptor) || customAppNames != emptyMap<String, String>()) {
        output.r(descriptor, 8, serializers[8]!!.value, customAppNames)
        }

        if (output.G(descriptor) || appearance != null) {
        output.e(descriptor, 9, AppearanceConfigSerializer, appearance)
        }
output.a(descriptor)
}

    override fun c(decoder: hd.e_2): Any?
{ val input = decoder.d(descriptor)

            val serializers = UiConfig.childSerializers

            // Bit n is set once element n has been read.
            var seen = 0

            var gridSettings: GridSettingsConfig? = null

            // The maps and the set are held as Any? and cast to their element types only when
            // copied onto result.
            var appDisplayPreferences: Any? = null

            var promptForDisplayOnLaunch: Any? = null

            var powerSettings: PowerSettingsConfig? = null

            var selectedIconPackage: String? = null

            var wallpaper: WallpaperConfig? = null

            var frontendWallpaper: WallpaperConfig? = null

            var searchLayout: SearchLayoutConfig? = null

            var customAppNames: Any? = null

            var appearance: AppearanceConfig? = null
            // When w returns true, all ten elements are taken once each in index order with null
            // as the prior value, so every bit of seen ends up set (seen = 1023).
            if (input.w()) { 
            gridSettings = input.y(descriptor, 0, GridSettingsConfigSerializer, null ) as GridSettingsConfig?
        seen = seen or 1

            appDisplayPreferences = input.y(descriptor, 1, serializers[1]!!.value, null ) as Map<String, String>?
        seen = seen or 2

            promptForDisplayOnLaunch = input.y(descriptor, 2, serializers[2]!!.value, null ) as Set<String>?
        seen = seen or 4

            powerSettings = input.y(descriptor, 3, PowerSettingsConfigSerializer, null ) as PowerSettingsConfig?
        seen = seen or 8

            // The nullable elements at indices 4 and 9 are called through A rather than y,
            // matching their use of e in a.
            selectedIconPackage = input.A(descriptor, 4, String.serializer(), null ) as String?
        seen = seen or 16

            wallpaper = input.y(descriptor, 5, WallpaperConfigSerializer, null ) as WallpaperConfig?
        seen = seen or 32

            frontendWallpaper = input.y(descriptor, 6, WallpaperConfigSerializer, null ) as WallpaperConfig?
        seen = seen or 64

            searchLayout = input.y(descriptor, 7, SearchLayoutConfigSerializer, null ) as SearchLayoutConfig?
        seen = seen or 128

            customAppNames = input.y(descriptor, 8, serializers[8]!!.value, null ) as Map<String, String>?
        seen = seen or 256

            appearance = input.A(descriptor, 9, AppearanceConfigSerializer, null ) as AppearanceConfig?
        seen = seen or 512

} else { while(true) { val index = input.j(descriptor) 
// -1 ends the loop, 0 to 9 each fill one element and pass its current value back in, and any other
// index throws UnknownFieldException.
when (index) { -1 -> break
0 -> {
gridSettings = input.y(descriptor, 0, GridSettingsConfigSerializer, gridSettings ) as GridSettingsConfig?
        seen = seen or 1}
1 -> {
appDisplayPreferences = input.y(descriptor, 1, serializers[1]!!.value, appDisplayPreferences ) as Map<String, String>?
        seen = seen or 2}
2 -> {
promptForDisplayOnLaunch = input.y(descriptor, 2, serializers[2]!!.value, promptForDisplayOnLaunch ) as Set<String>?
        seen = seen or 4}
3 -> {
powerSettings = input.y(descriptor, 3, PowerSettingsConfigSerializer, powerSettings ) as PowerSettingsConfig?
        seen = seen or 8}
4 -> {
selectedIconPackage = input.A(descriptor, 4, String.serializer(), selectedIconPackage ) as String?
        seen = seen or 16}
5 -> {
wallpaper = input.y(descriptor, 5, WallpaperConfigSerializer, wallpaper ) as WallpaperConfig?
        seen = seen or 32}
6 -> {
frontendWallpaper = input.y(descriptor, 6, WallpaperConfigSerializer, frontendWallpaper ) as WallpaperConfig?
        seen = seen or 64}
7 -> {
searchLayout = input.y(descriptor, 7, SearchLayoutConfigSerializer, searchLayout ) as SearchLayoutConfig?
        seen = seen or 128}
8 -> {
customAppNames = input.y(descriptor, 8, serializers[8]!!.value, customAppNames ) as Map<String, String>?
        seen = seen or 256}
9 -> {
appearance = input.A(descriptor, 9, AppearanceConfigSerializer, appearance ) as AppearanceConfig?
        seen = seen or 512}
else -> {
throw UnknownFieldException(index)
return null
}
}
} 
}

    input.a(descriptor)

// Elements that were not read keep their defaults.
val result = UiConfig()
// Example: input that carries only selectedIconPackage and appearance gives seen = 16 or 512 =
// 528, so every other bit test gives 0 and the remaining eight elements take the defaults written
// here, the same ones a leaves out.
if(seen and 1 == 0) { result.gridSettings = GridSettingsConfig() } else { result.gridSettings = gridSettings!!}

if(seen and 2 == 0) { result.appDisplayPreferences = emptyMap<String, String>() } else { result.appDisplayPreferences = appDisplayPreferences as Map<String, String>}

if(seen and 4 == 0) { result.promptForDisplayOnLaunch = emptySet<String>() } else { result.promptForDisplayOnLaunch = promptForDisplayOnLaunch as Set<String>}

if(seen and 8 == 0) { result.powerSettings = PowerSettingsConfig() } else { result.powerSettings = powerSettings!!}

// For the nullable elements, an index that never arrived and one that was read as null both end up
// as null.
if(seen and 16 == 0) { result.selectedIconPackage = null} else { result.selectedIconPackage = selectedIconPackage}

if(seen and 32 == 0) { result.wallpaper = WallpaperConfig() } else { result.wallpaper = wallpaper!!}

if(seen and 64 == 0) { result.frontendWallpaper = WallpaperConfig() } else { result.frontendWallpaper = frontendWallpaper!!}

if(seen and 128 == 0) { result.searchLayout = SearchLayoutConfig(false) } else { result.searchLayout = searchLayout!!}

if(seen and 256 == 0) { result.customAppNames = emptyMap<String, String>() } else { result.customAppNames = customAppNames as Map<String, String>}

if(seen and 512 == 0) { result.appearance = null} else { result.appearance = appearance}

// This VarHandle fence keeps the stores into result's fields from being reordered after later
// stores, such as a store of the returned reference.
VarHandle.storeStoreFence()
return result
}

    /**
     * Serializers in index order 0 to 9: nested configs by object, the maps and the set from
     * UiConfig.childSerializers slots 1, 2 and 8, and nullable wrappers at 4 and 9 to match e and
     * A.
     */
    override fun d(): Array<KSerializer<*>> = arrayOf(GridSettingsConfigSerializer, UiConfig.childSerializers[1]!!.value, UiConfig.childSerializers[2]!!.value, PowerSettingsConfigSerializer, String.serializer().nullable, WallpaperConfigSerializer, WallpaperConfigSerializer, SearchLayoutConfigSerializer, UiConfig.childSerializers[8]!!.value, AppearanceConfigSerializer.nullable, )

    /**
     * Returns the one descriptor that a and c pass to every call on the encoder and the decoder.
     */
    override fun e(): SerialDescriptor = descriptor
}
