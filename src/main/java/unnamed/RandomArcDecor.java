package unnamed;

/**
 * Places random lakes.
 */
public class RandomArcDecor extends LayoutGenerator2 {


    protected AbstractGenerator2 arcBuilder = new LakeFeature(Blocks.lakeFill);
    private static final String __OBFID = "CL_00000188";

    /**
     * Places a lake at one chance in five and, when the settings allow, a carver.
     */


    @Override
    protected void generateRandomLayout(Biome biome) {
        this.sendBatch();
        if(this.random.nextInt(5) == 0)
        {
            // Both coordinates fall in 8..23, a 16-wide range shifted by 8 from zero.
            int x = this.random.nextInt(16) + 8;
            int z = this.random.nextInt(16) + 8;
            this.arcBuilder.build(this.state, this.random, this.state.getSurface(this.settings.sample(x, 0, z)));
        }
        if (settings.nextCount() == 0 && settings.nextFlag() == 0)
        {
            CylinderCarver carver = new CylinderCarver(state);
            // The fourth argument is a random value in [0, 360).
            carver.setBounds(0.0, 128.0, 0.0, random.nextFloat() * 360.0F, 0.0F);
            state.apply(carver);
        }
    }

}
