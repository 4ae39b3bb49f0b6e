package app.labels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.locals.LabelMapLocal
import app.model2.AppInfo

/** The name the home shows for [app]. */
@Composable
fun rememberAppLabel(app: AppInfo): String = remember(app) { app.label }

/** The app's name: the one the user gave it (the name store's "name_" + package), else its label. */
@Composable
fun appLabel(app: AppInfo): String =
    ((LabelMapLocal.current.namesFlow.collectAsState().value as Map<*, *>)[app.packageName] as? String) ?: app.label
