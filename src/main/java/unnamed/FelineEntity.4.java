package unnamed;

public class FelineEntity extends AbstractEntity {

    @Override
    public void onReset() {
    }

    private void calculateHeading(double dx, double dz) {
        // Degrees from origin towards (dx, dz), minus 90; e.g. dx - originX = 0 and dz - originY =
        // 1 give atan2 = 90 degrees, so heading 0.
        heading = (float) (Math.atan2(dz - originY, dx - originX) * 180.0D / Math.PI) - 90.0F;
    }

    private void enable() {
        ((HostileGroup) owner).setEnabled(true);
    }

    private void disable() {
        ((HostileGroup) owner).setEnabled(false);
    }

    private void loadDefaults() {
        defaults = createDefaults();
    }

    private void refreshState() {
        loadDefaults();
        disable();
    }

    @Override
    public void applyDamping() {
        super.applyDamping();
        // Counts up towards targetTick; the status byte is only sent on the first tick.
        if (tick != targetTick) {
            // Only the non-remote side schedules the tick.
            if (tick == 0 && !invoker.isRemote) {
                invoker.scheduleTick(this, (byte) 1);
            }
            tick++;
        } else if (targetTick != 0) {
            tick = 0;
            targetTick = 0;
        }
    }

    @Override
    protected void onUpdate() {
        super.onUpdate();
        setAttribute(Tuning.baseSpeed).setValue(10.0D);
        setAttribute(Tuning.offset).setValue(0.3F);
    }

    @Override
    public void saveToNbt(NbtCompound nbt) {
        super.saveToNbt(nbt);
        nbt.set(StringDecoder.decode("ZmVlNmUwOWQzODg3YjZiMWU0Mzg1MDdkMTAxMGZmNDIxMWU1ZDJmSOSC"), getTick());
        nbt.set(StringDecoder.decode("NDdjZTU0OTNiMjYyOTlkNTY0NjJmNzIwMDFlYWZjYzg3NWQxYzlkN2Q3OWE2SOSC"), minBreedTicks);
    }
}
