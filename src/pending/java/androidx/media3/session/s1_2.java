/*
 * Function from a LibraryResult to a g0_2 for MediaLibraryServiceLegacyStub. It returns what l
 * gives for tag 0, or what n gives for any other tag, passing the stored stub c.
 */
package androidx.media3.session;

public final class s1_2 implements com.google.common.util.concurrent.s_2 {
    public final int b;
    public MediaLibraryServiceLegacyStub c;

    public s1_2(int i) {
        this.b = i;
    }

    @Override // com.google.common.util.concurrent.s_2
    public final com.google.common.util.concurrent.g0_2 apply(Object obj) {
        int i = this.b;
        MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub = this.c;
        // An input that is not a LibraryResult fails here with ClassCastException, before any
        // helper runs.
        LibraryResult libraryResult = (LibraryResult) obj;
        switch (i) {
            case 0:
                return MediaLibraryServiceLegacyStub.l(mediaLibraryServiceLegacyStub, libraryResult);
            default:
                return MediaLibraryServiceLegacyStub.n(mediaLibraryServiceLegacyStub, libraryResult);
        }
    }
}
