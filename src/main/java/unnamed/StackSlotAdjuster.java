/*
 * Shifts a particle's absorption by 4 * (index + 1) before the base ColorStyle handling runs.
 * Copying lowers it and updating raises it, so one copy and one update at the same index cancel.
 */
package unnamed;

public class StackSlotAdjuster extends ColorStyle {

	private static final String classId = "CL_00001524";

	protected StackSlotAdjuster(int id, ResourceKey state, boolean simple, int count) {
		super(id, state, simple, count);
	}


	@Override
	public void copyEntries(ParticleEmitter particle, AbstractRegistry registry, int index) {
		// Index 0 subtracts 4 and index 2 subtracts 12.
		particle.setAbsorption(
				particle.getAbsorption() - 4 * (index + 1));

		super.copyEntries(particle, registry, index);
	}

	@Override
	public void updateEntries(ParticleEmitter particle, AbstractRegistry inventory, int index) {
		particle.setAbsorption(
				particle.getAbsorption() + 4 * (index + 1));

		super.updateEntries(particle, inventory, index);
	}




}
