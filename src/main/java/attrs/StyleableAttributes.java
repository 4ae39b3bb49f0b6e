/*
 * Groups lists of attribute ids by widget kind as public static int arrays, with no methods. Every
 * array is in ascending numeric order. Inserting a value moves every later entry in that array to
 * a higher index.
 */
package attrs;

public abstract class StyleableAttributes {
    public static final int[] generalAttrs = {16843039, 16843040, 16843840, 2130968668, 2130968696, 2130968697, 2130968698,
            2130968699, 2130968700, 2130968701, 2130968703, 2130968704, 2130968705, 2130968706, 2130969190, 2130969410,
            2130969411, 2130969412, 2130969576, 2130969578, 2130969579, 2130969583, 2130969687, 2130969698, 2130969710};
    public static final int[] sliderAttrs = new int[]{2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763,
            2130968764, 2130968765, 2130968766, 2130968767};
    public static final int[] seekBarAttrs = new int[]{2130968694, 2130968695};
    /**
     * Holds just the first id of seekBarAttrs.
     */
    public static final int[] seekBarBackgroundAttrs = new int[]{2130968694};
    public static final int[] textAttrs = new int[]{16843296, 16843916, 2130969038, 2130969735, 2130969736, 2130969737, 2130969738};
    public static final int[] viewAttrs = new int[]{16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968668,
            2130968669, 2130968961, 2130969046, 2130969222, 2130969224, 2130969226, 2130969227, 2130969229, 2130969230,
            2130969572, 2130969658, 2130969687, 2130969698, 2130969793, 2130969794, 2130969984};
    public static final int[] compoundAttrs = new int[]{16843015, 2130968736, 2130968738, 2130968740, 2130968741, 2130968747, 2130968768,
            2130968784, 2130969068, 2130969075, 2130970037};
    /**
     * Both ids also appear in compoundAttrs.
     */
    public static final int[] chipAttrs = new int[]{2130968747, 2130970037};
    /**
     * These two ids also appear in generalAttrs, viewAttrs and checkboxAttrs.
     */
    public static final int[] toolbarAttrs = new int[]{2130969687, 2130969698};
    public static final int[] switchAttrs = new int[]{2130968989, 2130969792};
    public static final int[] menuAttrs = new int[]{16843958, 16844144, 16844159, 2130969181, 2130969385};
    /**
     * Shares 16842804 with tabAttrs, and 16844159 and 2130969385 with menuAttrs.
     */
    public static final int[] spinnerAttrs = new int[]{16842804, 16844159, 2130969385};
    public static final int[] radioAttrs = new int[]{2130968702};
    public static final int[] pagerAttrs = new int[]{2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968962, 2130968963,
            2130968964, 2130968965, 2130968966};
    /**
     * Starts with the same five ids as generalAttrs and ends with the two toolbarAttrs ids.
     */
    public static final int[] checkboxAttrs = new int[]{16843039, 16843040, 16843840, 2130968668, 2130968696, 2130968955, 2130969687,
            2130969698};
    public static final int[] tabAttrs = new int[]{16842804, 2130969064, 2130969065};
}
