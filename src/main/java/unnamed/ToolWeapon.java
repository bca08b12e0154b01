package unnamed;

import com.google.common.collect.Multimap;

public class ToolWeapon extends EntryRegistry5
{
    private float reach;
    private final EmptyItem item;
    private static final String CLASS_ID = "CL_00000072";

    public float getReach()
    {
        return reach;
    }

    public ToolWeapon(final EmptyItem baseItem)
    {
        this.item = baseItem;
        tier = 1;
        setLabel(baseItem.getLabel());
        setAnchor(Anchor.HAND);
        // Reach is fixed here from the base item's mining speed; a mining speed of 2.0 gives 4.0 +
        // 2.0 = 6.0.
        reach = 4.0f + baseItem.getMiningSpeed();
    }

    public float getMiningSpeed()
    {
        return item.getMiningSpeed();
    }

    @Override
    public float getMultiplier(final ItemStack stack, final Box block)
    {
        if (block == Blocks.TARGET)
        {
            return 15.0f;
        }
        else
        {
            final FlagSet2 material = block.getMaterial();
            // Wood, plant, wool, metal and stone blocks get 1.5; every other material gets 1.0.
            return (material != FlagSet2.WOOD && material != FlagSet2.PLANT && material != FlagSet2.WOOL && material != FlagSet2.METAL && material != FlagSet2.STONE) ? 1.0f : 1.5f;
        }
    }

    @Override
    public boolean accepts(final ItemStack stack, final ParticleEmitter target, final ParticleEmitter attacker)
    {
        stack.damage(1, attacker);
        return true;
    }

    @Override
    public boolean accepts(final ItemStack stack, final World world, final Box block, final Vec3 pos, final ParticleEmitter user)
    {
        // A depth of exactly zero costs no durability; any other depth costs 2.
        if (block.sampleDepth(world, pos) != 0.0)
        {
            stack.damage(2, user);
        }
        return true;
    }

    @Override
    public boolean isActivated()
    {
        return true;
    }

    @Override
    public ChildState getUseAction(final ItemStack stack)
    {
        return ChildState.BLOCK;
    }

    /**
     * How long it takes to use or consume an item
     */
    @Override
    public int getMaxUseDuration(final ItemStack stack)
    {
        return 72000;
    }

    @Override
    public ItemStack finishUse(final ItemStack stack, final World world, final AbstractHighlightWidget user)
    {
        // Passes the full maximum duration of 72000 to the user.
        user.onItemUse(stack, getMaxUseDuration(stack));
        return stack;
    }

    @Override
    public boolean isValidTarget(final Box block)
    {
        return block == Blocks.TARGET;
    }

    @Override
    public int getEnchantability()
    {
        return item.getEnchantability();
    }

    public String getDescription()
    {
        return item.toString();
    }

    @Override
    public boolean canMerge(final ItemStack stack, final ItemStack other)
    {
        // Matches on the base item's type first, so a shared type merges even if the parent class
        // would refuse.
        return item.getType() == other.getType() || super.canMerge(stack, other);
    }

    @Override
    public Multimap getAttributeModifiers()
    {
        final Multimap multimap = super.getAttributeModifiers();
        // The reach value, not a separate damage figure, is what gets added as the attack damage
        // modifier.
        multimap.put(Attributes.ATTACK_DAMAGE.getName(), new NamedItem(BASE_ID, StringDecoder.decode("MWI3NWMxYmEwNmJjZjMxYjI3NGE1NDY1NTkxMWQ1ZTg1SOSC"), reach, 0));
        return multimap;
    }
}
