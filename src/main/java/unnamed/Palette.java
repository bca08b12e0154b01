package unnamed;

/** The running game (AppBootstrap) under the name the horse screen (StatusPanel) reaches it by. */
public class Palette {

    public static AppBootstrap instance() {
        return AppBootstrap.getInstance();
    }
}
