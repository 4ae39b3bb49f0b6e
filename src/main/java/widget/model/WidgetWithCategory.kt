package widget.model

import android.graphics.drawable.Drawable

/**
 * Reading categoryWidget before it is assigned throws UninitializedPropertyAccessException.
 */
data class WidgetWithCategory(
    val widget: WidgetProviderInfo,
    val categoryName: String,
    val categoryIcon: Drawable?
) {
    // Not part of equals, hashCode or toString.
    lateinit var categoryWidget: WidgetProviderInfo
}
