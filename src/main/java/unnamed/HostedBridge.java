package unnamed;

import hosted.HostedMainScreen;

/**
 * Takes the player from a game screen into the hosted-server layer; when the layer comes back to
 * the bridge, the bridge shows that game screen again.
 */
public class HostedBridge extends PanelLayout {
    private Screen previousScreen;

    public void switchTo(Screen previousScreen) {
        this.previousScreen = previousScreen;
        ScreenNavigator.open(new HostedMainScreen(this));
    }

    /** On its first tick, as the game shows a screen only after laying it out. */
    @Override
    public void update() {
        AppBootstrap.getInstance().displayGuiScreen(this.previousScreen);
    }
}
