package app.settings2
