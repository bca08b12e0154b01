package unnamed;

public class AnimationState extends AbstractUuidEntity
{
    @Override
    public void onEvent(byte b)
    {
        if (b == 8)
        {
            visible2 = true;
            followRange = 0.0F;
            spinAngle = 0.0F;
        } else
        {
            super.onEvent(b);
        }
    }

    public float getRotationSpeed()
    {
        // With watched float 18 at 20 the middle branch gives 0.55π ≈ 1.73, and each unit below 20
        // subtracts 0.02π, so 10 gives 0.35π.
        return hasFlag() ? 1.5393804F : (isFlagged() ? (0.55F - (20.0F - dataWatcher.getFloat(18)) * 0.02F) * 3.1415927F : 0.62831855F);
    }

    @Override
    public boolean isMatching(ItemStack c)
    {
        // Null stacks and other item types never match.
        return c == null ? false : !(c.getItem() instanceof ParticleEmitter3) ? false : ((ParticleEmitter3) c.getItem()).isRepeating();
    }

    @Override
    public int getSlotCount()
    {
        return 8;
    }

    // Bit 0x02 of watched byte 16
    public boolean hasFlag()
    {
        return (dataWatcher.getByte(16) & 2) != 0;
    }

    public void setEnabled3(boolean z)
    {
        // Read-modify-write keeps the other bits of byte 16 intact.
        byte b = dataWatcher.getByte(16);
        if (z)
            dataWatcher.setWatched(16, Byte.valueOf((byte) (b | 2)));
        else
            dataWatcher.setWatched(16, Byte.valueOf((byte) (b & ~2)));
    }

    public DyeColor getLayer()
    {
        return DyeColor.fromId(dataWatcher.getByte(20) & 0xF);
    }

    public void setLayer(DyeColor c)
    {
        // Only the low four bits are kept, matching the mask in getLayer, so variants above 15
        // wrap.
        dataWatcher.setWatched(20, Byte.valueOf((byte) (c.getVariant() & 0xF)));
    }

    @Override
    public AnimationState readFrom(ScrollBarBase c)
    {
        AnimationState c1 = new AnimationState(DEFAULT_WORLD);
        String s = describe2();
        // Blank or whitespace-only descriptions leave the copy undisplayed.
        if (s != null && s.trim().length() > 0)
        {
            c1.setDescription(s);
            c1.setDisplayed(true);
        }
        return c1;
    }

    public void setActive(boolean z)
    {
        if (z)
            dataWatcher.setWatched(19, Byte.valueOf((byte) 1));
        else
            dataWatcher.setWatched(19, Byte.valueOf((byte) 0));
    }
}
