package app.library5;

/**
 * What a stacks case band shows for a system: its platform styling, the band logo (null for none),
 * the dark variant, the case size and whether the logo stands upright (BandLogoResolver fills it).
 */
public final class ComposableCardHolder {
    public JarnSystemCase system;
    public String logoPath;
    public boolean dark;
    public StacksItemSize size;
    public boolean upright;
}
