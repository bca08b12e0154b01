package unnamed;

/**
 * The pictures of the lock tile (SelectableTile) in the button texture: locked (selected) or
 * not, each normal, under the mouse or disabled. Texture spots chosen for this build.
 */
public enum TileIcon {
    SELECTED(0, 146),
    SELECTED_HOVERED(0, 166),
    SELECTED_DISABLED(0, 186),
    NORMAL(20, 146),
    HOVERED(20, 166),
    DISABLED(20, 186);

    private final int textureU;
    private final int textureV;

    TileIcon(int textureU, int textureV) {
        this.textureU = textureU;
        this.textureV = textureV;
    }

    public int getTextureU() {
        return this.textureU;
    }

    public int getTextureV() {
        return this.textureV;
    }
}
