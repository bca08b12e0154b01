/*
 * Static helpers that read launcher state through the version instance from NewMcLaunch: a
 * settings flag, proxy, launch-session strings, directory path and integer config values. They
 * also look up a player name by UUID and write profile options. No state is kept here; each call
 * fetches the instance again.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.util.UUIDTypeAdapter;

import java.net.Proxy;

public class ProfileUtils {
    private static final String classId = "CL_00001892";

    public static boolean isEnabled() {
        return NewMcLaunch.getVersionInstance().settings.unnamedEnabled;
    }

    public static Proxy getProxy() {
        return NewMcLaunch.getVersionInstance().getUnnamedProxy();
    }

    public static String getLoginName() {
        LaunchSession launch = NewMcLaunch.getVersionInstance().getLaunch();
        // Yields null when no launch session exists, rather than failing.
        return launch == null ? null : launch.getLoginName();
    }

    public static String getSessionIdOrNull() {
        LaunchSession launch = NewMcLaunch.getVersionInstance().getLaunch();
        return launch == null ? null : launch.getSessionId();
    }

    public static long getLastUpdate() {
        return NewMcLaunch.getLastUpdate();
    }

    public static String getSessionId() {
        return NewMcLaunch.getVersionInstance().getLaunch().getLoginName();
    }

    public static String getAccessToken() {
        return NewMcLaunch.getVersionInstance().getLaunch().getSessionId();
    }

    public static String getNameFromUuid(String uuid) {
        // Builds a profile holding only the parsed UUID and a null name; the session service fills
        // it, and the name comes from the returned profile.
        GameProfile newProfile = NewMcLaunch.getVersionInstance().getSessionService()
                .fillProfileProperties(new GameProfile(UUIDTypeAdapter.fromString(uuid), (String) null), false);
        return newProfile.getName();
    }

    public static void applyProfile(ProfileInfo profileInfo) {
        NewMcLaunch.getVersionInstance().writeOptions(profileInfo.getHelper());
    }

    public static String getDirectoryPath() {
        return NewMcLaunch.getVersionInstance().minecraftDirectory.getAbsolutePath();
    }

    /**
     * Reads the config entry on each call, so later changes show up.
     */
    public static int getDefaultValue() {
        return ConfigValues.defaultValue.getValue();
    }

    public static int getTimeout() {
        return ConfigValues.timeout.getValue();
    }

    public static int getBufferSize() {
        return ConfigValues.bufferSize.getValue();
    }
}
