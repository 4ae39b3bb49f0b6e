package app.ui.compose2

/** A change the RSS screen applies to one feed item, such as a removal request. */
interface HorizontalItemUpdate

/** A selection made on the RSS screen. */
interface ArtType

/** A feed's refresh interval entry. */
interface Interval
