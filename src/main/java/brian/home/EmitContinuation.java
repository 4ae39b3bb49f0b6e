package brian.home;

import app.decode.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspended emit on collector. Resuming stores the result and calls emit again
 * with this continuation.
 */
public final class EmitContinuation extends ContinuationImpl {
	public final MappingCollector collector;
	public Object result;
	public int label;

	public EmitContinuation(MappingCollector collector, Continuation continuation) {
		super(continuation);
		this.collector = collector;
	}

	@Override
	public Object invokeSuspend(Object result) {
		// Kept so the collector can read the outcome after it resumes.
		this.result = result;
		// Sign bit tells the collector's state machine that this call is a resume.
		this.label |= 0x80000000;
		return this.collector.emit(null, this);
	}
}
