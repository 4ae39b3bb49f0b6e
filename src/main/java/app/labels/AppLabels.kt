package app.labels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.model2.AppInfo

/** The name the home shows for [app]. */
@Composable
fun rememberAppLabel(app: AppInfo): String = remember(app) { app.label }
