package unnamed;

import java.util.List;

public class TreeFeature5 extends EntryRegistry5 {
    // RGB colour of each of the 16 variants, indexed by the stack's value
    public static final int[] COLOR_TABLE = new int[]{0x1E1B1B,
            0xB3312C, 0x3B511A, 0x51301A, 0x253192, 0x7B2FBE, 0x287697, 0xABABAB,
            0x434343, 0xD88198, 0x41CD34, 0xDECF2A, 0x6689D3, 0xC354CD, 0xEB8844, 0xF0F0F0};
    private static final String TYPE_ID = "CL_00000022";

    public TreeFeature5() {
        setReady(true);
        setSize(0);
        setAnchor(ItemKind.ENTRY_TEN);
    }

    @Override
    public String getLabel(ItemStack c) {
        int i = c.getDamage();
        return super.getBaseName() + StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC") + DyeColor.getById(i).getName();
    }

    @Override
    public boolean canPlace(ItemStack c, AbstractHighlightWidget c1, World2 c2, Vec3 c3, Direction c4, float f, float f1, float f2) {
        if (!c1.canMergeInto(c3.offset(c4), c4, c)) {
            return false;
        }
        DyeColor c5 = DyeColor.getById(c.getDamage());
        if (c5 == DyeColor.SAPLING) {
            if (growBranch(c, c2, c3)) {
                if (!c2.isClient) {
                    c2.playEvent(2005, c3, 0);
                }
                return true;
            }
        } /* (excluded yet: no cocoa block)
        else if (c5 == DyeColor.LEAVES) {
            KeyedStore c6 = c2.getBlockState(c3);
            if (c6.getBlock() == Blocks3.TRUNK && c6.getValue(BlockProperties.AXIS) == LeafType.NONE) {
                // Only side faces of a TRUNK whose axis is NONE take a LEAF; top and bottom faces
                // are refused.
                if (c4 == Direction.DOWN) {
                    return false;
                } else if (c4 == Direction.UP) {
                    return false;
                } else {
                    Vec3 c7 = c3.offset(c4);
                    // If the neighbouring cell is occupied, this still returns true but places and
                    // consumes nothing.
                    if (c2.isAir(c7)) {
                        c2.setBlock(c7, Blocks3.LEAF.getStateForPlacement(c2, c7, c4, f, f1, f2, 0, c1), 2);
                        // With an unlimited root the stack is never reduced.
                        if (!c1.root.unlimited) {
                            c.count--;
                        }
                    }
                    return true;
                }
            }
        }
        (excluded yet: no cocoa block) */
        return false;
    }

    public static boolean growBranch(ItemStack c, World2 c1, Vec3 c2) {
        KeyedStore c3 = c1.getBlockState(c2);
        if (c3.getBlock() instanceof FeaturePlacer) {
            FeaturePlacer c4 = (FeaturePlacer) c3.getBlock();
            if (c4.tryPlace(c1, c2, c3, c1.isClient)) {
                // The client still returns true without touching the stack; only the server may
                // fill the feature and always uses up one item.
                if (!c1.isClient) {
                    if (c4.tryFill(c1, c1.random, c2, c3)) {
                        c4.fill(c1, c1.random, c2, c3);
                    }
                    c.count--;
                }
                return true;
            }
        }
        return false;
    }

    public static void scatterParticles(World2 c, Vec3 c1, int i) {
        // A count of zero falls back to 15 particles, so the scatter always produces some.
        if (i == 0) {
            i = 15;
        }
        Box c2 = c.getBlockState(c1).getBlock();
        if (c2.getMaterial() != Material.AIR) {
            for (int i1 = 0; i1 < i; i1++) {
                double d = random.nextGaussian() * 0.02D;
                double d1 = random.nextGaussian() * 0.02D;
                double d2 = random.nextGaussian() * 0.02D;
                c.addParticle(ParticleType.PUFF, c1.getX() + random.nextFloat(), c1.getY() + random.nextFloat() * c2.maxY, c1.getZ() + random.nextFloat(), d, d1, d2, new int[0]);
            }
        }
    }

    @Override
    public boolean accepts(ItemStack c, AbstractHighlightWidget c1, ParticleEmitter c2) {
        if (c2 instanceof Sheep) {
            Sheep c3 = (Sheep) c2;
            DyeColor c4 = DyeColor.getById(c.getDamage());
            // Baby sheep and sheep already this colour consume nothing, yet the interaction is
            // still reported as handled.
            if (!c3.isBaby() && c3.getColor() != c4) {
                c3.setColor(c4);
                c.count--;
            }
            return true;
        }
        return false;
    }

    @Override
    public void addPlacement(EntryRegistry5 c, ItemKind c1, List list) {
        // One stack of count 1 per variant value 0 to 15, matching the 16 entries of COLOR_TABLE.
        for (int i = 0; i < 16; i++) {
            list.add(new ItemStack(c, 1, i));
        }
    }
}
