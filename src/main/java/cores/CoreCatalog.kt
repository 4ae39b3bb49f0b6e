package cores

/** The RetroArch cores on the device, as the emulator options' scanner names them. */
typealias CoreCatalog = emulators.RetroArchCores
