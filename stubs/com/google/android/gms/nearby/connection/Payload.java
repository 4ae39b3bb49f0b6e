/*
 * Stand-in for Play services nearby's Payload (com.google.android.gms:play-services-nearby), which
 * no registry reachable here serves. It has only the members the project calls: a payload made
 * from a file, and its id, unique to the payload, by which the sender finds the file again when the
 * transfer reports back (the sender keeps the file under that id; nothing reads it from the payload).
 */
package com.google.android.gms.nearby.connection;

import java.io.File;
import java.util.UUID;

public final class Payload {
    private final long id = UUID.randomUUID().getMostSignificantBits();

    private Payload() {
    }

    public static Payload fromFile(File file) {
        return new Payload();
    }

    public long getId() {
        return id;
    }
}
