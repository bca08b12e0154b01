package unnamed;

import com.google.common.base.Charsets;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

/**
 * The id a player gets without an account service: derived from the name, so the same name
 * always maps to the same id (as the login handler's offline profile does).
 */
public class OfflineUuids
{
    public static UUID create(GameProfile profile)
    {
        return UUID.nameUUIDFromBytes((StringDecoder.decode("ODdlZThjOTA3NGY5NDhhMmRkN2YxMjE5NmUzNTk3ODkxMzU2MmQ1MjJhYzM2SOSC") + profile.getName()).getBytes(Charsets.UTF_8));
    }
}
