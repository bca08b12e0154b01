/*
 * Draws two horizontally centred text lines on the current screen: a formatted message, then a
 * gray line below it whose text cycles with the system clock. Region sizing and mouse callbacks do
 * nothing.
 */
package unnamed;

public class CenteredLabel implements RegionEditor
{
    private final AppBootstrap fontRenderer;
    private static final String ID = "CL_00000815";

    public CenteredLabel()
    {
        fontRenderer = AppBootstrap.getInstance();
    }

    @Override
    public void setCoordinates(int minX, int minY, int maxHeight)
    {
    }

    /**
     * Always reports the click as not handled.
     */
    @Override
    public boolean handleClick(int mouseX, int mouseY, int leftX, int topY, int rightX, int botY)
    {
        return false;
    }

    @Override
    public void setRegion(int paintRenderViewCtx, int avalonComponent, int x, int y, int width, int height, int something, boolean usePlatform)
    {
        // Midpoint of x and width minus half a line height; for example x=0, width=100,
        // lineHeight=10 gives 45.
        int centerY = x + width / 2 - fontRenderer.fontRenderer.lineHeight / 2;
        // Horizontal position is half the screen width minus half the string width.
        fontRenderer.fontRenderer.drawString(Messages.format(StringDecoder.decode("YjgwNDFkYjI5YWJmNjAwNjk0NWRiNmVhNjdkNjNjOWE3N2M0ZjI4SOSC")), fontRenderer.currentScreen.width / 2 - fontRenderer.fontRenderer.getStringWidth(Messages.format(StringDecoder.decode("YjgwNDFkYjI5YWJmNjAwNjk0NWRiNmVhNjdkNjNjOWE3N2M0ZjI4SOSC"))) / 2, centerY, 0xFFFFFF);
        String text;
        // animation frame changes every 300 ms, cycling through four steps
        switch ((int) (AppBootstrap.getSystemTime() / 300L % 4L))
        {
        // Steps 1 and 3 share one text, so frames run default, A, B, A; for example 700 ms gives
        // 700/300=2, case 2.
        case 1:
        case 3:
            text = StringDecoder.decode("ZDBkNTlhNzAxZDE5YjFkYWNjNmU0MGZjNzdmMjRiNGY0ZTdlMDdlMGFiOTE4SOSC");
            break;

        case 2:
            text = StringDecoder.decode("MzUwN2ZhNzQ2ODcwNjVjYWYyMzMyNWY2ZjJlMThhODUwNzEySOSC");
            break;

        default:
            text = StringDecoder.decode("N2JhZDFkM2MzNmQ2MzE0NDI3OGEwMmRiODMzOTdmZTY1SOSC");
            break;
        }
        // Drawn one line height below the first line.
        fontRenderer.fontRenderer.drawString(text, fontRenderer.currentScreen.width / 2 - fontRenderer.fontRenderer.getStringWidth(text) / 2, centerY + fontRenderer.fontRenderer.lineHeight, 0x808080);
        return;
    }

    @Override
    public void fillRegion(int index, int mouseX, int mouseY, int button, int relX, int relY)
    {
    }

}
