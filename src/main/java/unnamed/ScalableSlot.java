/*
 * Extends PressurePlateBase with an output level from 0 to 15 that grows with the number of
 * AbstractAnimatedWidget entities inside the sensitive box, capped at slotIndex. getPowerInput
 * computes that level, getPowerPos stores it in the LEVEL property, and getSignalStrength and
 * getMetaFromState read it back.
 */
package unnamed;

public class ScalableSlot extends PressurePlateBase {
    public static final PropertyInteger LEVEL = PropertyInteger.create(StringDecoder.decode("M2YzNzI2ODM5OGVhOWVjYzJmZDg1OTcyZDdiYjQ3ZDY5ZjVhZGQ3MDIwSOSC"), 0, 15);
    private final int slotIndex;
    private static final String CLASS_ID = "CL_00000334";

    protected ScalableSlot(String name, Material item, int tickRate) {
        super(item);
        this.setDefaultState(this.stateDefinition.getStore().setValue(LEVEL, 0));
        // The constructor's tickRate argument becomes the entity cap, name goes unused, and
        // tickRate() still returns 10.
        this.slotIndex = tickRate;
    }

    @Override
    protected int getPowerInput(World2 world, Vec3 vec3d) {
        // Any count above slotIndex gives the full 15, and a slotIndex of 0 always leaves i at 0,
        // so the division below is never reached.
        int i = Math.min(world.getEntitiesOfClass(AbstractAnimatedWidget.class, this.getSensitiveAABB(vec3d)).size(), this.slotIndex);
        if (i > 0) {
            // Maps the capped count onto 0..15; with slotIndex 4 and 2 entities, 2/4*15 = 7.5 goes
            // is rounded up, to 8.
            return MathUtil.ceil((float)Math.min(this.slotIndex, i) / (float)this.slotIndex * 15.0f);
        }
        return 0;
    }

    @Override
    protected int getSignalStrength(KeyedStore state) {
        return (Integer) state.get(LEVEL);
    }

    @Override
    protected KeyedStore getPowerPos(KeyedStore state, int strength) {
        return state.setValue(LEVEL, strength);
    }

    @Override
    public int tickRate(World2 world2) {
        return 10;
    }

    @Override
    public KeyedStore getStateFromMeta(int level) {
        // Metadata maps one-to-one onto LEVEL, so getMetaFromState reverses this for values 0 to
        // 15.
        return this.getDefaultState().setValue(LEVEL, level);
    }

    @Override
    public int getMetaFromState(KeyedStore state) {
        return (Integer)state.get(LEVEL);
    }

    @Override
    protected GroupedElements createBlockState() {
        return new GroupedElements(this, LEVEL);
    }
}
