package app.library5

import kotlin.reflect.KProperty1

/**
 * Property reference to [LibraryEntry.key].
 */
val EntryKeyReference: KProperty1<LibraryEntry, String> = LibraryEntry::key
