/*
 * Runs as a DisposableEffect body that links a CanvasFolderSheets node into input handling. It
 * attaches the key binding registry to the node and sets or clears the node's reset listener. When
 * focused, it inserts the node once into the shared layer list, ordered by priority and then by
 * registration order. It returns a ListenerDisposer that holds the input state and the node for
 * cleanup.
 */
package app.input;

import app.ui.ListenerDisposer;
import app.ui.StateLambda;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.lang.invoke.VarHandle;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class FocusRegistration implements Function1 {
	
	/**
	 * When true, the node gets a reset listener bound to state; when false, any earlier listener
	 * is cleared to null.
	 */
	public boolean attached;
	
	/**
	 * The node is added to the layer list only when this is true.
	 */
	public boolean focused;
	
	public KeyBindingRegistry owner;
	
	public CanvasFolderSheets node;
	
	public State state;
	
	public JarnInputState stack;
	
	@Override
	public final Object invoke(Object $this$DisposableEffect) {
		CanvasFolderSheets canvasFolderSheets = node;
		KeyBindingRegistry keyBindingRegistry = owner;
		boolean attach = attached;
		boolean register = focused;
		JarnInputState jarnInputState = stack;
		State state = this.state;
		((DisposableEffectScope) $this$DisposableEffect).getClass();
		canvasFolderSheets.attachOwner(keyBindingRegistry);
		StateLambda stateLambda;
		if (attach) {
			stateLambda = new StateLambda(23);
			stateLambda.state = state;
			VarHandle.storeStoreFence();
		} else {
			stateLambda = null;
		}
		canvasFolderSheets.resetListener = stateLambda;
		if (register) {
			SnapshotStateList snapshotStateList = jarnInputState.layers;
			// The registered flag means repeated runs add the node at most once; order takes the
			// counter's current value before the counter is incremented.
			if (!canvasFolderSheets.registered) {
				canvasFolderSheets.registered = true;
				canvasFolderSheets.order = jarnInputState.nextOrder++;
				// Insert by priority; among equal priorities, earlier registrations come first.
				Iterator iterator = snapshotStateList.iterator();
				// For example, with priorities [0, 0, 2], a new node of priority 1 stops at index
				// 2, while a node of priority 5 finds no larger entry and is appended.
				int index = 0;
				while (true) {
					if (!iterator.hasNext()) {
						index = -1;
						break;
					}
					CanvasFolderSheets other = (CanvasFolderSheets) iterator.next();
					int otherPriority = other.priority;
					int ownPriority = canvasFolderSheets.priority;
					if (otherPriority > ownPriority || otherPriority == ownPriority && other.order > canvasFolderSheets.order) {
						break;
					}
					index++;
				}
				if (index < 0) {
					snapshotStateList.add(canvasFolderSheets);
				} else {
					snapshotStateList.add(index, canvasFolderSheets);
				}
			}
		}
		ListenerDisposer listenerDisposer = new ListenerDisposer(28);
		listenerDisposer.owner = jarnInputState;
		listenerDisposer.listener = canvasFolderSheets;
		VarHandle.storeStoreFence();
		return listenerDisposer;
	}
	
}
