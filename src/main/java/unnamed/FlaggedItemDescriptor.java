/*
 * Describes items in slots for a carver. Each instance sets its carve chance to zero and enables
 * itself when built, adds bit 4 to the flags it is given, and asks the carver for both the slot
 * value and the variant name, keyed by the item's metadata.
 */
package unnamed;

public class FlaggedItemDescriptor extends SlotMarker
{
    private final CaveCarver carver;

    //Identifier
    private static final String TYPE_ID = "CL_00000046";

    public FlaggedItemDescriptor(CaveCarver carver)
    {
        super(carver);

        //Track instance
        this.carver = carver;

        this.setCarveChance(0);
        this.setEnabled(true);
    }

    /**
     * The OR sets bit 4 and keeps every other bit, so flags 1 become 5 and flags 5 stay 5.
     */
    @Override
    public int modifyFlags(int flags)
    {
        //Add the flag bit
        return flags | 4;
    }

    @Override
    public int getSlotValue(ItemStack itemStack, int colorIndex)
    {
        // The value takes two carver lookups, first metadata to carve chance and then carve chance
        // to value; colorIndex plays no part.
        return this.carver.getValue(this.carver.getCarveChance(itemStack.getMetadata()));
    }

    @Override
    public String getLabel(ItemStack itemStack)
    {
        return super.getBaseLabel() + StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC") + this.carver.getVariant(itemStack.getMetadata()).getName();
    }
}
