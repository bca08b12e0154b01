/*
 * Draws one list row for a connection profile and handles clicks on it. The row shows a label, up
 * to two wrapped lines of token text, version text, a status icon, a 32×32 thumbnail and, when
 * touch mode is on or the row is selected, overlay buttons. The first draw marks the profile
 * dirty, fills placeholder values and hands a HostLookupTask to a shared executor. Every later
 * draw reads the profile fields again, so changes made to them show on the next frame. The
 * thumbnail is decoded from the profile's icon string only when that string changes, and it is
 * stored in a texture registered under a key built from the profile key.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.base64.Base64;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ThumbnailPanel implements RegionEditor {
    private static final Logger logger = LogManager.getLogger();
    /**
     * One pool serves every panel, with five core threads; they are daemon threads, so pending
     * lookups do not keep the JVM alive.
     */
    private static final ThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(5, new ThreadFactoryBuilder().setNameFormat(StringDecoder.decode("YmY4YzM4Y2FhMTgzYzQ5Yjc0ZDBiNjk0YmY5Y2I3YjkxZTdjOGZiSOSC")).setDaemon(true).build());
   private static final ResourceKey placeholder = new ResourceKey(StringDecoder.decode("ZWFmYjM2OTU4MDY4ODNmNDk3MjI1ZmE0MzJhN2U5YjhjODczSOSC"));
    private static final ResourceKey buttonsTexture = new ResourceKey(StringDecoder.decode("MjdlMWEyM2M3OGYyZWY0YzEyYjAxZGM0M2Y5YTk3OGU2MTlmMzE4YzYzZWEwSOSC"));
   final CommandHandler6 handler;
   private final AppBootstrap app;
    final ConnectionProfile profile;
   private final ResourceKey borderTexture;
   /**
    * Holds the icon string last turned into a thumbnail; it is compared with equals on each draw,
    * so decoding happens only when the string changes.
    */
   private String cachedIcon;
   /**
    * Null means there is no decoded icon, and the placeholder is drawn instead.
    */
   private ArgbImage thumbnail;
    /**
     * Holds the time of the previous click, used to detect double clicks; it starts at 0, so the
     * first click never counts.
     */
    private long lastRefresh;
    private static final String CLASS_ID = "CL_00000817";

    protected ThumbnailPanel(CommandHandler6 handler, ConnectionProfile profile) {
        this.handler = handler;
      this.profile = profile;
        this.app = AppBootstrap.getInstance();
        // The key includes profile.key, so each profile gets its own texture.
        this.borderTexture = new ResourceKey(StringDecoder.decode("ZTQ0N2JkOWJiNTFlOTZkMjEzMmQ5MmIwMmMyYjAxNDM5SOSC") + profile.key + StringDecoder.decode("YmYzOTFjMGQ5OTg3NWU0MTY2NzBjNTYzZTlkOWJmZWVhSOSC"));
        // Reuses a texture that an earlier panel for the same key may already have registered.
        this.thumbnail = (ArgbImage)this.app.getTextureManager().getTexture(this.borderTexture);
    }

    @Override
    public void setRegion(int index, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean selected) {
      String statusTooltip;
        // The dirty flag makes this branch run once per profile, so only one lookup is submitted;
        // nextRetry of -2 marks it as pending for the icon logic below.
        if (!this.profile.dirty) {
           this.profile.dirty = true;
           this.profile.nextRetry = -2L;
         this.profile.token = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
            this.profile.fallback = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
      executor.submit(new HostLookupTask(this));
        }

      // Both flags are 0 or 1, and the row is incompatible when the version differs from 47 in
      // either direction: 46 gives older=1 and incompatible=1, while 47 leaves both flags 0.
      int newer = this.profile.protocolVersion > 47?1:0;
      int older = this.profile.protocolVersion < 47?1:0;
      int incompatible;
      if(newer == 0 && older == 0) {
         incompatible = 0;
      } else {
         incompatible = 1;
      }

      this.app.fontRenderer.drawString(this.profile.label, x + 32 + 3, y + 1, 16777215);
       // Wraps to the row width minus the 32-pixel thumbnail and a 2-pixel margin; at most two
       // lines are drawn, from y+12, each one lineHeight lower.
       List lines = this.app.fontRenderer.wrapText(this.profile.token, listWidth - 32 - 2);

        for(int line = 0; line < Math.min(lines.size(), 2); ++line) {
         this.app.fontRenderer.drawString((String)lines.get(line), x + 32 + 3, y + 12 + this.app.fontRenderer.lineHeight * line, 8421504);
        }

      String versionText;
        if (incompatible != 0) {
         versionText = Messages2.DARK_RED + this.profile.versionLabel;
        } else {
         versionText = this.profile.fallback;
      }

      int versionWidth = this.app.fontRenderer.getStringWidth(versionText);
      // The text is right-aligned to end 17 pixels before the right edge, leaving 15 for the
      // status icon plus a 2-pixel gap; the hover test below uses the same range.
      this.app.fontRenderer.drawString(versionText, x + listWidth - versionWidth - 15 - 2, y + 1, 8421504);
        int iconColumn = 0;
        int iconRow;
        String pingTooltip;
        // iconRow picks an 8-pixel row of the sprite sheet, starting at v=176; column 0 holds the
        // static icons and column 1 the animated ones.
        if (incompatible != 0) {
         iconRow = 5;
         pingTooltip = newer != 0? StringDecoder.decode("MDE2Y2E3ZmRkZGMzMWEzYmU5YjhkYzg1NDc3NmEyNGQ1SOSC"): StringDecoder.decode("NmU1MjRlODk2MmUyMWZmMDU3ZThlMzEwMmFkMjZiNmQyNDNiZjI4SOSC");
         statusTooltip = this.profile.statusText;
      } else {
         label274: {
            statusTooltip = null;
           // A pending lookup (-2) goes to the animated branch. Otherwise thresholds choose the
           // row: 420 falls under 600 and gives row 2, and any other negative value gives row 5.
           if(this.profile.dirty && this.profile.nextRetry != -2L) {
              if(this.profile.nextRetry < 0L) {
                  iconRow = 5;
               } else if(this.profile.nextRetry < 150L) {
                  iconRow = 0;
               } else if(this.profile.nextRetry < 300L) {
                  iconRow = 1;
               } else if(this.profile.nextRetry < 600L) {
                  iconRow = 2;
               } else if(this.profile.nextRetry < 1000L) {
                  iconRow = 3;
               } else {
                  iconRow = 4;
               }

              if(this.profile.nextRetry < 0L) {
                  pingTooltip = StringDecoder.decode("ZWQwMzE4NGQ2MWY1Y2U2ODA1NzI0NmNiYWM1ZDEzNGUzYzU1NTBiSOSC");
                  // Leaving early keeps statusTooltip null for negative values.
                  break label274;
               }

               pingTooltip = (new StringBuilder()).append(this.profile.nextRetry).append(StringDecoder.decode("YjY0NDJhZDljYjU4ZmMwZjI3Yzk2NjdkOWQ4YzI4YzBiSOSC")).toString();
               statusTooltip = this.profile.statusText;
            } else {
               // still waiting: cycle through the icon rows back and forth
               iconColumn = 1;
               // In Java + binds tighter than &, so this is (t/100 + index*2) & 7: a step every
               // 100 ms, offset per row and kept to 0..7. Values 5 to 7 are mirrored by 8-x,
               // giving the cycle 0,1,2,3,4,3,2,1. For t=1234 and index 1: 12+2=14, 14&7=6, 8-6=2.
               iconRow = (int)(AppBootstrap.getSystemTime() / 100L + (long)(index * 2) & 7L);
               if(iconRow > 4) {
                  iconRow = 8 - iconRow;
               }

               pingTooltip = StringDecoder.decode("ODM0N2Q2NzI1YTU2YmU1ODMwZjdjZDhhMjIyNjcxZjdlMmNlSOSC");
            }
         }
      }

        // Resets the colour to opaque white so an earlier tint does not affect the sprite.
        GlState.setColor(1.0F, 1.0F, 1.0F, 1.0F);
       this.app.getTextureManager().bindTexture(GuiDrawUtils.thirdResource);
        // Draws the 10×8 cell at u=iconColumn*10, v=176+iconRow*8 of a 256×256 sheet in the row's
        // last 15 pixels.
        GuiDrawUtils.drawScaledSprite(x + listWidth - 15, y, iconColumn * 10, 176 + iconRow * 8, 10, 8, 256.0F, 256.0F);
        // After a reload the profile list is saved, which also keeps a cleared icon if decoding
        // failed.
        if (this.profile.getIcon() != null && !this.profile.getIcon().equals(this.cachedIcon)) {
           this.cachedIcon = this.profile.getIcon();
            this.loadThumbnail();
           this.handler.getProfileList().save();
        }

        if (this.thumbnail != null) {
           this.drawFrame(x, y, this.borderTexture);
        } else {
           this.drawFrame(x, y, placeholder);
        }

     int relX = mouseX - x;
     int relY = mouseY - y;
        // The icon box spans listWidth-15 to listWidth-5 and 0 to 8; the version text area shows
        // statusTooltip, which may be null.
        if (relX >= listWidth - 15 && relX <= listWidth - 5 && relY >= 0 && relY <= 8) {
         this.handler.setLabel(pingTooltip);
        } else if (relX >= listWidth - versionWidth - 15 - 2 && relX <= listWidth - 15 - 2 && relY >= 0 && relY <= 8) {
         this.handler.setLabel(statusTooltip);
        }

        // Dims the thumbnail, then draws the buttons from buttonsTexture. Column u=0 is used for
        // the right half, 96 for the top-left quadrant and 64 for the bottom-left; v=32 is the
        // hovered form and v=0 the normal one. These zones match the ones tested in handleClick.
        if (this.app.settings.touchscreen || selected) {
            this.app.getTextureManager().bindTexture(buttonsTexture);
            GuiDrawUtils.drawRect(x, y, x + 32, y + 32, -1601138544);
            GlState.setColor(1.0F, 1.0F, 1.0F, 1.0F);
         relX = mouseX - x;
         relY = mouseY - y;
            if (this.isVisible()) {
                if (relX < 32 && relX > 16) {
                    GuiDrawUtils.drawScaledSprite(x, y, 0.0F, 32.0F, 32, 32, 256.0F, 256.0F);
                } else {
                    GuiDrawUtils.drawScaledSprite(x, y, 0.0F, 0.0F, 32, 32, 256.0F, 256.0F);
                }
            }

            if (this.handler.hasExtra(this, index)) {
                if (relX < 16 && relY < 16) {
                    GuiDrawUtils.drawScaledSprite(x, y, 96.0F, 32.0F, 32, 32, 256.0F, 256.0F);
                } else {
                    GuiDrawUtils.drawScaledSprite(x, y, 96.0F, 0.0F, 32, 32, 256.0F, 256.0F);
                }
            }

            if (this.handler.isBeforeLast(this, index)) {
                if (relX < 16 && relY > 16) {
                    GuiDrawUtils.drawScaledSprite(x, y, 64.0F, 32.0F, 32, 32, 256.0F, 256.0F);
                } else {
                    GuiDrawUtils.drawScaledSprite(x, y, 64.0F, 0.0F, 32, 32, 256.0F, 256.0F);
                }
            }
        }

    }

    /**
     * Draws the whole texture 1:1 at 32×32 with blending on, so transparent pixels show what is
     * behind; blending is turned off again afterwards.
     */
    protected void drawFrame(int x, int y, ResourceKey texture) {
        this.app.getTextureManager().bindTexture(texture);
        GlState.enableBlend();
        GuiDrawUtils.drawScaledSprite(x, y, 0.0F, 0.0F, 32, 32, 32.0F, 32.0F);
        GlState.disableBlend();
    }

    private boolean isVisible() {
      return true;
    }

    /**
     * The icon string is read as Base64 text and the decoded bytes as an image, which must be
     * exactly 64×64. On any exception the error is logged, the icon is cleared and the method
     * returns with the thumbnail unchanged. The finally block releases both buffers on every path,
     * including that return.
     */
    private void loadThumbnail() {
        if (this.profile.getIcon() != null) {
            ByteBuf encoded = Unpooled.copiedBuffer(this.profile.getIcon(), Charsets.UTF_8);
            ByteBuf decoded = Base64.decode(encoded);

            BufferedImage image;
            try {
                image = TextureUtil.readImage(new ByteBufInputStream(decoded));
                // validState throws IllegalStateException when the size is wrong, and the catch
                // below handles it.
                Validate.validState(image.getWidth() == 64, StringDecoder.decode("NjVlZTMxZmYxNzAzNmNkZjVjMDRmOTcxY2RkZGU0MjlhNGViYmUzSOSC"), new Object[0]);
                Validate.validState(image.getHeight() == 64, StringDecoder.decode("NmY4NjY1Y2UxNjY0MTIwODZlNTRhOTA1YjYyN2Q0MWJiZGUwMGEyZGIySOSC"), new Object[0]);
            } catch (Exception e) {
                logger.error(StringDecoder.decode("MGFiZjNkYmIwOGQ2MGYzMDI1MmEyNzM2YzM3YjQ1ZTQ4MmY0ZjQxZDEwMTY4SOSC") + this.profile.label + StringDecoder.decode("YTM2YjkwODY2ZjY5MzM1MzUxZjM3MDU5OTdlZjQ1NTA5MGFkYTI4M2E2SOSC") + this.profile.key + StringDecoder.decode("MDY5Y2YwY2Y0OWM3NGFiMWVlZGFiMDRiNTZjODBiYTE5SOSC"), e);
              this.profile.setIcon((String)null);
                return;
            } finally {
                encoded.release();
                decoded.release();
            }

            // The texture is made and registered only once; later loads overwrite its pixels in
            // place.
            if (this.thumbnail == null) {
                this.thumbnail = new ArgbImage(image.getWidth(), image.getHeight());
                this.app.getTextureManager().registerTexture(this.borderTexture, this.thumbnail);
            }

            // Copies ARGB ints row by row, with the image width as scan width, into the
            // thumbnail's pixel array.
            image.getRGB(0, 0, image.getWidth(), image.getHeight(), this.thumbnail.getPixels(), 0, image.getWidth());
            this.thumbnail.fill();
            return;
        }

        // Reached only when the icon is null: the texture is removed, so the placeholder is drawn.
        this.app.getTextureManager().deleteTexture(this.borderTexture);
        this.thumbnail = null;
    }

    @Override
    public boolean handleClick(int index, int mouseX, int mouseY, int button, int relX, int relY) {
        // relX and relY are relative to the row. The zones are tested even when the overlay
        // buttons are not drawn, and a return of true means the click was handled.
        if (relX <= 32) {
            if (relX < 32 && relX > 16 && this.isVisible()) {
                this.handler.selectIndex(index);
                this.handler.activate();
                return true;
            }

            if (relX < 16 && relY < 16 && this.handler.hasExtra(this, index)) {
                this.handler.moveBackward(this, index, Screen.isShiftDown());
                return true;
            }

            if (relX < 16 && relY > 16 && this.handler.isBeforeLast(this, index)) {
                this.handler.moveForward(this, index, Screen.isShiftDown());
                return true;
            }
        }

        // Any other click selects the row. A second click under 250 ms after the previous one
        // activates it: clicks at 1000 and 1180 differ by 180. lastRefresh is updated afterwards,
        // so a quick third click activates again; the method returns false even then.
        this.handler.selectIndex(index);
        // a second click within 250 ms counts as a double click
        if (AppBootstrap.getSystemTime() - this.lastRefresh < 250L) {
            this.handler.activate();
        }

        this.lastRefresh = AppBootstrap.getSystemTime();
        return false;
    }

    @Override
    public void setCoordinates(int index, int x, int y) {}

    @Override
    public void fillRegion(int index, int mouseX, int mouseY, int button, int relX, int relY) {}

    public ConnectionProfile getProfile() {
      return this.profile;
    }
}
