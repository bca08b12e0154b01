/*
 * Shows one player profile as a list item. Construction looks up a skin location by the profile
 * name and registers that name with SkinCache. applyTo sends a packet carrying the profile's UUID
 * through the net handler, and getResult2 gives the name as a text component. update binds that
 * skin and draws it, and isReady always returns true.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

/**
 * An entry for a player, showing the player's name and skin.
 */
public class PlayerEntry implements Processor2 {

    private final GameProfile profile;
    private final ResourceKey location;
    private static final String CLASS_ID = "CL_00001929";

    /**
     * Create a new {@link PlayerEntry}.
     *
     * @param profile the game profile
     */
    public PlayerEntry(GameProfile profile) {
        this.profile = profile;
        // The location is looked up from the name first and then registered under that same name,
        // so the bind in update uses it.
        this.location = SkinCache.getLocation(profile.getName());
        SkinCache.register(location, profile.getName());
    }

    @Override
    public void applyTo(SlotContainer c) {
        AppBootstrap.getInstance().getNetHandler().sendPacket(new UuidHolder(profile.getId()));
    }

    @Override
    public ElementCollection getResult2() {
        return new TextComponent(profile.getName());
    }

    @Override
    public void update(float mouseX, int mouseY) {
        AppBootstrap.getInstance().getTextureManager().bindTexture(location);
        // mouseY serves as alpha: divided by 255, so 255 is fully opaque, 0 is transparent and 128
        // gives about 0.5.
        GlState.color(1, 1, 1, mouseY / 255f);
        // The two draws share every argument except the third, 8.0 versus 40.0, and run in this
        // order after the texture bind and color set above.
        DrawHelper.draw(2, 2, 8.0F, 8.0F, 8, 8, 12, 12, 64.0F, 64.0F);
        DrawHelper.draw(2, 2, 40.0F, 8.0F, 8, 8, 12, 12, 64.0F, 64.0F);
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
