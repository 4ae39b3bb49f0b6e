package app.library5
