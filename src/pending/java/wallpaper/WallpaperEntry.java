package wallpaper;

public final class WallpaperEntry {
    public final String id;
    public final int titleRes;
    public final jc.f_2 content;

    public WallpaperEntry(String id, int titleRes, jc.f_2 content) {
        // A null content fails here. id and titleRes are not checked.
        content.getClass();
        this.id = id;
        this.titleRes = titleRes;
        this.content = content;
    }
}
