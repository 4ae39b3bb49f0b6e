/*
 * Gives every Context access to one Preferences DataStore named widget_preferences.
 */
@file:JvmName("WidgetPreferencesKt")

package app.launcher4

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The top-level delegate creates the store once and then reuses it.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "widget_preferences")
