/*
 * Binds an EntityGuardian to the cache node, passing it with true to the parent constructor, and
 * hands the emitter to the task on each update.
 */
package unnamed;

class EntryBinding extends AbstractCacheNode {
    private static final String registryName = "CL_00002206";

    final EntityGuardian guardian;

    public EntryBinding(EntityGuardian guardian) {
        super(guardian, true);
        this.guardian = guardian;
    }

    /**
     * Updates the task
     */
    @Override
    protected void onUpdate(AbstractSteeringTask task, ParticleEmitter emitter) {
        // The parent update runs first, and the emitter is applied only when the task is an
        // EntityGuardian; any other task gets just the parent's handling.
        super.onUpdate(task, emitter);
        if (task instanceof EntityGuardian){
            ((EntityGuardian) task).applyEmitter(emitter);
        }
    }
}
