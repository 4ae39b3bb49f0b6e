package request

/**
 * The account a metadata fetch signs in with: the ScreenScraper user id and password, or the
 * SteamGridDB API key. A null value falls back to the stored credentials
 * (AccountRepository.fetchMetadata).
 */
class MetadataRequest(
    @JvmField val userId: String? = null,
    @JvmField val password: String? = null,
    @JvmField val apiKey: String? = null,
)
