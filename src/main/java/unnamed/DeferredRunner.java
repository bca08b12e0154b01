/*
 * Tracks one deferred job for a vertex batch: a status, a ready flag and a list of queued
 * callbacks, all guarded by one reentrant lock. Callers queue tasks with runWhenReady, and flush
 * marks the job done, then runs every queued task under the lock. Once flushed, newly queued tasks
 * run at once.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class DeferredRunner {
   private final VertexBatch host;
   private final ReentrantLock lock = new ReentrantLock();
   /**
    * Tasks stay in this list after running, so a second flush runs every one of them again.
    */
   private final List pending = Lists.newArrayList();
   private final HolderFactory factory;
   private SizeTable listener;
   private EnumFlagRegistry handler;
   private Status2 result = Status2.PENDING;
   private boolean ready;
   private static final String name = "CL_00002466";

   public DeferredRunner(VertexBatch vertexBatch, HolderFactory holderFactory) {
      host = vertexBatch;
      factory = holderFactory;
   }

   public Status2 getResult() {
      return result;
   }

   public VertexBatch getHost() {
      return host;
   }

   public EnumFlagRegistry getHandler() {
      return handler;
   }

   public void setHandler(EnumFlagRegistry registry) {
      handler = registry;
   }

   public SizeTable getListener() {
      return listener;
   }

   public void setListener(SizeTable table) {
      listener = table;
   }

   /**
    * Locking orders this write against flush, which reads result before replacing it with DONE.
    */
   public void setResult(Status2 status) {
      lock.lock();

      try {
         result = status;
      } finally {
         lock.unlock();
      }

   }

   public void flush() {
      lock.lock();

      try {
         // An unfinished rebuild leaves the host marked dirty
         if(factory == HolderFactory.REBUILD && result != Status2.DONE) {
            host.setDirty(true);
         }

         // Setting ready first means a task queued from here on runs immediately instead of
         // waiting.
         ready = true;
         result = Status2.DONE;
         Iterator iterator = pending.iterator();

         while(iterator.hasNext()) {
            Runnable runnable = (Runnable)iterator.next();
            runnable.run();
         }
      } finally {
         lock.unlock();
      }

   }

   // Queues the task and runs it at once if already flushed
   public void runWhenReady(Runnable runnable) {
      lock.lock();

      try {
         pending.add(runnable);
         if(ready) {
            runnable.run();
         }
      } finally {
         lock.unlock();
      }

   }

   /**
    * Callers can hold this lock across several calls, and because it is reentrant, the locking
    * methods here still work for them.
    */
   public ReentrantLock getLock() {
      return lock;
   }

   public HolderFactory getFactory() {
      return factory;
   }

   public boolean isReady() {
      return ready;
   }
}
