/*
 * Lookup tables from enum ordinals to case numbers, for switches over WidgetMode and CanvasAction.
 * Ordinals left unset read 0, which falls through to a switch's default.
 */
package app.canvas;

public abstract class EnumSwitchMap
{
	public static final int[] $SwitchMap$app$canvas$WidgetMode;
	public static final int[] $SwitchMap$app$canvas$CanvasAction;

	static
	{
		// Ordinals 0, 1 and 2 map to cases 1, 2 and 3; each store sits in its own try, so a
		// NoSuchFieldError from one leaves the others set.
		int[] iArr = new int[WidgetMode.values().length];
		try {
			iArr[0] = 1;
		} catch (NoSuchFieldError unused) {}
		try {
			WidgetMode live = WidgetMode.Live;
			iArr[1] = 2;
		} catch (NoSuchFieldError unused2) {}
		try {
			WidgetMode live = WidgetMode.Live;
			iArr[2] = 3;
		} catch (NoSuchFieldError unused3) {}
		$SwitchMap$app$canvas$WidgetMode = iArr;
		// Ordinals 7, 5, 6 and 8 map to cases 1 through 4; the table is sized to the enum, so
		// every other ordinal reads 0.
		int[] iArr2 = new int[CanvasAction.values().length];
		try {
			iArr2[7] = 1;
		} catch (NoSuchFieldError unused4) {}
		try {
			CanvasAction move = CanvasAction.Move;
			iArr2[5] = 2;
		} catch (NoSuchFieldError unused5) {}
		try {
			CanvasAction move = CanvasAction.Move;
			iArr2[6] = 3;
		} catch (NoSuchFieldError unused6) {}
		try {
			CanvasAction move = CanvasAction.Move;
			iArr2[8] = 4;
		} catch (NoSuchFieldError unused7) {}
		$SwitchMap$app$canvas$CanvasAction = iArr2;
	}
}
