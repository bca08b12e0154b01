/*
 * Manages a row of up to two buttons. setRegion moves both to the same y and draws them,
 * handleClick passes a press to the first button that reports one, and fillRegion forwards a
 * release to both. Pressing an option-bound button advances that setting by one and relabels the
 * button from the settings.
 */
package unnamed;

public class DualSinkRelay implements RegionEditor {
    private final AppBootstrap logger = AppBootstrap.getInstance();
    private final Button primaryPort;
    private final Button secondaryPort;
    private static final String SOURCE_ID = "CL_00000678";

    public DualSinkRelay(Button primary, Button secondary) {
        this.primaryPort = primary;
        this.secondaryPort = secondary;
    }

    @Override
    public void setRegion(int i, int i1, int i2, int i3, int i4, int i5, int i6, boolean z) {
        if (primaryPort != null) {
            // The third argument sets the y of both buttons, so they share one row.
            primaryPort.yPosition = i2;
            primaryPort.drawButton(logger, i5, i6);
        }
        if (secondaryPort != null) {
            secondaryPort.yPosition = i2;
            secondaryPort.drawButton(logger, i5, i6);
        }
    }

    @Override
    public boolean handleClick(int i, int i1, int i2, int i3, int i4, int i5) {
        // The primary button is tested first, so if both buttons report a press, only the primary
        // one acts.
        if (primaryPort.mousePressed(logger, i1, i2)) {
            if (primaryPort instanceof ButtonWidget2) {
                // advance the bound option and refresh the button's label
                logger.settings.applySyncState(((ButtonWidget2) primaryPort).getOptionType(), 1);
                primaryPort.displayString = logger.settings.floatFor(OptionType.byId(primaryPort.id));
            }
            return true;
        } else if (secondaryPort != null && secondaryPort.mousePressed(logger, i1, i2)) {
            if (secondaryPort instanceof ButtonWidget2) {
                // advance the bound option and refresh the button's label
                logger.settings.applySyncState(((ButtonWidget2) secondaryPort).getOptionType(), 1);
                secondaryPort.displayString = logger.settings.floatFor(OptionType.byId(secondaryPort.id));
            }
            return true;
        }
        // Returns false only when neither button reports a press.
        return false;
    }

    @Override
    public void fillRegion(int i, int i1, int i2, int i3, int i4, int i5) {
        if (primaryPort != null) {
            // The release goes to both buttons, whichever one was pressed.
            primaryPort.mouseReleased(i1, i2);
        }
        if (secondaryPort != null) {
            secondaryPort.mouseReleased(i1, i2);
        }
    }

    @Override
    public void setCoordinates(int i, int i1, int i2) {
        // Intentionally empty
    }
}
