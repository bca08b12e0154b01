/*
 * Hands one item of the stack to the first matching emitter in the one-block box beside the
 * context position, facing the state value's direction; with no match the inherited generation
 * runs instead.
 */
package unnamed;

import com.google.common.base.Predicates;

import java.util.List;

final class LeafSplitter extends TerrainFeatureGenerator {
	private static final String ID = "CL_00001767";

	@Override
	protected ItemStack generateLayer(Context8 ctx, ItemStack stack) {
		Vec3 pos = ctx.getPos().offset(FacingUtil.directionOf(ctx.getStateValue()));
		int x = pos.getX();
		int y = pos.getY();
		int z = pos.getZ();
		BoundingBox box = new BoundingBox(x, y, z, x + 1, y + 1, z + 1);
		List entities = ctx.getWorld().getEntities(ParticleEmitter.class, box,
				Predicates.and(EntityPredicates.SELECTABLE, new NodeMatcher(stack)));
		if (entities.size() > 0) {
			ParticleEmitter emitter = ((ParticleEmitter) entities.get(0));
			// The armour slots count from 0, one below the cost (players and mobs alike).
			int cost = SlotUtil.indexOf(stack);
			ItemStack copy = stack.copy();
			copy.count = 1;
			// The slot is one below the index, so an index of 3 fills slot 2.
			emitter.setSlot(cost - 1, copy);
			if (emitter instanceof AbstractGenome) {
				((AbstractGenome) emitter).setWeight(cost, 2.0f);
			}
			// The original stack loses the one item handed over.
			stack.count--;
			return stack;
		}
		return super.generateLayer(ctx, stack);
	}
}
