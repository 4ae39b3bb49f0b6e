package app.themeeditor;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Selection actions for one layer. mode picks which one runs.
 */
public final class ThemeSelectLambda implements Function0 { /*lambdas / SAM*/
	
	public final int mode;
	
	public ThemeSelectLambda(int mode) { //constructor
		super();
		this.mode = mode; }
	
	public EditorSelection layer;
	
	@Override
	public final Object invoke() {
		switch(mode) {
		case 0: {
		SelectionLambda update = new SelectionLambda(1);
		update.selection = layer;
		// Keeps the selection write ordered before the lambda is handed to applyEdit.
		VarHandle.storeStoreFence();
		ThemeEditorState.INSTANCE.applyEdit(update);
		break; }
		case 1: {
		// no selection opens the colors tab, a selection opens the inspect tab
		ThemeEditorState2 current = ThemeEditorState.getCurrent();
		// A null editor state stays null. The mask argument is a bitmask, and 999 and 1007 differ
		// only in bit 3 (value 8).
		ThemeEditorState.setCurrent(current != null
				? layer == null
				? ThemeEditorState2.copy$default(current, null, null, null, null, EditorTab.Colors, false, null, null, false, false, 1007, null)
				: ThemeEditorState2.copy$default(current, null, null, null, layer, EditorTab.Inspect, false, null, null, false, false, 999, null)
				: null);
		break; }
		default: {
		ThemeEditorState2 current = ThemeEditorState.getCurrent();
		// Mode 2 passes no tab. Its mask 1015 differs from 999 only in bit 4 (value 16).
		ThemeEditorState.setCurrent(current != null
				? ThemeEditorState2.copy$default(current, null, null, null, layer, null, false, null, null, false, false, 1015, null)
				: null);
		break; } }
		return Unit.INSTANCE; } }
