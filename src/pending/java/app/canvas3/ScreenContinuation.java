package app.canvas3;

public final class ScreenContinuation extends bc.c_2 {
	
	public final CanvasViewModel owner;
	
	public int state;
	
	public Object result;
	
	public int index;
	
	public String key;
	
	public ScreenContinuation(CanvasViewModel owner, bc.c_2 completion) {
		super(completion);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The high bit of state tells removeItemsForPackage to resume from this continuation
		// instead of starting a fresh call.
		state |= Integer.MIN_VALUE;
		return owner.removeItemsForPackage(null, this);
	}
	
}
