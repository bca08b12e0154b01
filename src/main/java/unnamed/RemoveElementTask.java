/*
 * Runnable that removes one runner from a builder's pending collection each time it runs. The
 * builder and the runner are both fixed when the task is built.
 */
package unnamed;

class RemoveElementTask implements Runnable
{
	private static final String CLASS_ID = "CL_00002462";

	final DeferredRunner runnable;

	final DisplayListBuilder onner;

	RemoveElementTask (final DisplayListBuilder resumable, final DeferredRunner runnable)
	{
		this.onner = resumable;
		this.runnable = runnable;
	}

	@Override
	public void run ()
	{
		this.onner.pending.remove (this.runnable);
	}
}
