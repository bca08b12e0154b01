package unnamed;

/**
 * Texture keys of the spectator menu: every entry draws its 16x16 icon from the spectator widgets
 * sheet the hotbar overlay (ItemBarWidget) binds.
 */
final class Textures {
    /** The block atlas the piston moving block (BeamRenderer) binds. */
    static final ResourceKey BEAM_TEXTURE = TextureAtlas.location;
    /** Close entry (cell at u 128). */
    static final ResourceKey TEXTURE = ItemBarWidget.barTexture;
    /** Teleport-to-player category (cell at u 0). */
    static final ResourceKey PLAYER_LIST = ItemBarWidget.barTexture;
    /** Teleport-to-team category (cell at u 16) and the page arrows (u 144 and 160). */
    static final ResourceKey ICON = ItemBarWidget.barTexture;
    /** The block and item atlas (the enderman's held block). */
    static final ResourceKey ITEMS = TextureAtlas.location;

    /** The lightmap unit and its coordinates, under the names the golem's flower layer uses (= Lightmap). */
    static final int LIGHTMAP = Lightmap.LIGHT_MAP;

    static void bindLightmap(int unit, float u, float v) {
        Lightmap.setCoords(unit, u, v);
    }

    private Textures() {
    }
}
