package unnamed;

/** Shows a screen of the hosted-server layer in the game window. */
public class ScreenNavigator {

    public static void open(PanelLayout panel) {
        AppBootstrap.getInstance().displayGuiScreen(panel.getProxy());
    }
}
