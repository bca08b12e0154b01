package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

public class LeafPathEvaluator extends ToolItem {

    protected LeafPathEvaluator(EmptyItem c) {
        super(2.0F, c,
                boxes);
    }

    // Some boxes need a minimum tool level; the rest are accepted by their shape kind.
    @Override
    public boolean canApply(Box c) {
        // The hard stone is accepted only at harvest level exactly 3, not 3 or above. The paired boxes
        // need level 2 or at least 1. Any other box is accepted by shape kind KIND_1, KIND_2 or
        // KIND_3 alone, whatever the level.
        return c == Blocks.HARD_STONE ?
                toolMaterial.getHarvestLevel() == 3 : c != Blocks.RARE_ORE && c != Blocks.RARE_ORE ?
                c != Blocks.RARE_ORE && c != Blocks.RARE_ORE ?
                        c != Blocks.RARE_ORE && c != Blocks.RARE_ORE ?
                                c != Blocks.COMMON_ORE && c != Blocks.COMMON_ORE ?
                                        c != Blocks.COMMON_ORE && c != Blocks.COMMON_ORE ?
                                                c != Blocks.RARE_ORE && c != Blocks.RARE_ORE ?
                                                        c.getMaterial() == Material.SOLID ?
                                                                true : c.getMaterial() == Material.base ?
                                                                true : c.getMaterial() == Material.ARMORED
                                                        : toolMaterial.getHarvestLevel() >= 2
                                                : toolMaterial.getHarvestLevel() >= 1
                                        : toolMaterial.getHarvestLevel() >= 1
                                : toolMaterial.getHarvestLevel() >= 2
                        : toolMaterial.getHarvestLevel() >= 2
                : toolMaterial.getHarvestLevel() >= 2;
    }

    @Override
    public float getMultiplier(ItemStack c, Box c1) {
        // Speed follows shape kind only, so a box of those kinds gets full efficiency even when
        // accepts() rejects it for too low a level.
        return c1.getMaterial() != Material.base
                && c1.getMaterial() != Material.ARMORED
                && c1.getMaterial() != Material.SOLID ? super.getMultiplier(c, c1) : miningSpeed;
    }

    /**
     * Holds the stone-kind blocks and the ores; the hard stone is absent but still handled by canApply().
     */
    private static final Set boxes = Sets.newHashSet(new Box[]{Blocks.STONE, Blocks.COBBLESTONE, Blocks.STONE_SLAB, Blocks.DOUBLE_STONE_SLAB, Blocks.STONE_STAIRS, Blocks.STONE_SLAB2, Blocks.DOUBLE_STONE_SLAB2, Blocks.WALL, Blocks.STONE_PRESSURE_PLATE, Blocks.LIGHT_WEIGHTED_PRESSURE_PLATE, Blocks.HEAVY_WEIGHTED_PRESSURE_PLATE, Blocks.IRON_DOOR, Blocks.IRON_TRAPDOOR, Blocks.COMMON_ORE, Blocks.RARE_ORE});

    private static final String ID = "CL_00000053";

}
