/*
 * Builds vertex batches into GL display lists or vertex buffers, either right away when the
 * current render state is active or later through queued work. The constructor starts two daemon
 * threads running RefreshTask3 objects bound to this builder. It also fills a pool of five
 * SizeTable buffers. Deferred jobs go through a bounded pending queue of 100. Tasks submitted
 * while the render state is inactive wait in a locked queue until runTasks drains them on the
 * caller's thread.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Queues;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public class DisplayListBuilder {

	private static final String TAG = "CL_00002463";

	private static final Logger logger;

	private static final ThreadFactory threadFactory;

	private final List refreshThreads;

	/**
	 * Package-private with capacity 100, so offer fails once 100 jobs are waiting.
	 */
	final BlockingQueue pending;

	/**
	 * Holds exactly the five SizeTables created in the constructor; refillBuffers depends on that
	 * count.
	 */
	private final BlockingQueue buffers;

	private final VertexArrayRenderer vertexArrayRenderer;

	private final ValueHolder8 source;

	/**
	 * ArrayDeque is not thread-safe, so every access synchronizes on this queue.
	 */
	private final Queue tasks;

	/**
	 * Given its own SizeTable and never started on a thread; runTask enqueues into it directly.
	 */
	private final RefreshTask3 refreshTask;

	public DisplayListBuilder() {
		this.refreshThreads = Lists.newArrayList();
		this.pending = Queues.newArrayBlockingQueue(100);
		this.buffers = Queues.newArrayBlockingQueue(5);
		this.vertexArrayRenderer = new VertexArrayRenderer();
		this.source = new ValueHolder8();
		this.tasks = Queues.newArrayDeque();
		for (int i = 0; i < 2; ++i) {
			final RefreshTask3 c = new RefreshTask3(this);
			DisplayListBuilder.threadFactory.newThread(c).start();
			this.refreshThreads.add(c);
		}
		for (int i = 0; i < 5; ++i) {
			this.buffers.add(new SizeTable());
		}
		this.refreshTask = new RefreshTask3(this,new SizeTable());
	}

	public String describe() {
		return String.format((StringDecoder.decode("MDEwMTcyZDUxYWU0MDkxOGM5NzlhOTdmNWRjM2RhNWFmM2Y2OWJjYmIzSOSC")), this.pending.size(), this.tasks.size(), this.buffers.size());
	}

	// timeout is a System.nanoTime() deadline; 0 runs at most one task
	public boolean runTasks(final long timeout) {
		boolean ran = false;
		// Runs one task per pass; with timeout 0 it stops after the first, otherwise it continues
		// until the queue empties or the deadline check fails.
		while (true) {
			int count = 0;
			synchronized (this.tasks) {
				if (!this.tasks.isEmpty()) {
					((ListenableFutureTask) this.tasks.poll()).run();
					count = 1;
					ran = true;
				}
            }
			if (timeout == 0L || count == 0) {
				break;
			}
			final long diff = timeout - System.nanoTime();
            // A negative diff means the deadline has passed; a diff above one second is also
            // treated as a reason to stop.
            if (diff < 0L || diff > 1000000000L) {
				return ran;
			}
		}
		return ran;
	}

	public boolean offerTask(final VertexBatch batch) {
		batch.getLock().lock();
		try {
			final DeferredRunner deferred = batch.newDeferred();
			deferred.runWhenReady(new RemoveElementTask(this, deferred));
			// When the queue already holds 100 jobs the deferred is cancelled, and false is
			// returned.
			final boolean offer = this.pending.offer(deferred);
			if (!offer) {
				deferred.cancel();
			}
            final boolean b = offer;
            return b;
        } finally {
			batch.getLock().unlock();
		}
	}

	public boolean runTask(final VertexBatch batch) {
		batch.getLock().lock();
		try {
			final DeferredRunner deferred = batch.newDeferred();
			try {
				if (false) {
					throw (InterruptedException) null;
				}
				this.refreshTask.enqueue(deferred);
				return true;
            } catch (InterruptedException ex) {
            }
            return true;
		} finally {
			batch.getLock().unlock();
		}
	}

	public boolean offerResult(final VertexBatch batch) {
		batch.getLock().lock();
		try {
			// No deferred for this batch counts as success, so true is returned without queueing.
			final DeferredRunner deferred = batch.pollDeferred();
			if (deferred == null) {
				return true;
			}
			deferred.runWhenReady(new EntryRemover(this, deferred));
			return this.pending.offer(deferred);
        } finally {
			batch.getLock().unlock();
		}
	}

	public ListenableFuture submit(final EnumBlockRenderType type, final VertexBufferWriter writer, final VertexBatch batch, final EnumFlagRegistry flags) {
		// On the active render state the batch is drawn synchronously and an already-completed
		// future is returned.
		if (RenderState.current().isActive()) {
			if (Config.useBatching()) {
				this.dispatchList(writer, batch.getBuffer(type.ordinal()));
			} else {
				this.compileList(writer, ((EnumSlotContainer)batch).indexOf(type, flags), batch);
			}
			// Bounds are reset to the origin after every synchronous draw.
			writer.setBounds(0.0, 0.0, 0.0);
			return Futures.immediateFuture(null);
		}
		// Otherwise the work waits in tasks until some caller runs runTasks.
		final ListenableFutureTask task = ListenableFutureTask.create(new RenderRefreshTask(this, type, writer, batch, flags), null);
		synchronized (this.tasks) {
			this.tasks.add(task);
        }
		return task;
	}

	private void compileList(final VertexBufferWriter writer, final int index, final VertexBatch batch) {
		// 4864 is GL_COMPILE, so commands are recorded into the list rather than executed.
		GL11.glNewList(index, 4864);
		GlHelper.setup();
		batch.flush();
		this.vertexArrayRenderer.drawVertexArrays(writer, writer.vertexCount());
		GlHelper.teardown();
		GL11.glEndList();
	}

	private void dispatchList(final VertexBufferWriter writer, final VertexBuffer2 buffer) {
		this.source.setSource(buffer);
		this.source.drawVertexArrays(writer, writer.vertexCount());
	}

	public void flush() {
		// Another thread may take the last job between isEmpty and poll, so a null is skipped.
		while (!this.pending.isEmpty()) {
			final DeferredRunner deferred = (DeferredRunner) this.pending.poll();
			if (deferred != null) {
				deferred.cancel();
			}
		}
	}

	public void refillBuffers() {
		this.flush();
		// Each call runs at most one task, so the loop repeats until none remain.
		while (this.runTasks(0L)) {
		}
		final ArrayList o = Lists.newArrayList();
		// take blocks, so this waits until all five buffers are back in the pool before returning
		// them together.
		while (o.size() != 5) {
			try {
				if (false) {
					throw (InterruptedException) null;
				}
				o.add(this.takeBuffer());
			} catch (InterruptedException ex) {
			}
		}
		this.buffers.addAll(o);
	}

	public void returnBuffer(final SizeTable buffer) {
		this.buffers.add(buffer);
	}

	public SizeTable takeBuffer() {
		try {
			// An InterruptedException from the blocking take is rethrown unchecked through
			// sneakyThrow.
			return (SizeTable) this.buffers.take();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public DeferredRunner takePending() throws InterruptedException {
		return (DeferredRunner) this.pending.take();
	}

	// rethrows any throwable, checked or not, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Only the generic cast changes; the original throwable propagates unchanged.
		throw (T) thrown;
	}

	static {
		logger = LogManager.getLogger();
		// Daemon threads keep the builder's workers from holding the JVM open.
		threadFactory = new ThreadFactoryBuilder().setNameFormat(StringDecoder.decode("NGQ4YTI0YWMzZWNlY2JlNjkzM2U0ZjdhN2JmNjYyN2NlNDAxNzE3NTk1SOSC")).setDaemon(true).build();
	}
}
