package app.library5

/**
 * Reference to [CardInfo.title].
 */
internal val TitleProperty3 = CardInfo::title
