/*
 * A pausing credits screen that scrolls wrapped text upward over a darkened, tiled background and
 * then respawns the player. The ticks counter drives the scroll position, the background
 * brightness and the end of the screen. drawBackground fills creditLines from two text resources
 * once, along with creditsHeight, and drawScreen walks that list, so it needs the lines to be
 * built first. When ticks pass the full scroll length, or key index 1 is pressed, loadCredits
 * sends a respawn status and closes the screen.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Random;

import org.apache.commons.io.Charsets;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CreditsScreen2
  extends Screen
{
  private static final Logger logger = LogManager.getLogger();
  private static final ResourceKey creditsKey = new ResourceKey(StringDecoder.decode("YzVkMjExMjkzNTMxNTJlOGI5ZTI0NzdlMzQ3N2I3YTI0YmRjN2MwMTBiM2YySOSC"));
  private static final ResourceKey backgroundTexture = new ResourceKey(StringDecoder.decode("MzJlM2E1YzljMDkxYTI5OWViYmRlOWEzNjMzMzhiMWZkMzQxYjkxNTI3ZGVkSOSC"));
  private int ticks;
  private List creditLines;
  private int creditsHeight;
  /**
   * Text moves this many pixels per tick, so the scroll equals ticks times 0.5.
   */
  private float scrollSpeed = 0.5F;
  private static final String __OBFID = "CL_00000719";
  
  @Override
  public void tick()
  {
    ticks += 1;
    // The run lasts until the text block has crossed two screen heights plus 24 pixels. For
    // example, a creditsHeight of 1200 and a height of 240 give (1200+240+240+24)/0.5 = 3408
    // ticks.
    float maxTicks = (creditsHeight + height + height + 24) / scrollSpeed;
    if (ticks > maxTicks) {
      loadCredits();
    }
  }
  
  @Override
  protected void keyTyped(char characterTyped, int keyIndex)
  {
    if (keyIndex == 1) {
      loadCredits();
    }
  }
  
  private void loadCredits()
  {
    // Whether the run ends by timeout or by key, the player is respawned and no screen is left
    // open.
    mc.player.connection.sendPacket(new ClientStatusPacket(ClientStatusAction.RESPAWN));
    mc.displayScreen((Screen)null);
  }
  
  @Override
  public boolean doesGuiPauseGame()
  {
    return true;
  }
  
  @Override
  public void drawBackground()
  {
    // The list is set before reading, so a read failure is never retried and keeps whatever lines
    // were already added.
    if (creditLines == null)
    {
      creditLines = Lists.newArrayList();
      try
      {
        StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
        String marker = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") + Parts.PART_A + Parts.PART_B + Parts.PART_C + Parts.PART_D;
        int wrapWidth = 274;
        BufferedReader reader = new BufferedReader(new InputStreamReader(mc.getResourceManager().getResource(new ResourceKey(StringDecoder.decode("NjhhN2ZkNGRmNThmMGU3OTFkMDY0NWQ4ODc1N2Y4MWQzMTEwNzBhNGEyZjVjSOSC"))).getInputStream(), Charsets.UTF_8));
        // The fixed seed makes the filler lengths the same each time the list is built.
        Random random = new Random(8124371L);
        String rawLine;
        while ((rawLine = reader.readLine()) != null)
        {
          String line;
          String before;
          String after;
          // Each marker occurrence is replaced by a randomly shortened filler
          for (line = rawLine.replaceAll(StringDecoder.decode("MWRjZTRlYTRkZmMwNGZlZjg5ODhjNTliYmU0MGRjODFjSOSC"), mc.getSession().getUsername()); line.contains(marker); line = before + Parts.PART_A + Parts.PART_B + StringDecoder.decode("ZjA3NGU5MjM1YWQ0MjE2OTRhY2FiMWQzY2NjYTEzNjYxODlhMzhjSOSC").substring(0, random.nextInt(4) + 3) + after) {
            // Each pass splits around the first marker only, and the loop repeats while any marker
            // remains. Each replacement keeps 3 to 6 characters of the filler, because nextInt(4)
            // gives 0 to 3.
            int markerIndex = line.indexOf(marker);
            before = line.substring(0, markerIndex);
            after = line.substring(markerIndex + marker.length());
          }
          // The wrap width matches the 274-pixel logo block, so the text lines up under the logo.
          creditLines.addAll(mc.fontRenderer.wrapText(line, wrapWidth));
          creditLines.add(StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
        }
        // Eight extra entries leave a gap between the two sections.
        for (int blankIndex = 0; blankIndex < 8; blankIndex++) {
          creditLines.add(StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
        }
        BufferedReader secondReader = new BufferedReader(new InputStreamReader(mc.getResourceManager().getResource(new ResourceKey(StringDecoder.decode("YWQ0MmFkMGNlMDlmMjM2ZjZmZDMzYTlmZWYyNDE2ZmMxNTExSOSC"))).getInputStream(), Charsets.UTF_8));
        String secondRawLine;
        while ((secondRawLine = secondReader.readLine()) != null)
        {
          String secondLine = secondRawLine.replaceAll(StringDecoder.decode("MWRjZTRlYTRkZmMwNGZlZjg5ODhjNTliYmU0MGRjODFjSOSC"), mc.getSession().getUsername()).replaceAll(StringDecoder.decode("NTkxZmY3NjcwMGNkMTRmNWEyNGZkMzAzYmRlMTdhMjU1NWUzM2EzZjQ3YTMzSOSC"), StringDecoder.decode("ODRlYmQ5ZDRkZmVjMTU5ZTRiMDU0NTc4M2E2Mjc5N2YxSOSC"));
          creditLines.addAll(mc.fontRenderer.wrapText(secondLine, wrapWidth));
          creditLines.add(StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
        }
        // Every entry is 12 pixels tall, the same step drawScreen uses; if loading fails, this
        // stays 0.
        creditsHeight = (creditLines.size() * 12);
      }
      catch (Exception e)
      {
        logger.error(StringDecoder.decode("ZWM5MTFkZTc3Y2JhOWNkOTMyNWQ5Y2EzZDlhNzhkOGE5SOSC"), e);
      }
    }
  }
  
  private void renderCredits(int mouseX, int mouseY, float partialTick)
  {
    IdRegistry registry = IdRegistry.getInstance();
    VertexBufferWriter buffer = registry.getBuffer();
    mc.getTextureManager().bindTexture(ScreenTextures.BACKGROUND);
    buffer.begin();
    buffer.setColor(1.0F, 1.0F, 1.0F, 1.0F);
    int screenWidth = width;
    // The background moves at half the text speed, for example 0.25 pixels per tick at the default
    // speed.
    float topOffset = 0.0F - (ticks + partialTick) * 0.5F * scrollSpeed;
    float bottomOffset = height - (ticks + partialTick) * 0.5F * scrollSpeed;
    // A scale of 1/64 repeats the texture every 64 pixels.
    float texScale = 0.015625F;
    // Fade rises 0.02 per tick and reaches 1 at tick 50. The fade-out term drops 0.005 per tick
    // and reaches 0 twenty ticks before the end; the smaller of the two is used.
    float fade = (ticks + partialTick - 0.0F) * 0.02F;
    float fadeOut = ((creditsHeight + height + height + 24) / scrollSpeed - 20.0F - (ticks + partialTick)) * 0.005F;
    if (fadeOut < fade) {
      fade = fadeOut;
    }
    if (fade > 1.0F) {
      fade = 1.0F;
    }
    // At full fade the brightness is 96/255, about 0.376, and at fade 0.5 it is a quarter of that.
    float brightness = fade * fade * 96.0F / 255.0F;
    buffer.buildMesh(brightness, brightness, brightness);
    buffer.addVertex(0.0D, height, zLevel, 0.0D, topOffset * texScale);
    buffer.addVertex(screenWidth, height, zLevel, screenWidth * texScale, topOffset * texScale);
    buffer.addVertex(screenWidth, 0.0D, zLevel, screenWidth * texScale, bottomOffset * texScale);
    buffer.addVertex(0.0D, 0.0D, zLevel, 0.0D, bottomOffset * texScale);
    registry.draw();
  }
  
  @Override
  public void drawScreen(int mouseX, int mouseY, float partialTick)
  {
    renderCredits(mouseX, mouseY, partialTick);
    IdRegistry registry = IdRegistry.getInstance();
    VertexBufferWriter buffer = registry.getBuffer();
    int logoWidth = 274;
    int left = width / 2 - logoWidth / 2;
    // Starting 50 pixels below the bottom edge, the logo scrolls into view.
    int top = height + 50;
    float scroll = -(ticks + partialTick) * scrollSpeed;
    GlState.pushMatrix();
    GlState.translate(0.0F, scroll, 0.0F);
    mc.getTextureManager().bindTexture(creditsKey);
    GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
    drawTexturedRect(left, top, 0, 0, 155, 44);
    // The second half of the logo sits beside the first, 155 pixels to the right, and uses texture
    // row 45.
    drawTexturedRect(left + 155, top, 0, 45, 155, 44);
    buffer.setColorRgb(16777215);
    int lineY = top + 200;
    for (int lineIndex = 0; lineIndex < creditLines.size(); lineIndex++)
    {
      // Stop scrolling once the last line reaches the middle of the screen
      if (lineIndex == creditLines.size() - 1)
      {
        // For example, with a height of 240 the target is 114; if the line would sit at 100, the
        // overshoot is -14 and everything is moved down 14 pixels.
        float overshoot = lineY + scroll - (height / 2 - 6);
        if (overshoot < 0.0F) {
          GlState.translate(0.0F, -overshoot, 0.0F);
        }
      }
      // Only lines whose 20-pixel band overlaps the screen are drawn.
      if ((lineY + scroll + 12.0F + 8.0F > 0.0F) && (lineY + scroll < height))
      {
        String line = (String)creditLines.get(lineIndex);
        if (line.startsWith(StringDecoder.decode("NmM4ZTM0OGFiMDM5YjJhZmVjMzlmYWY5MWM2OWUwOGY2ZjEzOTgyMzE2SOSC"))) {
          // Lines with this prefix drop their first three characters and are centred in the
          // 274-pixel block.
          fontRendererObj.drawString(line.substring(3), left + (logoWidth - fontRendererObj.getStringWidth(line.substring(3))) / 2, lineY, 16777215);
        } else {
          // Because of integer division, each line's random glyph seed changes only every four
          // ticks and differs from line to line.
          fontRendererObj.fontRandom.setSeed(lineIndex * 4238972211L + ticks / 4);
          fontRendererObj.drawString(line, left, lineY, 16777215);
        }
      }
      lineY += 12;
    }
    GlState.popMatrix();
    mc.getTextureManager().bindTexture(backgroundTexture);
    GlState.enableBlend();
    // As OpenGL blend factors, 0 and 769 are GL_ZERO and GL_ONE_MINUS_SRC_COLOR. The result is the
    // screen times one minus the texture colour, so bright parts of the texture darken the screen.
    GlState.blendFunc(0, 769);
    buffer.begin();
    buffer.setColor(1.0F, 1.0F, 1.0F, 1.0F);
    int screenWidth = width;
    int screenHeight = height;
    // This quad stretches the texture once over the whole screen.
    buffer.addVertex(0.0D, screenHeight, zLevel, 0.0D, 1.0D);
    buffer.addVertex(screenWidth, screenHeight, zLevel, 1.0D, 1.0D);
    buffer.addVertex(screenWidth, 0.0D, zLevel, 1.0D, 0.0D);
    buffer.addVertex(0.0D, 0.0D, zLevel, 0.0D, 0.0D);
    registry.draw();
    GlState.disableBlend();
    super.drawScreen(mouseX, mouseY, partialTick);
  }
}
