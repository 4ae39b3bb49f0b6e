package config

import kotlinx.serialization.Serializable

// Settings for the ScreenScraper and SteamGridDB scrapers.
@Serializable
data class ScraperConfig(
    var screenScraperEnabled: Boolean = false,
    var screenScraperDevId: String? = "",
    var screenScraperDevPassword: String? = "",
    var screenScraperUserId: String? = "",
    var screenScraperUserPassword: String? = "",
    var screenScraperMediaTypes: Set<String> = emptySet(),
    var steamGridDbEnabled: Boolean = false,
    var steamGridDbApiKey: String? = "",
    var steamGridDbMediaTypes: Set<String> = emptySet(),
    var concurrencyOverride: Int = 0,
)
