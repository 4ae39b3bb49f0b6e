/*
 * A mutable serializable settings record; properties left out of the input keep the defaults
 * declared here.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
data class HomeButtonConfig(
    var interceptionEnabled: Boolean = false,
    var homeTarget: String? = null,
    var mainScreen: String = "BOTTOM",
    var focusLockAutoManageEnabled: Boolean = true,
    var focusLockMode: String? = null
)
