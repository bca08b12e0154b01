package unnamed;

/**
 * The yes/no question under the name its callers use: ButtonMenu asks it (either button hands the
 * answer and the id back to the listener, which then shows the next screen).
 */
public class ConfirmScreen extends ButtonMenu {
    public ConfirmScreen(Listener4 listener, String title, String message, String yesText, String noText, int id) {
        super(listener, title, message, yesText, noText, id);
    }

    /** Asks with the usual yes and no answers. */
    public ConfirmScreen(Listener4 listener, String title, String message, int id) {
        super(listener, title, message, id);
    }
}
