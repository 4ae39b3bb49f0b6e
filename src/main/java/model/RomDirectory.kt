package model

/** The ROM folder of one system, named after the system as ES-DE names it (for example "snes"). */
data class RomDirectory(val systemName: String)
