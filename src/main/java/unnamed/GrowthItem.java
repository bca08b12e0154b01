/*
 * A three-tier enchantment whose tier selects entries from parallel stat and name arrays. It
 * computes its enchantability window, adds a per-level bonus against all targets or against one
 * bounds category, and rejects every other instance of its own class. When the wearer is hurt,
 * tier 2 applies a slowness effect to arthropod attackers.
 */
package unnamed;

public class GrowthItem extends Enchantment
{
	// indexed by tier
	private static final String[] encodedTexts = new String[]{StringDecoder.decode("MzU3ODcxNmEwNmUzMTU5YzAwN2Q5MDZiMDg2YmQ4ZGZmZGM1ZjIzMDJkYjAySOSC"), StringDecoder.decode("N2M1N2ExZGE2YmM1NzkwNmE3OTcxM2Y2MDMzZWE0M2EwYjJmNDE0YzEySOSC"), StringDecoder.decode("YjEyMDI0YWMxMWI5ZjkxODcxYWQ0ZDg0ZjRiNTJiNjhiMTEzM2Q5SOSC")};
	/**
	 * These arrays are indexed by tier, so tier must be 0, 1 or 2, or every lookup throws.
	 */
	private static final int[] baseStats = new int[]{1, 5, 5};
	private static final int[] growthStats = new int[]{11, 8, 8};
	private static final int[] maxStats = new int[]{20, 20, 20};
    public final int tier;
    private static final String classId = "CL_00000102";

    public GrowthItem(int id, ResourceKey nsp, int id2, int tier)
    {
        super(id, nsp, id2, Component.WEAPON);
        this.tier = tier;
    }

    @Override
    public int getMinEnchantability(int id)
    {
        // For tier 0 at level 3: 1 + 2 * 11 = 23.
        return GrowthItem.baseStats[tier] + (id - 1) * GrowthItem.growthStats[tier];
    }

    @Override
    public int getMaxEnchantability(int id)
    {
        // For tier 0 at level 3, the window is 23 to 43.
        return this.getMinEnchantability(id) + GrowthItem.maxStats[tier];
    }

    @Override
    public int getNamespace()
    {
        return 5;
    }

    @Override
    public float getProtectionFactor(int id, Bounds3 cl)
    {
        // Tier 0 applies to any bounds; tiers 1 and 2 only to their one category. For example,
        // tier 1 at level 4 against UNDEAD gives 10.0.
        return (this.tier == 0 ? id * 1.25F : (this.tier == 1 && cl == Bounds3.UNDEAD ? id * 2.5F : (this.tier == 2 && cl == Bounds3.ARTHROPOD ? id * 2.5F : 0.0F)));
    }

    @Override
    public String getName()
    {
        return StringDecoder.decode("YzIxYWVjNzRkYWExYzBmZGY4NjRjM2IzMDFjNmVlY2MyOWY4NWRiMWQwYTI0SOSC") + GrowthItem.encodedTexts[tier];
    }

    @Override
    public boolean isCompatibleWith(Enchantment other)
    {
        // Any two tiers exclude each other, as does the same tier.
        return !(other instanceof GrowthItem);
    }

    @Override
    public boolean canApplyTo(ItemStack stack)
    {
        return stack.getItem() instanceof KindToolItem ? true : super.canApplyTo(stack);
    }

    @Override
    public void onUserHurt(ParticleEmitter user, AbstractAnimatedWidget attacker, int level)
    {
        if (attacker instanceof ParticleEmitter)
        {
            ParticleEmitter attackerEmitter = (ParticleEmitter)attacker;

            if (this.tier == 2 && attackerEmitter.getBounds() == Bounds3.ARTHROPOD)
            {
                // The duration falls in 20 to 20 + 10 * level - 1, so level 2 gives 20 to 39.
                // nextInt needs level above zero.
                int i2 = 20 + user.getRandom().nextInt(10 * level);
                attackerEmitter.addEffect(new StackCount(ColorStyle.SLOWNESS.id, i2, 3));
            }
        }
    }
}
