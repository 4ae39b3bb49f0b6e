package app.options

import android.graphics.drawable.Drawable

/** An installed icon pack. */
data class JarnIconPack(
    var packageName: String,
    var name: String,
    var icon: Drawable?,
)
