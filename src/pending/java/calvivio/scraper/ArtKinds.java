package calvivio.scraper;

import java.util.List;

import app.library3.ArtKind;

import app.util2.CommonUtils;

public
abstract class
ArtKinds
{
  /**
   * Both lists keep the order written here.
   */
  public final static List<ArtKind>  allArtKinds = CommonUtils.listOfArray(ArtKind.Covers,
      ArtKind.Screenshots,ArtKind.Marquees,ArtKind.Fanart, ArtKind.TitleScreens);
  /**
   * Preferred kinds are a subset of allArtKinds.
   */
  public final static List<ArtKind>  preferredArtKinds = CommonUtils.listOfArray(ArtKind.Covers,
      ArtKind.Marquees, ArtKind.Fanart);
}
