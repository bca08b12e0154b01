package unnamed;

public class AnimationState extends AbstractUuidEntity {

    @Override
    protected void setupTiming() {
        super.setupTiming();
            setDelay(Timings.START_DELAY).setFadeTime(0.30000001192092896);

            if(isFlagged()) {
                this.setDelay(Timings.LONG_DELAY).setFadeTime(20.0D);
            } else {
                this.setDelay(Timings.LONG_DELAY).setFadeTime(8.0D);
            }
        resetTimer().register(Timings.LOOP_DELAY);

            setDelay(Timings.LOOP_DELAY).setFadeTime(2.0D);
    }

    @Override
    public void setAnimationTarget(ParticleEmitter target) {
        super.setAnimationTarget(target);

        // A null target always disables; a non-null target re-enables only unflagged instances, so
        // a flagged one keeps its current state.
        if (target == null) {
            setEnabled(false);
        } else if (!isFlagged()) {
            setEnabled(true);
        }
    }

    @Override
    protected void initTracker() {

        // Slot 18 must match the weight slot registered in registerData.
        dataTracker.updateData(18, Float.valueOf(getWeight()));
    }

    @Override
    protected void registerData() {
        super.registerData();

        // initTracker later refreshes this slot with the current weight.
        dataTracker.setData(18, new Float(getWeight()));
        dataTracker.setData(19, new Byte((byte) 0));
        dataTracker.setData(20, new Byte((byte) Layer.DEFAULT.getId()));
    }

    @Override
    protected void playAt(Vec3 position, Box box) {
        playSound(StringDecoder.decode("ZWQ0ZjFmNjI0NTM0ZjBiYWRmOTliM2Y1OGU0NTgzNWZmY2UzNWJlSOSC"), 0.15F, 1.0F);
    }

}
