package config

object RepoIdUtils {
    val REPO_ID_PATTERN = Regex("^[A-Za-z0-9_.-]{1,100}/[A-Za-z0-9_.-]{1,100}$")

    // Adds well-formed, new "owner/name" ids from the advertised list, filling up to 100 ids in total.
    fun mergeValidIds(whitelist: List<String>, advertised: List<String>?): Set<String> {
        // Without an advertised list the whitelist is returned as is, with duplicates collapsed.
        if (advertised == null) return whitelist.toSet()
        val validNew = advertised
            .filter { it.matches(REPO_ID_PATTERN) }
            .filter { id -> id.split('/').none { it == "." || it == ".." } }
            .filter { it !in whitelist }
        // For example, 97 whitelisted ids leave 3 slots, while 140 leave 0 and nothing new is
        // added.
        val availableSlots = (100 - whitelist.toSet().size).coerceAtLeast(0)
        return whitelist.toSet() + validNew.distinct().take(availableSlots)
    }
}
