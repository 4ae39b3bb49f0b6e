/*
 * Holds a fixed set of two storage identifier strings, "emulated" and "self".
 */
package app.esde2;

import collections.ArraySets;

import java.util.Set;

public abstract class StorageAliases {

    public static final Set specialStorageIds = ArraySets.setOf(new String[]{
            "emulated",
            "self"
    });
}
