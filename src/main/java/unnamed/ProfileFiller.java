package unnamed;

import com.mojang.authlib.GameProfile;

/** Profile completion under the name the worn-head layer uses (= SkullTileEntity.updateGameProfile). */
final class ProfileFiller {
    private ProfileFiller() {
    }

    static GameProfile fill(GameProfile profile) {
        return SkullTileEntity.updateGameProfile(profile);
    }
}
