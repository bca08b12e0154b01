/*
 * A page-turning slot entry: applying it adds its tier to a container's offset, its label and
 * 16x16 icon are picked by the tier's sign, and its readiness is fixed when it is built.
 */
package unnamed;

class SlotIcon implements Processor2
{
    private final int tier;

    private final boolean ready;

    private static final String NAME = "CL_00001924";

    public SlotIcon(int tier, boolean ready)
    {
        this.tier = tier;
        this.ready = ready;
    }

    /**
     * With offset 5, tier -1 gives 4 and tier 2 gives 7; tier 0 leaves it unchanged.
     */
    @Override
    public void applyTo(SlotContainer c)
    {
        // A negative tier moves the page back, a positive one forward.
        c.offset += tier;
    }

    @Override
    public ElementCollection getResult2()
    {
        // Tier zero takes the else branch and gets the same label as a positive tier.
        if(tier < 0)
        {
            return new TextComponent(StringDecoder.decode("NGVkMzNjMDAwODAzYzlmNjUzMzI3YzZlMTc4ZTRkOWNmSOSC"));
        }
        else return new TextComponent(StringDecoder.decode("OWU5NTQ5NGU3ZGZjMjI2OGZlYWM0NzNiY2E3YWEzOTgwZTIxNjlmSOSC"));
    }

    @Override
    public void update(float partialTicks, int frame)
    {
        // Binds the icon sheet first, so the draw calls below read from it.
        AppBootstrap.getInstance().getTextureManager().bindTexture(Textures.ICON);
        // negative tiers use the icon at u = 144, the others the one at u = 160
        if(tier < 0)
        {
            DrawHelper.drawTexturedModalRect(0, 0, 144.0F, 0.0F, 16, 16, 256.0F, 256.0F);
        }
        else DrawHelper.drawTexturedModalRect(0, 0, 160.0F, 0.0F, 16, 16, 256.0F, 256.0F);
    }

    @Override
    public boolean isReady()
    {
        return ready;
    }

}
