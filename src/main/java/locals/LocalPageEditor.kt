@file:Suppress("UNCHECKED_CAST")

package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import app.launcher4.HomeScreenEditor
import app.providers.PageOrderLocals

/** The page order coordinator, which removes and reorders the home pages with their state. */
val LocalPageEditor = PageOrderLocals.pageOrderCoordinator as ProvidableCompositionLocal<HomeScreenEditor>
