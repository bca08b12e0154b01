package unnamed;

/**
 * The kinds of background music: the sound a track is drawn from and the range of ticks the music
 * ticker waits between tracks.
 */
public enum Path2 {
    /** The menus' music; sound name and waits chosen for this build. */
    MENU(new ResourceKey("music.menu"), 100, 1200),
    /** The music while a world is played; sound name and waits chosen for this build. */
    GAME(new ResourceKey("music.game"), 600, 2400);

    private final ResourceKey route;
    private final int length;
    private final int height;

    Path2(ResourceKey route, int minDelay, int maxDelay) {
        this.route = route;
        this.length = minDelay;
        this.height = maxDelay;
    }

    public ResourceKey getRoute() {
        return this.route;
    }

    /** The shortest wait in ticks. */
    public int getLength() {
        return this.length;
    }

    /** The longest wait in ticks. */
    public int getHeight() {
        return this.height;
    }
}
