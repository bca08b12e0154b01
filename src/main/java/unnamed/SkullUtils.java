package unnamed;

import com.mojang.authlib.GameProfile;

/** Profile tags of skulls under the names the skull block, item and head layer use (= GameProfileSerializer). */
final class SkullUtils {
    private SkullUtils() {
    }

    static GameProfile readGameProfile(NbtCompound compound) {
        return GameProfileSerializer.readGameProfile(compound);
    }

    static GameProfile readProfile(NbtCompound compound) {
        return GameProfileSerializer.readGameProfile(compound);
    }

    static NbtCompound writeGameProfile(NbtCompound compound, GameProfile profile) {
        return GameProfileSerializer.writeGameProfile(compound, profile);
    }

    static NbtCompound writeProfile(NbtCompound compound, GameProfile profile) {
        return GameProfileSerializer.writeGameProfile(compound, profile);
    }
}
