/*
 * A mutable holder of eight String fields and five FloatyRowCopy fields with value semantics:
 * equals, hashCode and toString each cover all thirteen fields. Nothing here fills the fields, so
 * callers must assign them before any of these methods run.
 */
package app.faq;

import app.animation3.LayoutModifiers;
import app.library.ComposeHelpers;
import app.ui2.FocusRequesterFactory;

public final class FloatyStrings {
    public FloatyRowCopy bubble;
    public FloatyRowCopy drawer;
    public String title;
    public String classicNote;
    public FloatyRowCopy active;
    public FloatyRowCopy konfetti;
    public FloatyRowCopy poweredOff;
    public String drawerCount;
    public String all;
    public String tabs;
    public String tabsSupporting;
    public String reset;
    public String resetSupporting;
    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits to true. Otherwise each field is compared by calling equals on
        // this object's value, so a null field on this side throws NullPointerException, while a
        // null String field only on the other side just yields false.
        if (this != obj) {
            if (!(obj instanceof FloatyStrings)) {
                return false;
            }
            FloatyStrings floatyStrings = (FloatyStrings) obj;
            if (!title.equals(floatyStrings.title) || !classicNote.equals(floatyStrings.classicNote) || !active.equals(floatyStrings.active) || !konfetti.equals(floatyStrings.konfetti) || !poweredOff.equals(floatyStrings.poweredOff) || !drawer.equals(floatyStrings.drawer) || !bubble.equals(floatyStrings.bubble) || !drawerCount.equals(floatyStrings.drawerCount) || !all.equals(floatyStrings.all) || !tabs.equals(floatyStrings.tabs) || !tabsSupporting.equals(floatyStrings.tabsSupporting) || !reset.equals(floatyStrings.reset) || !resetSupporting.equals(floatyStrings.resetSupporting)) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // Fields are folded from title through resetSupporting in the order equals checks them.
        // Each step scales the running hash by 31, either directly or through the 31 passed to
        // LayoutModifiers.combineHash. Like equals, this needs every field to be non-null.
        return resetSupporting.hashCode() + LayoutModifiers.combineHash(LayoutModifiers.combineHash(LayoutModifiers.combineHash(LayoutModifiers.combineHash(LayoutModifiers.combineHash((bubble.hashCode() + ((drawer.hashCode() + ((poweredOff.hashCode() + ((konfetti.hashCode() + ((active.hashCode() + LayoutModifiers.combineHash(title.hashCode() * 31, 31, classicNote)) * 31)) * 31)) * 31)) * 31)) * 31, 31, drawerCount), 31, all), 31, tabs), 31, tabsSupporting), 31, reset);
    }
    @Override
    public final String toString() {
        // The output lists the fields in the same order, as FloatyStrings(title=...,
        // classicNote=..., ..., resetSupporting=...). FloatyRowCopy fields are printed through
        // their own toString.
        StringBuilder strBuilderBuildFiveParts = ComposeHelpers.buildFiveParts("FloatyStrings(title=", title, ", classicNote=", classicNote, ", active=");
        strBuilderBuildFiveParts.append(active);
        strBuilderBuildFiveParts.append(", konfetti=");
        strBuilderBuildFiveParts.append(konfetti);
        strBuilderBuildFiveParts.append(", poweredOff=");
        strBuilderBuildFiveParts.append(poweredOff);
        strBuilderBuildFiveParts.append(", drawer=");
        strBuilderBuildFiveParts.append(drawer);
        strBuilderBuildFiveParts.append(", bubble=");
        strBuilderBuildFiveParts.append(bubble);
        strBuilderBuildFiveParts.append(", drawerCount=");
        strBuilderBuildFiveParts.append(drawerCount);
        strBuilderBuildFiveParts.append(", all=");
        strBuilderBuildFiveParts.append(all).append(", tabs=").append(tabs).append(", tabsSupporting=");
        strBuilderBuildFiveParts.append(tabsSupporting).append(", reset=").append(reset).append(", resetSupporting=");
        return ComposeHelpers.appendTwoStrings(strBuilderBuildFiveParts, resetSupporting, ")");
    }
}
