package app.library5

/** What a system case's body is made of; it decides how an accent colours the case. */
enum class FavoriteCountValue {
    Opaque,
    Translucent,
    Clear,
    Cardboard,
}
