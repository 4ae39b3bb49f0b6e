package app.layout2

/**
 * The stored format of a canvas page: V1 is [LegacyCanvasLayoutV1], V2 the current layout; Unknown
 * is text that is no JSON object.
 */
enum class LayoutVersion {
    Unknown,
    V1,
    V2,
}
