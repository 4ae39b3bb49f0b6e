/*
 * Contract for turning a root directory, a system folder name and an ArtKind into a File.
 */
package app.artwork;

import app.launcher2.ArtKind;

import java.io.File;

public interface PathResolver {
   File resolve(File root, String systemFolder, ArtKind artKind);
}
