/*
 * Stand-in for Play services nearby's Payload (com.google.android.gms:play-services-nearby), which
 * no registry reachable here serves. It has only the members the project calls: a payload made
 * from a file, which it opens at once as the library does (a missing file throws), and its id, unique
 * to the payload, by which the sender finds the file again when the transfer reports back.
 */
package com.google.android.gms.nearby.connection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.UUID;

public final class Payload {
    private final File file;
    private final FileInputStream stream;
    private final long id = UUID.randomUUID().getMostSignificantBits();

    private Payload(File file, FileInputStream stream) {
        this.file = file;
        this.stream = stream;
    }

    public static Payload fromFile(File file) throws FileNotFoundException {
        return new Payload(file, new FileInputStream(file));
    }

    public long getId() {
        return id;
    }
}
