/*
 * Casts a ray from the widget's eye up to 5 units along its pitch and yaw; if it hits a block and
 * no pickable entity contains the look end point, a CollisionRule is spawned on top of that block
 * with a yaw snapped to a multiple of 90. Placement aborts if the new object's shrunk box
 * collides; it is added only when the world is not remote, and a usage stat is recorded.
 */
package unnamed;

import java.util.List;

public class BlockPlacementRule extends EntryRegistry5 {
	    private static final String CLASS_ID = "CL_00001774";

	    public BlockPlacementRule() {
	        this.setSize(1);
	        this.setAnchor(ItemKind.ENTRY_TEN);
	    }

	    @Override
	    public ItemStack draw(ItemStack itemStack, World2 world2, AbstractHighlightWidget abstractHighlightWidget) {
	        // With partialTicks at 1.0 each interpolation below yields the current value, e.g.
	        // prevPitch 10 and pitch 20 give 20.
	        float partialTicks = 1.0f;
	        float f1 = abstractHighlightWidget.prevPitch + (abstractHighlightWidget.pitch - abstractHighlightWidget.prevPitch) * partialTicks;
	        float f2 = abstractHighlightWidget.prevYaw + (abstractHighlightWidget.yaw - abstractHighlightWidget.prevYaw) * partialTicks;
	        double d1 = abstractHighlightWidget.prevX + (abstractHighlightWidget.posX - abstractHighlightWidget.prevX) * (double)partialTicks;
	        double d2 = abstractHighlightWidget.prevY + (abstractHighlightWidget.posY - abstractHighlightWidget.prevY) * (double)partialTicks + (double)abstractHighlightWidget.getEyeHeight();
	        double d3 = abstractHighlightWidget.prevZ + (abstractHighlightWidget.posZ - abstractHighlightWidget.prevZ) * (double)partialTicks;
	        Vec32 origin = new Vec32(d1, d2, d3);
	        // Degrees become radians; the pi offset with the negated cosPitch makes yaw 0 and
	        // pitch 0 give direction (0, 0, 1).
	        float cosYaw = MathUtil.cos(-f2 * 0.017453292f - 3.1415927f);
	        float sinYaw = MathUtil.sin(-f2 * 0.017453292f - 3.1415927f);
	        float cosPitch = -MathUtil.cos(-f1 * 0.017453292f);
	        float sinPitch = MathUtil.sin(-f1 * 0.017453292f);
	        float dirX = sinYaw * cosPitch;
	        float dirZ = cosYaw * cosPitch;
	        double reach = 5.0;
	        Vec32 dest = origin.add(dirX * reach, sinPitch * reach, dirZ * reach);
	        Payload hitResult = world2.rayTrace(origin, dest, true);
	        if (hitResult == null) {
	            return itemStack;
	        }
	        // The entity check uses interpolatePos as the direction, not dirX/sinPitch/dirZ, and
	        // tests only the single point at full reach.
	        Vec32 look = abstractHighlightWidget.interpolatePos(partialTicks);
	        Vec32 intersectTest = origin.add(look.xCoord * reach, look.yCoord * reach, look.zCoord * reach);
	        boolean anyIntersecting = false;
	        float health = 1.0f;
	        // Candidates come from the widget's box swept along the look vector and grown by 1 on
	        // each axis.
	        List<AbstractAnimatedWidget> list2 = world2.getEntities(AbstractAnimatedWidget.class, abstractHighlightWidget.getBoundingBox().addCoord(look.xCoord * reach, look.yCoord * reach, look.zCoord * reach).inflate(health, health, health));
	        int j = 0;
	        while (j < list2.size()) {
	            AbstractAnimatedWidget entity = list2.get(j);
	            if (entity.isPickable()) {
	                float f6 = 0.1F;
	                BoundingBox box = entity.getBoundingBox().inflate(f6, f6, f6);
	                if (box.isVecInside(intersectTest)) {
	                    anyIntersecting = true;
	                }
	            }
	            ++j;
	        }
	        if (anyIntersecting) {
	            return itemStack;
	        }
	        if (hitResult.facing == HitType.BLOCK) {
	            Vec3 pos = hitResult.getSettings();
	            // An air hit position is lowered one block so the object rests on the block
	            // beneath.
	            if (world2.getBlockState(pos).getBlock() == Blocks.AIR) {
	                pos = pos.down();
	            }
	            CollisionRule collisionRule = new CollisionRule(world2, (double)((float)pos.getX() + 0.5f), (double)((float)pos.getY() + 1.0f), (double)((float)pos.getZ() + 0.5f));
	            // Snaps yaw to quarters, e.g. yaw 90 gives floor(1.5)=1, minus 1, so 0; yaw 0
	            // gives -90. The & 3 wraps negative or large yaw into 0..3.
	            collisionRule.yaw = ((MathUtil.floor((double)(abstractHighlightWidget.yaw * 4.0f / 360.0f) + 0.5) & 3) - 1) * 90;
	            // Shrinking by 0.1 keeps boxes that merely touch from blocking placement.
	            if (!world2.getCollisionBoxes(collisionRule, collisionRule.getBoundingBox().inflate(-0.1, -0.1, -0.1)).isEmpty()) {
	                return itemStack;
	            }
	            if (!world2.isRemote) {
	                world2.addEntity(collisionRule);
	            }
	            if (!abstractHighlightWidget.abilities.hidden) {
	                // The count is left unchanged when abilities.hidden is set.
	                itemStack.count--;
	            }
	            abstractHighlightWidget.addStat(Stats.USED[EntryRegistry5.getId(this)]);
	        }
	        return itemStack;
	    }
}
