/*
 * Mob entity with 12 base health whose successful attacks also add a poison effect, and only on
 * NORMAL or HARD difficulty, lasting longer on HARD.
 */
package unnamed;

public class Sprite2
        extends WanderingMobEntity {
    private static final String CLASS_ID = "CL_00001683";

    public Sprite2(World2 worldIn) {
        super(worldIn);
        setSize(0.7F, 0.5F);
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        getAttribute(Attributes.MAX_HEALTH).setBaseValue(12.0);
    }

    @Override
    public boolean attackEntityAsMob(ParticleEmitter c) {
        if (super.attackEntityAsMob(c)) {
            if ((c instanceof ParticleEmitter)) {
                int i = 0;
                if (world.getDifficulty() == Difficulty.NORMAL) {
                    i = 7;
                } else if (world.getDifficulty() == Difficulty.HARD) {
                    i = 15;
                }
                // On NORMAL i is 7, giving 7 * 20 = 140; on HARD it is 15, giving 300; any other
                // difficulty leaves 0 and adds nothing.
                if (i > 0) {
                    ((ParticleEmitter) c).addEffect(
                            new StackCount(ColorStyle.POISON.id,
                            i * 20, 0));
                }
            }
            // True whenever the superclass attack succeeds, even if no effect was added.
            return true;
        }
        return false;
    }

    @Override
    public Marker5 applyRandomSpread(TimeLevel c, Marker5 c1) {
        // Returns c1 unchanged and ignores c, so no spread is applied.
        return c1;
    }

    @Override
    public float getEyeHeight() {
        return 0.45F;
    }
}
