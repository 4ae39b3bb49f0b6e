/*
 * Holds two static lists of art kinds built once at class load: five kinds in allArtKinds, and in
 * preferredArtKinds the cover, marquee and fanart kinds in that order.
 */
package calvivio.scraper;

import java.util.List;

import app.library3.ArtKind;

import app.util2.CommonUtils;

public
abstract class
ArtKinds
{
  public final static List<ArtKind>  allArtKinds = CommonUtils.listOfArray(ArtKind.COVER,
      ArtKind.GAME_SCREENSHOT,ArtKind.MARQUEE,ArtKind.FANART, ArtKind.TITLE_SCREENSHOT);
  public final static List<ArtKind>  preferredArtKinds = CommonUtils.listOfArray(ArtKind.COVER,
      ArtKind.MARQUEE, ArtKind.FANART);
}
