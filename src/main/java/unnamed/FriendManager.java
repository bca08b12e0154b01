package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The add-on's friends: player names (case ignored), each with the alias it was added under. */
public final class FriendManager {
    private static final Map<String, String> FRIENDS = new ConcurrentHashMap<String, String>();

    private FriendManager() {
    }

    public static boolean isFriend(String name) {
        return FRIENDS.containsKey(name.toLowerCase());
    }

    public static void addFriend(String name, String alias) {
        FRIENDS.put(name.toLowerCase(), alias);
    }

    public static void removeFriend(String name) {
        FRIENDS.remove(name.toLowerCase());
    }
}
