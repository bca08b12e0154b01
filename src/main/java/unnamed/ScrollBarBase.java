package unnamed;

/**
 * A creature that ages: a negative age is a child growing up (one step a tick until 0, the adult),
 * a positive age is an adult that cannot breed yet (counting down to 0). Breeding makes the child
 * through createChild.
 */
public abstract class ScrollBarBase extends AbstractSteeringTask {
    private int age;

    public ScrollBarBase(World2 world) {
        super(world);
    }

    /** The child this creature has with the partner, or null when none is made. */
    public abstract ScrollBarBase createChild(ScrollBarBase partner);

    /** createChild under the name the rabbit (FelineEntity) overrides. */
    public ScrollBarBase derive(ScrollBarBase partner) {
        return this.createChild(partner);
    }

    /** The growing age: below 0 a child, above 0 an adult waiting to breed again. */
    public int getSpawnTicks() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
        this.resetState();
    }

    public boolean isBaby() {
        return this.age < 0;
    }

    /** = isBaby (the worn-head layer's name). */
    @Override
    public boolean isFull() {
        return this.isBaby();
    }

    /** Ages the creature by the seconds given; a child stops at the adult age when told to. */
    public void growUp(int seconds, boolean stopAtAdult) {
        int next = this.age + seconds * 20;
        if (stopAtAdult && this.age < 0 && next > 0) {
            next = 0;
        }
        this.setAge(next);
    }

    /** Called whenever the age is set. */
    protected void resetState() {
    }

    /** The per-tick update of an ageing creature: the age steps toward 0. */
    public void applyDamping() {
        if (this.world.isRemote) {
            return;
        }
        if (this.age < 0) {
            this.setAge(this.age + 1);
        } else if (this.age > 0) {
            this.setAge(this.age - 1);
        }
    }

    @Override
    public void tick() {
        super.tick();
        this.applyDamping();
    }

    @Override
    public void writeNbt(NbtCompound tag) {
        super.writeNbt(tag);
        tag.putInt("age", this.age); // key chosen for this build
    }

    @Override
    public void readNbt(NbtCompound tag) {
        super.readNbt(tag);
        this.setAge(tag.getInt("age"));
    }
}
