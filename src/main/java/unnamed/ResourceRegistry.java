/*
 * Keeps a static map from a skin key to a WidgetPanel and draws through it. The first lookup for a
 * key stores a new panel and starts a background thread with a JsonResponseHandler for that key;
 * later lookups return the stored panel.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ResourceRegistry {

    public static void drawResource(ArmorModel stack, PlayerWithSkin player, float x, float y) {
        WidgetPanel resource = getOrCreate(player);
        if (resource != null) {
            resource.draw(stack, player, x, y);
        }
    }

    public static synchronized WidgetPanel getOrCreate(PlayerWithSkin player) {
        String skinKey = getSkinKey(player);
        // A null or empty skin name is used unchanged as the key, so all such players share one
        // entry.
        WidgetPanel resource = (WidgetPanel) getEntries().get(skinKey);
        if (resource == null) {
            resource = new WidgetPanel();
            // The panel is stored before the thread starts, so later calls for this key find it
            // and start no second thread.
            getEntries().put(skinKey, resource);

            // Load the resource for this key on a background thread
            JsonResponseHandler streamReader = new JsonResponseHandler(skinKey);

            ResourceSaverThread t = new ResourceSaverThread(StringDecoder.decode("MTIyNDdkYTAwNjZmNWY4OWVhNmFjM2ZmYzQyOGQzNzM4M2I2M2FhSOSC") + skinKey + StringDecoder.decode("ZmRiOWNjOTdhYzJlYTUwODU4ZGRjMDc0ZmFlYzZhODUwYzBiSOSC"), streamReader);
            t.start();
        }

        return resource;
    }

    private static Map entries = null;

    public static synchronized void register(String name, WidgetPanel entry) {
        getEntries().put(name, entry);
    }

    private static Map getEntries() {
        // This map is created lazily, and only synchronized methods call this, so the check and
        // creation run on one thread at a time.
        if (entries == null) {
            entries = new HashMap();
        }
        return entries;
    }

    public static String getSkinKey(PlayerWithSkin player) {
        String name = player.getSkinName();
        if (name == null || name.isEmpty())
            return name;
        return NameNormalizer.normalize(name);
    }
}
