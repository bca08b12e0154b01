/*
 * When run, removes its runner from the builder's pending collection, which undoes one earlier
 * registration of that runner.
 */
package unnamed;

class EntryRemover implements Runnable
{
    private static final String classId = "CL_00002461";
    final DeferredRunner runner;
    final DisplayListBuilder builder;

    EntryRemover(DisplayListBuilder builder, DeferredRunner runner)
    {
    	this.builder = builder;
    	this.runner = runner;
    }

    @Override
    public void run()
    {
    	this.builder.pending.remove(this.runner);
    }
}
