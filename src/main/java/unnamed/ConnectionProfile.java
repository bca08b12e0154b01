package unnamed;

/**
 * One saved server of the server list: its name, address and icon, which are saved, and what the
 * last ping found out, which is not.
 */
public class ConnectionProfile {
    public String label;
    public String key;
    // set once a ping was sent; the ping time is -2 while waiting and below zero on failure
    public boolean dirty;
    public long nextRetry;
    public String token;
    public String fallback;
    public int protocolVersion = 47;
    public String versionLabel;
    public String statusText;
    private String icon;

    public ConnectionProfile(String label, String key) {
        this.label = label;
        this.key = key;
    }

    public NbtCompound toNbt() {
        NbtCompound tag = new NbtCompound();
        tag.putString("name", label);
        tag.putString("ip", key);
        if (icon != null) {
            tag.putString("icon", icon);
        }
        return tag;
    }

    public static ConnectionProfile fromNbt(NbtCompound tag) {
        ConnectionProfile profile = new ConnectionProfile(tag.getString("name"), tag.getString("ip"));
        if (tag.contains("icon", 8)) {
            profile.setIcon(tag.getString("icon"));
        }
        return profile;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
