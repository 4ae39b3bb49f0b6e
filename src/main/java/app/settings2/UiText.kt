package app.settings2

/** A line of text to show, given as a string resource: with an argument ([ResourceText]) or a count ([ResourceCount]). */
sealed interface UiText
