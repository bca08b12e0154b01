package unnamed;

public class TimedSlot extends Enchantment
{
    private static final String CLASS_ID = "CL_00000123";

    /**
     * Gets the minimum enchantability factor needed to be able to receive the enchantment at a certain level.
     */
    @Override
    public int getMinEnchantability(int level)
    {
        return 15;
    }

    /**
     * Gets the maximum enchantability factor.
     */
    @Override
    public int getMaxEnchantability(int level)
    {
        return super.getMinEnchantability(level) + 50;
    }

    protected TimedSlot(int id, ResourceKey key, int weight)
    {
        super(id, key, weight, Component.DIGGER);
        
        this.split(StringDecoder.decode("ODM2MzY5YzFkOWRjMGM0MTI2ZGMzMjI0NjI4ZmExYTdkMzNjMWEzSOSC"));
    }

    @Override
    public int getNamespace()
    {
        return 1;
    }

    /**
     * Return {@code true} if the input enchantment is compatible (i.e. can "co-exist") with this one.
     */
    @Override
    public boolean isCompatibleWith(Enchantment other)
    {
        return super.isCompatibleWith(other) && other.id != Enchantment.ENCHANT_35.id;
    }

    /**
     * Returns {@code true} for the special tool; otherwise the default check decides.
     */
    @Override
    public boolean canApplyTo(ItemStack stack)
    {
        return stack.getItem() == Items.specialTool ? true : super.canApplyTo(stack);
    }
}
