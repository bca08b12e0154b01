package unnamed;

public class BoxShapeFactory implements Emitter {

	private static final String CLASS_ID = "CL_00002578";
	
	/**
	 * Ignores type and args; every call yields a white particle drawn from sheet cell 82.
	 */
	@Override
	public JitteredBoxModel emit (int type, World2 world, double ox, double oy, double oz, double dx, double dy, double dz, int ... args) {
		SmokeParticle2 particle = new SmokeParticle2(world, ox, oy, oz, dx, dy, dz);
		particle.setIndex(82);
		particle.setPosition(1F, 1F, 1F);
		return particle;
	}
	
}
