package unnamed;

import java.util.Collection;
import java.util.List;

public class EntityMarker extends EntryRegistry5 {
    private static final String ID = "CL_00000070";

    public EntityMarker() {
        setReady(true);
        setAnchor(ItemKind.MISC);
    }

    @Override
    public String getSummary(ItemStack stack) {

        String p = (StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") + Text.localize(getTranslationKey()) + StringDecoder.decode("ZDhhZmQ1NThmYzc1MjhiNmY2YjljMGRlN2VjN2I1Yzg1YmM3YzE4SOSC")).trim();
        String entityName = Registry.getNameById(stack.getMetadata());
        if (entityName != null) {
            p += StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + Text.localize(StringDecoder.decode("MTQ4ZTdlZmViOWFhOWJjYTc4N2Q4ZDBhMTkyMDc2NzRlYmUzNTMyZjc2SOSC") + entityName + StringDecoder.decode("ZDhhZmQ1NThmYzc1MjhiNmY2YjljMGRlN2VjN2I1Yzg1YmM3YzE4SOSC"));
        }
        return p;
    }

    @Override
    public int getColor(ItemStack stack, int layer) {
        Slot2 id = (Slot2) Registry.slots.get(stack.getMetadata());
        // Without a slot entry for the metadata, every layer gets 16777215 (0xFFFFFF); layer 0
        // takes the primary colour and any other layer the secondary.
        return id != null ? layer == 0 ? id.primaryColor : id.secondaryColor : 16777215;
    }

    @Override
    public boolean canPlace(ItemStack stack, AbstractHighlightWidget player, World2 world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ) {
        if (world.friction)
            return true;
        if (!player.isEligible(pos.copy(side), side, stack))
            return false;

        KeyedStore state = world.getController(pos);

        // A SessionHandler tile on a Blocks.ROOT block takes the entity name as its label instead
        // of a spawn.
        if (state.getLevel() == Blocks.ROOT) {
            TileEntity tile = world.getTileEntity(pos);
            if (tile instanceof SessionHandler) {
                ((SessionHandler) tile).getHelper().setLabel(Registry.getNameById(stack.getMetadata()));
                tile.markChanged();
                world.refreshBlock(pos);
                if (!player.abilities.creative) {
                    stack.count--;
                }
                return true;
            }
        }

        BlockPos offset = pos.copy(side);
        double yOffset = 0.0D;
        // On top of a PaneBlock5 the spawn rises half a block: offset (10, 64, 3) spawns at (10.5,
        // 64.5, 3.5).
        if (side == Direction.UP && state instanceof PaneBlock5) {
            yOffset = 0.5D;
        }
        Box entity = spawnEntity(world, stack.getMetadata(), offset.x() + 0.5D, offset.y() + yOffset, offset.z() + 0.5D);
        if (entity != null) {
            if (entity instanceof ParticleEmitter && stack.isGrowing()) {
                entity.setTarget(stack.getY());
            }
            if (!player.abilities.creative) {
                stack.count--;
            }
        }
        // Returns true whether or not an entity was spawned.
        return true;
    }

    @Override
    public ItemStack draw(ItemStack stack, World2 world, AbstractHighlightWidget player) {
        if (world.friction)
            return stack;
        Payload trace = clip(world, player, true);
        if (trace == null)
            return stack;
        if (trace.settings == HitKind.BLOCK) {
            BlockPos pos = trace.getSettings();
            if (!world.canMerge(player, pos))
                return stack;
            if (!player.isEligible(pos, trace.face, stack))
                return stack;
            // Only a GrowingPlantBlock target spawns; any other hit leaves the stack untouched.
            if (world.getController(pos).getLevel() instanceof GrowingPlantBlock) {
                Box entity = spawnEntity(world, stack.getMetadata(), pos.x() + 0.5D, pos.y() + 0.5D, pos.z() + 0.5D);
                if (entity != null) {
                    if (entity instanceof ParticleEmitter && stack.isGrowing())
                        ((Creature) entity).setEnabled(stack.getY());

                    if (!player.abilities.creative)
                        stack.count--;
                    // The use stat counts only when an entity was spawned.
                    player.updateVisibility(Stats.USED[EntryRegistry5.getId(this)]);
                }
            }
        }
        return stack;
    }

    /**
     * Returns null when the id has no slot entry. Only a ParticleEmitter result is positioned,
     * added to the world and made to sound; any other created object is returned without being
     * added.
     */
    public static Box spawnEntity(World2 world, int id, double x, double y, double z) {
        if (!Registry.slots.containsKey(id))
            return null;

        Box entity = null;
        for (int i = 0; i < 1; i++) {
            entity = Registry.createEntity(id, world);
            if (entity instanceof ParticleEmitter) {
                Creature marker = (Creature) entity;
                // Yaw is random in 0 to 360, wrapped into -180 to 180, with pitch 0; head and body
                // then copy it so all three face the same way.
                entity.moveTo(x, y, z, MathUtil.wrapDegrees(world.random.nextFloat() * 360.0F), 0.0F);
                
                marker.headYaw = marker.yaw;
                marker.bodyYaw = marker.yaw;
                marker.onSpawn(world.getLocalSettings(new BlockPos(marker)), (SpawnData) null);
                world.addEntity(entity);
                marker.makeSound();
            }
        }

        return entity;
    }

    @Override
    public void addPlacement(EntryRegistry5 item, ItemKind tab, List list) {
        // One single-item stack per registered slot, with its entity id as the metadata that
        // getSummary and getColor look up.
        for (Slot2 marker : (Collection<Slot2>) Registry.slots.values()) {
            list.add(new ItemStack(item, 1, marker.entityId));
        }
    }
}
