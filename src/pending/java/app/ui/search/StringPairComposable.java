/*
 * Restart callback for composables that take two strings. When the runtime calls it with a
 * Composer and an int, it calls the target again with the same two strings and an adjusted changed
 * mask. The variant chosen at construction picks one of eleven targets across the app, ranging
 * from a detail row in this package to stepper labels, info rows, track info, panel and toast
 * messages, card titles, strip text, a marquee and a stat row. The strings and mask are the values
 * captured from the first call, so a restart redraws with those and not with newer ones.
 */
package app.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.faq.FloatyPanelKt;
import app.faq.RecentAppsPanelKt;
import app.editor.ToastComponents;
import app.ui.settings.ColorStepperRowsKt;
import app.ui.settings2.HomeGesturesInfoCardKt;
import app.library5.LibraryCardFileCard;
import app.library5.LibraryContinueStripKt;
import app.library5.NowGameView;
import app.library5.NowSystemUi;
import deck.NowPlayingPartsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringPairComposable implements Function2 {
    public String first;
    public String second;
    /**
     * Changed mask from the original call; invoke ORs in bit 1 before passing it on.
     */
    public int changed;
    /**
     * Values 0 through 9 each select a named case; any other value calls NowSystemUi.stat.
     */
    public final int variant;

    public StringPairComposable(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                String str = this.first;
                String str2 = this.second;
                int i = this.changed;
                ((Integer) obj2).intValue();
                Composer composer = (Composer) obj;
                // Setting the lowest bit makes Compose treat the call as a forced recompose of the
                // target. updateChangedFlags then adjusts the mask for the re-run.
                RomDetailDialogsKt.DetailRow(str, str2, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                break;
            case 1:
                String str3 = this.first;
                String str4 = this.second;
                int i2 = this.changed;
                ((Integer) obj2).intValue();
                Composer composer2 = (Composer) obj;
                ColorStepperRowsKt.StepperLabel(str3, str4, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
            case 2:
                String str5 = this.first;
                String str6 = this.second;
                int i3 = this.changed;
                ((Integer) obj2).intValue();
                Composer composer3 = (Composer) obj;
                HomeGesturesInfoCardKt.GestureInfoRow(str5, str6, composer3, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                break;
            case 3:
                String str7 = this.first;
                String str8 = this.second;
                int i4 = this.changed;
                ((Integer) obj2).getClass();
                Composer composer4 = (Composer) obj;
                NowPlayingPartsKt.TrackInfo(str7, str8, composer4, RecomposeScopeImplKt.updateChangedFlags(i4 | 1));
                break;
            case 4:
                String str9 = this.first;
                String str10 = this.second;
                int i5 = this.changed;
                ((Integer) obj2).getClass();
                Composer composer5 = (Composer) obj;
                FloatyPanelKt.PanelMessage(str9, str10, composer5, RecomposeScopeImplKt.updateChangedFlags(i5 | 1));
                break;
            case 5:
                String str11 = this.first;
                String str12 = this.second;
                int i6 = this.changed;
                ((Integer) obj2).intValue();
                Composer composer6 = (Composer) obj;
                RecentAppsPanelKt.RecentMessage(str11, str12, composer6, RecomposeScopeImplKt.updateChangedFlags(i6 | 1));
                break;
            case 6:
                String str13 = this.first;
                String str14 = this.second;
                int i7 = this.changed;
                ((Integer) obj2).intValue();
                Composer composer7 = (Composer) obj;
                ToastComponents.ToastText(str13, str14, composer7, RecomposeScopeImplKt.updateChangedFlags(i7 | 1));
                break;
            case 7:
                String str15 = this.first;
                String str16 = this.second;
                int i8 = this.changed;
                ((Integer) obj2).intValue();
                Composer composer8 = (Composer) obj;
                LibraryCardFileCard.CardFileFrontTitle(str15, str16, composer8, RecomposeScopeImplKt.updateChangedFlags(i8 | 1));
                break;
            case 8:
                String str17 = this.first;
                String str18 = this.second;
                int i9 = this.changed;
                ((Integer) obj2).getClass();
                Composer composer9 = (Composer) obj;
                LibraryContinueStripKt.ContinueStripText(str17, str18, composer9, RecomposeScopeImplKt.updateChangedFlags(i9 | 1));
                break;
            case 9:
                String str19 = this.first;
                String str20 = this.second;
                int i10 = this.changed;
                ((Integer) obj2).intValue();
                Composer composer10 = (Composer) obj;
                NowGameView.NowMarquee(str19, str20, composer10, RecomposeScopeImplKt.updateChangedFlags(i10 | 1));
                break;
            default:
                String str21 = this.first;
                String str22 = this.second;
                int i11 = this.changed;
                ((Integer) obj2).intValue();
                Composer composer11 = (Composer) obj;
                // Fallback for every variant above 9 or below 0.
                NowSystemUi.stat(str21, str22, composer11, RecomposeScopeImplKt.updateChangedFlags(i11 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
