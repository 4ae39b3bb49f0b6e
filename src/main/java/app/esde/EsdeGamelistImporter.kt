package app.esde

/** The ES-DE gamelist import, under the name the library setup gives it (one class, two names). */
typealias EsdeGamelistImporter = LegacyMigrator
