/*
 * Wraps a base EmptyItem as a weapon-like tool whose durability, enchantability and merge rule
 * come from that item. The constructor fixes a reach value once, and getPlacements adds it under
 * the attack-damage attribute. Hitting a target costs 1 durability and breaking a block with
 * nonzero hardness costs 2. Using the item starts a use of the getMaxUseDuration length, shown
 * with the BLOCK child state.
 */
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
        level = 1;
        // The base item's max uses become this item's size, so its durability follows the base
        // item.
        setSize(baseItem.getMaxUses());
        setAnchor(ItemKind.EMPTY_ITEM_SLOT);
        // Reach is fixed here from the base item's damage bonus; a bonus of 2.0 gives 4.0 +
        // 2.0 = 6.0.
        reach = 4.0f + baseItem.getBonus();
    }

    public float getMiningSpeed()
    {
        return item.getBonus();
    }

    @Override
    public float getMultiplier(final ItemStack stack, final Box block)
    {
        // Cobweb is checked by identity before any material test and gets the largest multiplier.
        if (block == Blocks.WEB)
        {
            return 15.0f;
        }
        else
        {
            final Material material = block.getMaterial();
            // Only these five materials give 1.5; any other material gives 1.0, with no tie to the
            // base item's bonus.
            return (material != Material.HIDDEN && material != Material.LEAVES && material != Material.SOFT && material != Material.base && material != Material.SOLID) ? 1.0f : 1.5f;
        }
    }

    @Override
    public boolean accepts(final ItemStack stack, final ParticleEmitter target, final ParticleEmitter attacker)
    {
        // Every hit wears the stack by 1 and is always accepted.
        stack.damage(1, attacker);
        return true;
    }

    @Override
    public boolean accepts(final ItemStack stack, final World2 world, final Box block, final Vec3 pos, final ParticleEmitter user)
    {
        // Blocks with zero hardness break without wear; any other hardness costs 2.
        if (block.getHardness() != 0.0)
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
    public ChildState getChildState(final ItemStack stack)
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
    public ItemStack draw(final ItemStack stack, final World2 world, final AbstractHighlightWidget user)
    {
        // The duration comes from getMaxUseDuration, so changing that value changes this use
        // length too.
        user.setItemInUse(stack, getMaxUseDuration(stack));
        return stack;
    }

    @Override
    public boolean canApply(final Box block)
    {
        return block == Blocks.WEB;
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
        // Merging is allowed when the other stack holds the base item's item; otherwise the
        // parent's rule decides.
        return item.getItem() == other.getItem() || super.canMerge(stack, other);
    }

    @Override
    public Multimap getPlacements()
    {
        final Multimap multimap = super.getPlacements();
        // The entry reuses the reach fixed in the constructor, so a bonus of 2.0 adds 6.0 under
        // this key.
        multimap.put(Attributes.ATTACK_DAMAGE.getName(), new NamedItem(uuid, StringDecoder.decode("MWI3NWMxYmEwNmJjZjMxYjI3NGE1NDY1NTkxMWQ1ZTg1SOSC"), reach, 0));
        return multimap;
    }
}
