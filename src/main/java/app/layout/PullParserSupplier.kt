/*
 * Supplies a new Android XmlPullParser on each call, as a function object.
 */
package app.layout

import android.util.Xml
import org.xmlpull.v1.XmlPullParser

object PullParserSupplier : () -> XmlPullParser {

    override fun invoke() = Xml.newPullParser()
}
