package app.tallara

/** The play-session store's anchor preferences, under the name the store reads them by. */
typealias AppWidgetManagerHolder = compose.lambda.ImportJob
