package canvas.ui

import android.content.ComponentName
import widget.model.WidgetProviderInfo

/** The provider's component, as the picker's bind request and list keys name it. */
val WidgetProviderInfo.component: ComponentName
    get() = providerInfo.provider
