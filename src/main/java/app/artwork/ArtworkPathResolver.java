/*
 * Maps an ArtKind to a fixed artwork subfolder under root/systemFolder, or returns null for kinds
 * that have no folder here.
 */
package app.artwork;

import kotlin.NoWhenBranchMatchedException;

import app.launcher2.ArtKind;
import app.util2.CommonUtils;

import java.io.File;
import java.util.Collections;
import java.util.Map;

public final class ArtworkPathResolver implements PathResolver {
    /**
     * Single-entry map keyed "xbox360" whose value is a one-element list holding "custom_x360".
     */
    public static final Map customFolders = Collections.singletonMap("xbox360", CommonUtils.singletonListOf("custom_x360"));

    public final File resolve(File root, String systemFolder, ArtKind artKind) {
        String folder;
        systemFolder.getClass();
        artKind.getClass();
        // Dispatch is on ordinal position, so reordering ArtKind constants changes which folder
        // each kind gets. Ordinals 0 to 3 pick covers, logos, fanart and screenshots, 4 to 7 give
        // null, and any higher ordinal throws NoWhenBranchMatchedException.
        switch (artKind.ordinal()) {
            case 0 -> folder = "covers";
            case 1 -> folder = "logos";
            case 2 -> folder = "fanart";
            case 3 -> folder = "screenshots";
            case 4, 5, 6, 7 -> folder = null;
            default -> {
                throw new NoWhenBranchMatchedException();
            }
        }

        if (folder != null) {
            // Example: root /sd, systemFolder "snes" and ordinal 1 give /sd/snes/logos.
            return new File(new File(root, systemFolder), folder);
        }
        return null;
    }
}
