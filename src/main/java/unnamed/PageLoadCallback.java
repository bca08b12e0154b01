/*
 * Handles completion of an asynchronous page load. Each outcome first registers the runner with
 * the owning task. On success, the runner's result moves from PENDING to DONE under its lock, and
 * then the command becomes the holder's handler. On failure, only errors other than cancellation
 * or interruption are reported.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

import java.util.List;
import java.util.concurrent.CancellationException;

class PageLoadCallback implements FutureCallback{
	private static final String CLASS_ID;
	final DeferredRunner runner;
	final AbstractCommand command;
	final RefreshTask3 task;
	PageLoadCallback(RefreshTask3 owner, final DeferredRunner r, final AbstractCommand cmd){
		super();
		this.task=owner;
		this.runner=r;
		this.command=cmd;
	}
	/**
	 * The page list itself is never read.
	 */
	public void storePages(final List pages){
		this.task.register(this.runner);
		this.runner.getLock().lock();
		try{
			// Only a PENDING runner proceeds. Any other result returns before the handler is set,
			// logging a warning only when the runner is not ready.
			if(this.runner.getResult()==ResultCode.PENDING){
				this.runner.setResult(ResultCode.DONE);
			}else{
				if(!this.runner.isReady()){
					RefreshTask3.LOGGER.warn(StringDecoder.decode("YTlhMDJjNTU2ZDFhYWU4ZmY5YjMxZjQ1ZDM5NDlhZGVhZjVhNTAxYjFkSOSC")+this.runner.getResult()+StringDecoder.decode("MGE4YWM5ZGJlOTMyNTk5Nzg4ZjFiMjU2OWUwMWFjNmQwZmNhYTA4SOSC"));
				}
				return;
			}
		}finally{
			this.runner.getLock().unlock();
		}
		// the handler is set only after the lock has been released
		this.runner.getHolder().setHandler(this.command);
	}
	public void onFailure(final Throwable t){
		this.task.register(this.runner);
		// Cancellation and interruption are treated as expected, so they are not reported.
		if(!(t instanceof CancellationException) && !(t instanceof InterruptedException)){
			ErrorReporter.getInstance().report(MessageFormatter.format(t,StringDecoder.decode("ZDVhZTdhMGE4ZTgzYzc0ODQyYTM5ODY3NGQ1YzUyNjU3ZjE1MmY5SOSC")));
		}
	}
	public void onSuccess(final Object result){
		// A result that is not a List fails this cast with ClassCastException.
		this.storePages((List)result);
	}
	static {
		CLASS_ID="CL_00002457";
	}
}
