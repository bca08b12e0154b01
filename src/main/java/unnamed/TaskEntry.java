package unnamed;

/**
 * One AI task in a scheduler's list, with its priority (lower runs first).
 */
class TaskEntry {
    public final AbstractSlot2 slot;
    public final int priority;
    final TaskScheduler scheduler;

    public TaskEntry(TaskScheduler scheduler, int priority, AbstractSlot2 slot) {
        this.scheduler = scheduler;
        this.priority = priority;
        this.slot = slot;
    }
}
