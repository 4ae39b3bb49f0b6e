package app.providers

import androidx.compose.runtime.staticCompositionLocalOf
import app.launcher4.HomeInterceptionStore

/** Provides the HomeInterceptionStore; reading it with no provider throws during composition. */
val LocalHomeButtonManager = staticCompositionLocalOf<HomeInterceptionStore> {
    error("No HomeButtonManager provided")
}
