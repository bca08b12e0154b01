/*
 * Holds one player's entry in a player list: the game profile, game mode, latency, team, several
 * externally set counters and the health state the list overlay uses to draw hearts. Skin and cape
 * keys are fetched lazily. The first read of a null key calls loadPlayerTextures, which under a
 * lock starts at most one asynchronous fill by the skin manager, passing a TextureLoadCallback
 * bound to this entry. Until a key is assigned, getLocationSkin falls back to a key chosen from
 * the profile UUID and getLocationCape returns null.
 */
package unnamed;

import com.google.common.base.Objects;
import com.mojang.authlib.GameProfile;

public class PlayerListEntry {
    private final GameProfile profile;
    private GameType gameType;
    private int latency;
    private boolean texturesLoaded = false;
    /**
     * These three fields are package-visible and nothing in this class assigns them; a null key
     * makes its getter request a texture load.
     */
    ResourceKey locationSkin;
    ResourceKey locationCape;
    /**
     * When set, getDisplayName returns this value. When null, it returns a path derived from the
     * profile UUID.
     */
    String skinModel;
    private ElementCollection team;
	private int permissionLevel = 0;
	private int skinFlags = 0;
    /**
     * Timestamp, cacheExpiry and lastUpdate are only stored and returned; no logic here reads
     * them.
     */
    private long timestamp = 0L;
	private long cacheExpiry = 0L;
	private long lastUpdate = 0L;
    private static final String CLASS_ID = "CL_00000888";

    public PlayerListEntry(GameProfile profile) {
        this.profile = profile;
    }

    /**
     * Copies the profile, mode and latency once, so later changes to info are not reflected here.
     */
    public PlayerListEntry(PlayerInfo info) {
        this.profile = info.getProfile();
        this.gameType = info.getGameType();
        this.latency = info.getLatency();
    }

    public GameProfile getProfile() {
        return this.profile;
    }

    public GameType getGameType() {
        return this.gameType;
    }

    public int getLatency() {
        return this.latency;
    }

    protected void setGameType(GameType gameType) {
        this.gameType = gameType;
    }

    protected void setLatency(int latency) {
        this.latency = latency;
    }

    public boolean hasLocationSkin() {
        return locationSkin != null;
    }

    public String getDisplayName() {
        return this.skinModel == null ? UuidPicker.pathForUuid(profile.getId()) : skinModel;
    }

    public ResourceKey getLocationSkin() {
        // Every call made while the key is null reaches loadPlayerTextures, but the texturesLoaded
        // flag lets only the first call start a fill.
        if (this.locationSkin == null) {
            this.loadPlayerTextures();
        }
        // The UUID fallback is built on every call, even when a skin is present. Because of it,
        // this getter never returns the null skin key.
        return (ResourceKey) Objects.firstNonNull(this.locationSkin, UuidPicker.forUuid(this.profile.getId()));
    }

    public ResourceKey getLocationCape() {
        if (this.locationCape == null) {
            this.loadPlayerTextures();
        }
        // This can still be null after the call because the fill is asynchronous, so callers must
        // handle null.
        return this.locationCape;
    }

    protected void loadPlayerTextures() {
        // Locking makes the check and set one step, so two threads racing here cannot both start a
        // fill; the flag is never reset.
        synchronized (this) {
            if (!this.texturesLoaded) {
                this.texturesLoaded = true;
                AppBootstrap.getInstance().getSkinManager().fillAsync(this.profile, new TextureLoadCallback(this), true);
            }
        }
    }

    public void setTeam(ElementCollection team) {
        this.team = team;
    }

    public ElementCollection getTeam() {
        return this.team;
    }

    public StyledText getDisplayFormat() {
        // This is looked up by profile name in the current world's name index on each call, with
        // no caching on the entry.
        return AppBootstrap.getInstance().world.getNameIndex().getGroupByName(this.profile.getName());
    }
    
    public int getPermissionLevel() {
    	return this.permissionLevel;
    }
    
    public void setPermissionLevel(int permissionLevel) {
    	this.permissionLevel = permissionLevel;
    }
    
    public int getSkinFlags() {
    	return this.skinFlags;
    }
    
    public void setSkinFlags(int skinFlags) {
    	this.skinFlags = skinFlags;
    }
    
    public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public long getCacheExpiry() {
		return cacheExpiry;
	}

	public void setCacheExpiry(long cacheExpiry) {
		this.cacheExpiry = cacheExpiry;
	}

	public long getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(long lastUpdate) {
		this.lastUpdate = lastUpdate;
	}
    /** getProfile under the name the player list overlay uses. */
    public GameProfile getGameProfile() {
        return this.profile;
    }

    /**
     * The hearts the player list shows for this entry: the points last drawn, the points shown
     * while a change blinks, when the points last changed, the overlay tick until which the
     * hearts blink, and the opening of the list they were last drawn in.
     */
    private int lastHealth;
    private int displayHealth;
    private long lastHealthTime;
    private long healthBlinkTime;
    private long renderVisibilityId;

    public int getLastHealth() {
        return this.lastHealth;
    }

    public void setLastHealth(int lastHealth) {
        this.lastHealth = lastHealth;
    }

    public int getDisplayHealth() {
        return this.displayHealth;
    }

    public void setDisplayHealth(int displayHealth) {
        this.displayHealth = displayHealth;
    }

    public long getLastHealthTime() {
        return this.lastHealthTime;
    }

    public void setLastHealthTime(long lastHealthTime) {
        this.lastHealthTime = lastHealthTime;
    }

    public long getHealthBlinkTime() {
        return this.healthBlinkTime;
    }

    public void setHealthBlinkTime(long healthBlinkTime) {
        this.healthBlinkTime = healthBlinkTime;
    }

    public long getRenderVisibilityId() {
        return this.renderVisibilityId;
    }

    public void setRenderVisibilityId(long renderVisibilityId) {
        this.renderVisibilityId = renderVisibilityId;
    }
}
