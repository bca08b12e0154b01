/*
 * Box built with forged material, 0.98 slipperiness and the secondary handler, whose intensity
 * roll always yields zero.
 */
package unnamed;

import java.util.Random;

public class WeightedPicker2 extends Box {
	private static final String registryName = "CL_00000283";


	public WeightedPicker2() {
		super(Material.FORGED);
		slipperiness = 0.98f;
		setHandler(Handlers.SECONDARY);
       }
    @Override
    public int rollIntensity(Random random) {
        return 0;
    }

}
