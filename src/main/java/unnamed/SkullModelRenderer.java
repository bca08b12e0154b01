package unnamed;

import com.mojang.authlib.GameProfile;

/** The mob head drawing under the name the worn-head layer uses (= SkullRenderer2.buildHead). */
final class SkullModelRenderer {
    static final SkullModelRenderer HEAD = new SkullModelRenderer();

    private SkullModelRenderer() {
    }

    /** Draws a head of the kind at x, y, z (once the skull block-entity renderer is set up). */
    void drawHead(float x, float y, float z, Direction facing, float rotation, int skullType, GameProfile profile, int entryIndex) {
        if (SkullRenderer2.instance != null) {
            SkullRenderer2.instance.buildHead(x, y, z, facing, rotation, skullType, profile, entryIndex);
        }
    }
}
