/*
 * An item whose stack metadata picks an entry in SlotRegistry and spawns the matching entity. The
 * metadata drives every method: getSummary appends the entry's name to the label, getColor picks
 * one of the entry's two colors per layer, and addPlacement emits one stack per registered entry.
 * canPlace and draw do their work only on the server and spawn through spawnEntity. Both copy a
 * custom stack name onto the spawned entity and consume one item unless player.abilities.hidden is
 * set.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public class EntityMarker extends EntryRegistry5 {
    private static final String ID = "CL_00000070";

    public EntityMarker() {
        setReady(true);
        setAnchor(ItemKind.ENTRY_TEN);
    }

    @Override
    public String getSummary(ItemStack stack) {

        // The label is trimmed before any entity name is added, so only the base part loses its
        // edge whitespace.
        String p = (StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") + Messages.format(this.resolveLabel(stack)) + StringDecoder.decode("ZDhhZmQ1NThmYzc1MjhiNmY2YjljMGRlN2VjN2I1Yzg1YmM3YzE4SOSC")).trim();
        String entityName = SlotRegistry.format(stack.getMetadata());
        // Metadata with no registered name leaves the summary as the bare label.
        if (entityName != null) {
            p += StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + Messages.format(StringDecoder.decode("MTQ4ZTdlZmViOWFhOWJjYTc4N2Q4ZDBhMTkyMDc2NzRlYmUzNTMyZjc2SOSC") + entityName + StringDecoder.decode("ZDhhZmQ1NThmYzc1MjhiNmY2YjljMGRlN2VjN2I1Yzg1YmM3YzE4SOSC"));
        }
        return p;
    }

    @Override
    public int getColor(ItemStack stack, int layer) {
        Slot2 id = (Slot2) SlotRegistry.slots.get(stack.getMetadata());
        // Layer 0 takes primaryColor and every other layer takes secondaryColor; unregistered
        // metadata returns the fixed value 16777215 for every layer.
        return id != null ? layer == 0 ? id.primaryColor : id.secondaryColor : 16777215;
    }

    @Override
    public boolean canPlace(ItemStack stack, AbstractHighlightWidget player, World2 world, Vec3 pos, Direction side, float hitX, float hitY, float hitZ) {
        // On the client the placement is reported as handled without changing anything; the server
        // does the actual work.
        if (world.isClient)
            return true;
        // The permission check is made against the neighbouring block on the clicked side, not
        // against the clicked block itself.
        if (!player.canMergeInto(pos.offset(side), side, stack))
            return false;

        KeyedStore state = world.getBlockState(pos);

        // Clicking a spawner retargets it instead of spawning an entity; markDirty and
        // refreshBlock make the new type persist and reach clients.
        if (state.getBlock() == Blocks.SPAWNER) {
            TileEntity tile = world.getTileEntity(pos);
            if (tile instanceof SessionHandler) {
                ((SessionHandler) tile).getHelper().setEntityType(SlotRegistry.format(stack.getMetadata()));
                tile.markDirty();
                world.refreshBlock(pos);
                if (!player.abilities.hidden) {
                    stack.count--;
                }
                return true;
            }
        }

        Vec3 offset = pos.offset(side);
        double yOffset = 0.0D;
        // Placing on top of a PaneBlock5 lifts the spawn by half a block: a click on y=64 spawns
        // at y=65.5 instead of 65.0.
        if (side == Direction.UP && state.getBlock() instanceof PaneBlock5) {
            yOffset = 0.5D;
        }
        // X and Z get +0.5 to centre the entity in the block.
        AbstractAnimatedWidget entity = spawnEntity(world, stack.getMetadata(), offset.getX() + 0.5D, offset.getY() + yOffset, offset.getZ() + 0.5D);
        if (entity != null) {
            if (entity instanceof AbstractGenome && stack.hasCustomName()) {
                ((AbstractGenome) entity).assignValue(stack.getCustomName());
            }
            if (!player.abilities.hidden) {
                stack.count--;
            }
        }
        // Returns true even when spawnEntity yields null, so an unknown id still counts as a
        // handled click.
        return true;
    }

    @Override
    public ItemStack draw(ItemStack stack, World2 world, AbstractHighlightWidget player) {
        if (world.isClient)
            return stack;
        Payload trace = computeRotatedBox(world, player, true);
        // No hit means there is nothing to spawn on.
        if (trace == null)
            return stack;
        if (trace.facing == HitType.BLOCK) {
            Vec3 pos = trace.getSettings();
            if (!world.isValidTarget(player, pos))
                return stack;
            if (!player.canMergeInto(pos, trace.direction, stack))
                return stack;
            // Only a liquid target spawns; any other hit leaves the stack untouched.
            if (world.getBlockState(pos).getBlock().getMaterial().isEmpty2()) {
                AbstractAnimatedWidget entity = spawnEntity(world, stack.getMetadata(), pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D);
                if (entity != null) {
                    if (entity instanceof AbstractGenome && stack.hasCustomName())
                        ((AbstractGenome) entity).assignValue(stack.getCustomName());

                    if (!player.abilities.hidden)
                        stack.count--;
                    // The use statistic is recorded only when an entity actually spawned; canPlace
                    // records none.
                    player.addStat(Stats.USED[EntryRegistry5.getId(this)]);
                }
            }
        }
        return stack;
    }

    /**
     * Returns null for an id absent from SlotRegistry.slots; otherwise returns what createEntity
     * produced, which is added to the world only when it is a ParticleEmitter.
     */
    public static AbstractAnimatedWidget spawnEntity(World2 world, int id, double x, double y, double z) {
        if (!SlotRegistry.slots.containsKey(id))
            return null;

        AbstractAnimatedWidget entity = null;
        for (int i = 0; i < 1; i++) {
            entity = SlotRegistry.createEntity(id, world);
            if (entity instanceof ParticleEmitter) {
                AbstractGenome marker = (AbstractGenome) entity;
                // The random yaw in [0, 360) goes through MathUtil.wrapDegrees, and head and body
                // yaw are then set to it so the whole entity faces one direction.
                entity.setPosition(x, y, z, MathUtil.wrapDegrees(world.random.nextFloat() * 360.0F), 0.0F);
                
                marker.headYaw = marker.yaw;
                marker.bodyYaw = marker.yaw;
                marker.getMarker((GroupData) null);
                world.addEntity(entity);
                marker.makeSound();
            }
        }

        return entity;
    }

    @Override
    public void addPlacement(EntryRegistry5 item, ItemKind tab, List list) {
        // Stacks are listed in the iteration order of SlotRegistry.slots.values(), one per entry.
        for (Slot2 marker : (Collection<Slot2>) SlotRegistry.slots.values()) {
            list.add(new ItemStack(item, 1, marker.entityId));
        }
    }
}
