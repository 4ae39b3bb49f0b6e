/*
 * Lowercase extension sets without dots for images and fonts; AssetCache lowercases an extension
 * before checking imageExtensions.
 */
package app.layout;

import java.util.Set;

import collections.ArraySets;

public abstract class FileExtensions {
    public static final Set imageExtensions = ArraySets.setOf(new String[]{"png", "jpg", "jpeg", "webp", "gif"});
    public static final Set fontExtensions = ArraySets.setOf(new String[]{"ttf", "otf"});
}
