/*
 * Draws one list entry as three text lines and turns clicks on it into a selection on the shared
 * settings handler, plus an activation when clicks come close together. The name and key lines
 * come from the NamedTimestamp given at construction. The third line shows a translated
 * placeholder instead of the key when the bootstrap's hideServerAddress flag is set.
 */
package unnamed;

public class ButtonWidget implements RegionEditor
{
    private final CommandHandler6 settings;
    protected final AppBootstrap bootstrap;
    protected final NamedTimestamp timestamp;
    /**
     * Starts at zero, so a first click counts as a repeat only if getSystemTime returns under 250.
     */
    private long lastClickTime = 0L;
    private static final String SOURCE_ID = "CL_00000816";

    protected ButtonWidget(CommandHandler6 settings, NamedTimestamp timestamp)
    {
        this.settings = settings;
        this.timestamp = timestamp;
        this.bootstrap = AppBootstrap.getInstance();
    }

    @Override
    public void setRegion(int id, int x, int y, int width, int height, int padding, int spacing, boolean enabled)
    {
        this.bootstrap.fontRenderer.drawString(
            Translator.translate(StringDecoder.decode("ZTgwOWIwNzU3OGFjMzEyZTFhNGJjY2RkZjMwMDVlNjg2YzQ0SOSC")),
            x + 32 + 3,
            y + 1,
            16777215
        );
        this.bootstrap.fontRenderer.drawString(
            this.timestamp.getName(),
            x + 32 + 3,
            y + 12,
            8421504
        );

        if (this.bootstrap.settings.hideServerAddress)
        {
            this.bootstrap.fontRenderer.drawString(
                Translator.translate(StringDecoder.decode("YWE1NWJkYzc3YmU0YTk3ODM3YmI4Nzk5NjBmODg2ZDc4MTM5MDY2ZjA2SOSC")),
                x + 32 + 3,
                y + 12 + 11,
                3158064
            );
        }
        else
        {
            this.bootstrap.fontRenderer.drawString(
                this.timestamp.getKey(),
                x + 32 + 3,
                y + 12 + 11,
                3158064
            );
        }
    }

    @Override
    public void fillRegion(int id, int x, int y, int width, int height, int padding) {}

    @Override
    public boolean handleClick(int mouseX, int mouseY, int padding, int spacing, int height, int index)
    {
        this.settings.selectIndex(mouseX);

        // A second click within 250 ms counts as a double click
        if (AppBootstrap.getSystemTime() - this.lastClickTime < 250L)
        {
            this.settings.activate();
        }

        // Set after the check, so each click is timed against the one before it: clicks at 1000
        // and 1200 activate, and a third click at 1500 does not.
        this.lastClickTime = AppBootstrap.getSystemTime();
        return false;
    }

    @Override
    public void setCoordinates(int id, int startX, int startY) {}

    public NamedTimestamp getTimestamp()
    {
        return this.timestamp;
    }
}
