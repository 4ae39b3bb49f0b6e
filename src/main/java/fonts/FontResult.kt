package fonts

import android.graphics.Typeface

/**
 * The outcome of a font request handed to ThemeStore.deliver: code 0 with the loaded typeface, or
 * the failure code the request ended with (androidx.core keeps its own such result package-private).
 */
class FontResult(@JvmField val code: Int, @JvmField val typeface: Typeface?)
