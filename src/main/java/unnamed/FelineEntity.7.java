package unnamed;

public class FelineEntity extends AbstractEntity {

    @Override
    public Marker5 applyRandomSpread(TimeLevel level, Marker5 data) {
        Marker5 result = super.applyRandomSpread(level, data);
        int nextInt = random.nextInt(6);
        boolean fromGroup = false;
        // A CountedValue from the superclass replaces the random roll (0 to 5) with its count;
        // otherwise the roll is wrapped in a new CountedValue and returned.
        if (result instanceof CountedValue) {
            nextInt = ((CountedValue) result).count;
            fromGroup = true;
        } else {
            result = new CountedValue(nextInt);
        }
        apply(nextInt);
        // Age is set to -24000 only when the count came from that existing value.
        if (fromGroup) {
            setAgeTicks(-24000);
        }
        return result;
    }

    final boolean isBreedReady() {
        return this.breedCooldown == 0;
    }

    protected int getSourceCount() {
        return source.getCount();
    }

    protected void spawnFeedParticles() {
        // one particle at a random point inside the body's bounds
        world.spawnParticle(ParticleType.BLOCK_DUST, posX + random.nextFloat() * width * 2.0F - width, posY + 0.5 + random.nextFloat() * height, posZ + random.nextFloat() * width * 2.0F - width, 0.0, 0.0, 0.0, StateIds.idOf(BlockTypes.CROP.withStage(7)));
        // This makes isBreedReady false.
        this.breedCooldown = 100;
    }

    @Override
    public void onEvent(byte b) {
        if (b == 1) {
            playEventEffect();
            this.attackCooldown = 10;
            this.tickCounter = 0;
        } else {
            super.onEvent(b);
        }
    }

    @Override
    public ScrollBarBase derive(ScrollBarBase value) {
        return deriveFrom(value);
    }
}
