package unnamed;

import com.google.common.base.Charsets;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

/** The player id of a profile: its own, else the offline id made from its name (as LoginHandler.createOfflineProfile). */
public class ProfileIds {

    public static UUID uuidOf(GameProfile profile) {
        UUID id = profile.getId();
        return id != null ? id : UUID.nameUUIDFromBytes((StringDecoder.decode("ODdlZThjOTA3NGY5NDhhMmRkN2YxMjE5NmUzNTk3ODkxMzU2MmQ1MjJhYzM2SOSC") + profile.getName()).getBytes(Charsets.UTF_8));
    }
}
