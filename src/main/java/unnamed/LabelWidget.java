/*
 * Shows a two-line status screen whose values arrive through the listener callbacks: logInfo and
 * logWarning set the top text, logError sets the label and resets level to 0, and setLevel changes
 * the number. flush sets a flag so the next drawScreen closes the screen.
 */
package unnamed;

public class LabelWidget extends Screen implements StringEventListener {
  /**
   * text and label start as decoded defaults until a callback replaces them.
   */
  private String text = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
  private String label = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
  private int level;
  private boolean flushed;

  private static final String classId = "CL_00000707";

  @Override
  public void logInfo(String message) {
    logWarning(message);
  }

  @Override
  public void logWarning(String message) {
    text = message;
    // Also replaces the label and, through logError, zeroes level.
    logError(StringDecoder.decode("MGFkZGI1OGI3YjEwMjFmYzBiODAwYjk1OTBkMDhkNjM4ZTJmSOSC"));
  }

  @Override
  public void logError(String label) {
    this.label = label;
    setLevel(0);
  }

  @Override
  public void setLevel(int level) {
    this.level = level;
  }

  @Override
  public void flush() {
    // Only sets a flag; closing waits for the next drawScreen.
    flushed = true;
  }

  @Override
  public void drawScreen(int x, int y, float partialTicks) {
    if (flushed) {
      // once finished, leave this screen
      mc.displayGuiScreen(null);
    } else {
      drawDefaultBackground();
      drawCenteredString(fontRenderer, text, width / 2, 70, 0xFFFFFF);
      // Draws label and level between two decoded pieces, 20 pixels below the text line.
      drawCenteredString(fontRenderer, label + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + level + StringDecoder.decode("MzdiMDFmMTg2MGQ4YjM4MTAyYmUwNGZhYjJlNjNlMmUzZWRkSOSC"), width / 2, 90, 0xFFFFFF);
      super.drawScreen(x, y, partialTicks);
    }
  }
}
