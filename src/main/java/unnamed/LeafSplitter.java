package unnamed;

import com.google.common.base.Predicates;

import java.util.List;

final class LeafSplitter extends TerrainFeatureGenerator {
	private static final String ID = "CL_00001767";

	@Override
	protected ItemStack generateLayer(Context8 ctx, ItemStack stack) {
		Vec3 pos = ctx.getPosition().add(Vectors.unit(ctx.getFacing()));
		int x = pos.getX();
		int y = pos.getY();
		int z = pos.getZ();
		BoundingBox box = new BoundingBox(x, y, z, x + 1, y + 1, z + 1);
		List entities = ctx.getWorld().getEntities(ParticleEmitter.class, box,
				Predicates.and(EntityPredicates.SELECTABLE, new NodeMatcher(stack)));
		// Only the first matching entity in the one-block box ahead gets the item; with none,
		// default handling applies.
		if (entities.size() > 0) {
			ParticleEmitter emitter = ((ParticleEmitter) entities.get(0));
			// Widgets take the slot one below the cost.
			int isWidget = emitter instanceof AbstractHighlightWidget ? 1 : 0;
			int cost = AbstractGenome.getCost(stack);
			ItemStack copy = stack.copy();
			// One item is placed, matching the single decrement below.
			copy.amount = 1;
			emitter.setSlot(cost - isWidget, copy);
			if (emitter instanceof AbstractGenome) {
				((AbstractGenome) emitter).setWeight(cost, 2.0f);
			}
			stack.amount--;
			return stack;
		}
		return super.generateLayer(ctx, stack);
	}
}
