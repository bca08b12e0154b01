package hosted;

import unnamed.FormattedText;
import unnamed.ListScreen;
import unnamed.PanelLayout;
import unnamed.ScreenNavigator;

/**
 * Stands in for the main screen of the hosted-server client, an outside library no registry
 * serves. Its service cannot be reached, so it answers as the service does for a player who is
 * not signed in: the layer's disconnected screen, whose back button returns to the screen it
 * came from.
 */
public class HostedMainScreen extends PanelLayout {
    private final PanelLayout lastScreen;

    public HostedMainScreen(PanelLayout lastScreen) {
        this.lastScreen = lastScreen;
    }

    /** On its first tick, as the game shows a screen only after laying it out. */
    @Override
    public void update() {
        // Translation keys chosen for this build.
        ScreenNavigator.open(new ListScreen(this.lastScreen, "hosted.title", new FormattedText("hosted.notSignedIn")));
    }
}
