/*
 * Groups the inputs an import reads from: a ROM folder locator, a system catalog, and the
 * IsExternalStorageManagerRef singleton, which the constructor always fills in itself.
 */
package app.esde2;

import app.systems.SystemCatalog;

public final class ImportSource {
    public final RomFolderLocator source;
    public final SystemCatalog reader;
    public final IsExternalStorageManagerRef policy;

    public ImportSource(RomFolderLocator romFolderLocator, SystemCatalog systemCatalog) {
        IsExternalStorageManagerRef system = IsExternalStorageManagerRef.INSTANCE;
        this.source = romFolderLocator;
        this.reader = systemCatalog;
        this.policy = system;
    }
}
