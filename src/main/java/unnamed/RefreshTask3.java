/*
 * Runs a worker loop that takes deferred tasks from a DisplayListBuilder one at a time and moves
 * each through the load states DONE, SUCCESS and READY. The task lock is held only around each
 * state check and change, so positioning and job submission run unlocked and another thread may
 * alter the state in between. A size table is either fixed at construction or borrowed from the
 * builder per task and handed back through prepare.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RefreshTask3 implements Runnable {

    static final Logger logger = LogManager.getLogger();

    private final DisplayListBuilder builder;
    /**
     * Null means a table is borrowed from the builder for each task.
     */
    private final SizeTable sizeTable;

    private static final String name = "CL_00002459";

    public RefreshTask3(final DisplayListBuilder builder) {
        this(builder, (SizeTable) null);
    }

    public RefreshTask3(final DisplayListBuilder builder, final SizeTable sizeTable) {
        this.builder = builder;
        this.sizeTable = sizeTable;
    }

    @Override
    public void run() {
        // The loop ends only when something throws: an InterruptedException is logged at debug
        // level, any other throwable is reported as an error through the registry.
        try {
            while (true) {
                final DeferredRunner task = this.builder.nextTask();
                this.runLoop(task);
            }
        } catch (InterruptedException e) {
            logger.debug(StringDecoder.decode("MGU4MTI4YTU3YmI2NDMwNzI1N2Y3ZWU5MTY3ZmMxMzliMTc4SOSC"));
        } catch (Throwable e) {
            final ErrorInfo error = ErrorInfo.create(e, StringDecoder.decode("MjMyOTU3ZjEzYWUzNDIxMWVjMTk2ODllZGIzZGMxMWM5SOSC"));
            Services.getRegistry().error(Services.getRegistry().format(error));
        }
    }

    protected void runLoop(final DeferredRunner task) {
        final Entity6 entity;
        float x;
        float y;
        float z;
        final HolderFactory factory;
        ArrayList list;
        final BuildResult result;
        final ListenableFuture allAsList;
        task.getLock().lock();
        try {
            // only a task in the DONE state is taken on; anything else is skipped
            if (task.getResult() != LoadState.DONE) {
                if (!task.isDirty()) {
                    RefreshTask3.logger.warn(StringDecoder.decode("YTlhMDJjNTU2ZDFhYWU4ZmY5YjMxZjQ1ZDM5NDlhZGVhZjVhNTAxYjFkSOSC") + task.getResult() + StringDecoder.decode("NGFiYWVlMjMxMDdjYmVlYzJmOGQ2ODRmYjMxYzVkNmFjSOSC"));
                }
                return;
            }
            // Claiming the task as SUCCESS under the lock lets the second check below detect a
            // state change made while positioning ran unlocked.
            task.setResult(LoadState.SUCCESS);
        } finally {
            task.getLock().unlock();
        }
        // Without an entity there is no position to use, so the else branch finishes the task at
        // once.
        entity = Services.getRegistry().getEntity();
        if (entity != null) {
            task.setHandler(this.resolveSizeTable());
            x = (float) entity.posX;
            // For example, posY 64.0 with a height offset of 1.62 gives y 65.62.
            y = (float) entity.posY + entity.getHeightOffset();
            z = (float) entity.posZ;
            factory = task.getFactory();
            // A factory other than PRIMARY or SECONDARY is neither positioned nor submitted, so
            // allAsList later completes on an empty list.
            if (factory == HolderFactory.PRIMARY) {
                task.getHolder().setPosition(x, y, z, task);
            } else if (factory == HolderFactory.SECONDARY) {
                task.getHolder().resort(x, y, z, task);
            }
            task.getLock().lock();
            try {
                // If the state moved off SUCCESS meanwhile, the task is dropped and its borrowed
                // table returned; dirty tasks are dropped without a warning.
                if (task.getResult() != LoadState.SUCCESS) {
                    if (!task.isDirty()) {
                        RefreshTask3.logger.warn(StringDecoder.decode("YTlhMDJjNTU2ZDFhYWU4ZmY5YjMxZjQ1ZDM5NDlhZGVhZjVhNTAxYjFkSOSC") + task.getResult() + StringDecoder.decode("ZTU3OTEzODUwZThmNWJiMDMxYTgxY2JkYTE1NzY3MWE0OTViMzI3SOSC"));
                    }
                    this.prepare(task);
                    return;
                }
                task.setResult(LoadState.READY);
            } finally {
                task.getLock().unlock();
            }
            result = task.getBuildResult();
            list = Lists.newArrayList();
            if (factory == HolderFactory.PRIMARY) {
                // One job per layer the build result reports, each with the handler's entry for
                // that layer.
                for (final EnumBlockRenderType layer : EnumBlockRenderType.values()) {
                    if (result.getByKind(layer)) {
                        list.add(this.builder.submit(layer, task.getHandler().getByIndex(layer), task.getHolder(), result));
                    }
                }
            } else if (factory == HolderFactory.SECONDARY) {
                list.add(this.builder.submit(EnumBlockRenderType.NORTH, task.getHandler().getByIndex(EnumBlockRenderType.NORTH), task.getHolder(), result));
            }
            // The combined future fails if any job fails; PageLoadCallback receives its outcome
            // with the task and build result.
            allAsList = Futures.allAsList(list);
            task.setListener(new FutureCanceller(this, allAsList));
            Futures.addCallback(allAsList, new PageLoadCallback(this, task, result));
        } else {
            task.finish();
        }
    }

    private SizeTable resolveSizeTable() {
        return (this.sizeTable != null) ? this.sizeTable : this.builder.getSizeTable();
    }

    // hands a size table borrowed from the builder back to it
    final void prepare(final DeferredRunner task) {
        // A table supplied at construction stays with this runner across tasks and is never
        // released.
        if (this.sizeTable == null) {
            this.builder.release(task.getHandler());
        }
    }
}
