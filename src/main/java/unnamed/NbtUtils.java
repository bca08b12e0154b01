package unnamed;

import com.mojang.authlib.GameProfile;

/** Profile tags under the name the skull dispenser behaviour uses (= GameProfileSerializer). */
final class NbtUtils {
    private NbtUtils() {
    }

    static GameProfile readGameProfile(NbtCompound compound) {
        return GameProfileSerializer.readGameProfile(compound);
    }
}
