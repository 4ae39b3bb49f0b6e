/*
 * Wires a NavigationReceiver's back callbacks to whichever of two dispatchers was supplied, and
 * later tears them down. When both are given, the navigation-event dispatcher wins in both
 * dispatchBackEvent and dispose, so one bridge always registers and removes through the same path.
 * On the back-pressed path, entries are recorded in the receiver's ActionCallbackHolder, and
 * dispose walks that holder to close its resources and remove the entries. The casts expect a
 * receiver built with the NavigationReceiver(CommonKt) constructor, which is the only one that
 * fills both receiverState and host.
 */
package app.navigation;


import backpress.ActionCallbackHolder;
import backpress.BackCallbackEntry;
import backpress.CallbackHolder;
import backpress.CanvasGridDefaults;
import backpress.CompanionPayload;

import errors.ErrorReporter;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import navevent.ActionBinding;

public final class DispatcherBridge {
    public final ActionBinding navigationDispatcher;
    public final CanvasGridDefaults backPressedDispatcher;

    public DispatcherBridge(ActionBinding navigationEventDispatcher, CanvasGridDefaults onBackPressedDispatcher) {
        navigationDispatcher = navigationEventDispatcher;
        backPressedDispatcher = onBackPressedDispatcher;

        // The check comes after the fields are assigned, but the throw still stops any bridge with
        // two null dispatchers from being returned.
        if (navigationEventDispatcher == null && onBackPressedDispatcher == null) {
            throw new IllegalArgumentException("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
        }
    }

    public void dispatchBackEvent(NavigationReceiver handler) {

        // This branch is taken whenever navigationDispatcher is set, even if backPressedDispatcher
        // is also set, so the back-pressed branch runs only when navigationDispatcher is null.
        if (navigationDispatcher != null) {
            ActionBinding.addCallback(navigationDispatcher, (NavigationCallbackAdapter) handler.host);
        } else if (backPressedDispatcher != null) {
            // If the receiver was not built with the CommonKt constructor, this cast throws
            // ClassCastException.
            CallbackHolder elementsStack = (ActionCallbackHolder) handler.receiverState;
            CompanionPayload callback = new CompanionPayload(null, elementsStack);

            // The entry takes the holder's enabled flag as it is at registration time, and is
            // marked active before anyone else can see it.
            BackCallbackEntry disposable = new BackCallbackEntry();
            disposable.owner = callback;
            disposable.enabled = elementsStack.enabled;
            disposable.holder = elementsStack;
            disposable.active = true;
            // The fence keeps the field writes above from being reordered after the stores that
            // publish the entry, so a thread that finds it in the list or the dispatcher sees it
            // fully set up.
            VarHandle.storeStoreFence();
            // Recording the entry in the holder's list is what lets dispose find it again and
            // remove it.
            elementsStack.callbacks.add(disposable);
            // The entry is added through the dispatcher held by the back-pressed dispatcher's
            // owner, using the same static ActionBinding.addCallback as the navigation path.
            ActionBinding.addCallback(backPressedDispatcher.getDispatcherOwner().dispatcher, disposable);
        } else {
            throw new IllegalStateException("Unreachable");
        }
    }

    /**
     * Undoes dispatchBackEvent along the same branch, so it must be called on the bridge and
     * receiver that were used to register.
     */
    public void dispose(NavigationReceiver handler) {
        try {
            if (navigationDispatcher != null) {
                ((NavigationCallbackAdapter) handler.host).remove();
            } else if (backPressedDispatcher != null) {
                CallbackHolder LETTER_NORMAL = (ActionCallbackHolder) handler.receiverState;
                ArrayList callbacks = LETTER_NORMAL.callbacks;
                CopyOnWriteArrayList closeables = LETTER_NORMAL.closeables;

                // AutoCloseable items are closed and ExecutorService items are shut down. Any
                // other type is reported and the method returns at once, so the remaining
                // closeables and all callback entries stay in place.
                for (Object closeable : closeables) {
                    if (closeable instanceof AutoCloseable) {
                        ((AutoCloseable) closeable).close();
                    } else if (closeable instanceof ExecutorService executor) {
                        if (executor == ForkJoinPool.commonPool()) {
                            continue; // We can't orderly shutdown the common pool.
                        }

                        if (!executor.isTerminated()) {
                            executor.shutdown();
                            boolean interrupted = false;
                            // Waits in one-day slices until the executor terminates. The first
                            // interrupt escalates to shutdownNow, later interrupts only continue
                            // the wait, and the interrupt status is restored once the loop ends.
                            while (true) {
                                try {
                                    if (executor.awaitTermination(1L, TimeUnit.DAYS)) {
                                        break;
                                    }
                                } catch (InterruptedException e) {
                                    if (!interrupted) {
                                        executor.shutdownNow();
                                        interrupted = true;
                                    }
                                }
                            }

                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    } else {
                        ErrorReporter.unexpectedType();
                        return;
                    }
                }
                // Clearing after the loop means a second dispose does not close the same resources
                // again.
                closeables.clear();

                // Each recorded entry is removed from its dispatcher, then the list is emptied so
                // a later dispatchBackEvent starts from an empty list.
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    ((BackCallbackEntry) callbacks.get(i)).remove();
                }
                callbacks.clear();
            } else {
                throw new IllegalStateException("Unreachable");
            }
        } catch (Throwable thrown) {
            // Any Throwable, including checked exceptions from close, leaves unchanged. rethrow
            // never returns, and the throw keyword here only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from close() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at runtime and the original throwable propagates
        // as is.
        throw (T) thrown;
    }
}
