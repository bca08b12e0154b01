/*
 * Decides each tick which registered prioritized slots are active, using the profiler to time the
 * selection and the run. On every third tick by default, all entries are re-evaluated: blocked or
 * finished active ones are stopped, and idle ones that can be acquired and used are started. On
 * other ticks only whether active slots can continue is checked. Afterwards every active slot
 * receives onDetach. Blocking depends on priority numbers, interruptibility and a getIndex
 * bitmask.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TaskScheduler {
   private static final Logger logger = LogManager.getLogger();
   private List entries = Lists.newArrayList();
   /**
    * The entries currently started, a subset of entries; start and stop calls are paired with
    * adding to and removing from this list.
    */
   private List activeEntries = Lists.newArrayList();
   private final Profiler profiler;
   private int tickCount;
   /**
    * With 3, full passes run when tickCount is 0, 3, 6 and so on, before it is incremented.
    */
   private int interval = 3;
   private static final String CLASS_ID = "CL_00001588";

   public TaskScheduler(Profiler profiler) {
      this.profiler = profiler;
   }

   public void addGoal(int priority, AbstractSlot2 slot) {
      this.entries.add(new TaskEntry(this, priority, slot));
   }

   /** The same as addGoal, under the name some mob classes use. */
   public void addTask(int priority, AbstractSlot2 slot) {
      this.addGoal(priority, slot);
   }

   /** The same as addGoal, under the name the witch uses. */
   public void add(int priority, AbstractSlot2 slot) {
      this.addGoal(priority, slot);
   }

   /** The same as addGoal, under the name the pig uses. */
   public void setSpacing(int priority, AbstractSlot2 slot) {
      this.addGoal(priority, slot);
   }

   /** The same as addGoal, under the name the zombie (EntityAiBase) uses. */
   public void addAbstractAnimationGoal(int priority, AbstractSlot2 slot) {
      this.addGoal(priority, slot);
   }

   /**
    * Matches by identity and removes every entry holding this slot, stopping it first if active so
    * no started slot is left without a stop.
    */
   public void removeGoal(AbstractSlot2 slot) {
      Iterator iterator = this.entries.iterator();

      while(iterator.hasNext()) {
         TaskEntry entry = (TaskEntry)iterator.next();
         AbstractSlot2 entrySlot = entry.slot;
         if (entrySlot == slot) {
            if (this.activeEntries.contains(entry)) {
               entrySlot.stop();
               this.activeEntries.remove(entry);
            }

            iterator.remove();
         }
      }

   }

   public void tick() {
      this.profiler.startSection(StringDecoder.decode("N2FmNjdkNDRhNzIyYWQ1OGJlNzZjZjVjNjQwYmZiMDM4YjIwNGY5MDFkSOSC"));
      // Every interval ticks all entries are re-evaluated; in between only the active ones are checked.
      if (this.tickCount++ % this.interval == 0) {
         Iterator iterator = this.entries.iterator();

         while(iterator.hasNext()) {
            TaskEntry entry = (TaskEntry)iterator.next();
            if (this.activeEntries.contains(entry)) {
               // An active entry survives a full pass only if nothing active blocks it and its
               // slot can continue.
               if (this.canAcquire(entry) && this.isOwnerAvailable(entry)) {
                  continue;
               }

               entry.slot.stop();
               this.activeEntries.remove(entry);
            }

            // A just-stopped entry is tested again here, so it can be restarted within the same
            // pass.
            if (this.canAcquire(entry) && entry.slot.canUse()) {
               entry.slot.start();
               this.activeEntries.add(entry);
            }
         }
      } else {
         Iterator iterator = this.activeEntries.iterator();

         while(iterator.hasNext()) {
            TaskEntry entry = (TaskEntry)iterator.next();
            // Blocking by other entries is not rechecked between full passes.
            if (!this.isOwnerAvailable(entry)) {
               entry.slot.stop();
               iterator.remove();
            }
         }
      }

      this.profiler.endSection();
      this.profiler.startSection(StringDecoder.decode("YzMwNzE1MTMwY2E4YTZkNzMxMGY5NzAwMWMwNTUzOTBkMWRmM2RkOWZhNDY0SOSC"));
      // This runs after selection, so an entry started this tick gets onDetach on the same tick.
      Iterator iterator = this.activeEntries.iterator();

      while(iterator.hasNext()) {
         TaskEntry entry = (TaskEntry)iterator.next();
         entry.slot.onDetach();
      }

      this.profiler.endSection();
   }

   private boolean isOwnerAvailable(TaskEntry entry) {
      return entry.slot.canContinueToUse();
   }

   /**
    * Only active entries can block. One whose priority number is at most this entry's blocks it
    * when their index bits overlap. One with a greater number blocks it when its slot is not
    * interruptible.
    */
   private boolean canAcquire(TaskEntry entry) {
      Iterator iterator = this.entries.iterator();

      while(iterator.hasNext()) {
         TaskEntry other = (TaskEntry)iterator.next();
         if (other != entry) {
            if (entry.priority >= other.priority) {
               if (!this.isCompatible(entry, other) && this.activeEntries.contains(other)) {
                  return false;
               }
            } else if (!other.slot.isInterruptible() && this.activeEntries.contains(other)) {
               return false;
            }
         }
      }

      return true;
   }

   private boolean isCompatible(TaskEntry first, TaskEntry second) {
      // Masks 1 and 2 give 0 and are compatible, while 3 and 1 give 1 and conflict.
      return (first.slot.getIndex() & second.slot.getIndex()) == 0;
   }
}
