/*
 * Draws a round radar on the HUD each time a HolderSlot event reaches accept: a dark disc with a
 * cross turned by the player's yaw, four labels around the rim, a square for each other visible
 * living entity, and a marker and name for each stored record tied to the current server.
 * Position, size and a distance multiplier come from four entries in params. Each entity or record
 * offset is scaled by that multiplier, then rotated by the yaw. Anything beyond the disc radius
 * becomes an arrow on the rim. Clicking the top strip toggles dragging, which rewrites the X and Y
 * entries from the mouse while a CommandSuggestionScreen is open.
 */
package unnamed;

import java.util.Objects;

import org.lwjgl.input.Mouse;

public class RadialMenu extends ConfigurableEntity {
    private static final String SCALE = "SCALE";
    private static final String X = "X";
    private static final String Y = "Y";
    /**
     * Key of the integer size entry; its value is the radar's side length, halved with integer
     * division everywhere below.
     */
    private String sizeKey = StringDecoder.decode("NDM5MmY4MDBjNjljMDg4ODdkOWEzNmQyODc0NjE3MDczODA2NDI5ZGZlSOSC");
    /**
     * Limits how often the top-strip click can toggle dragging; reset on each toggle.
     */
    private Timer2 animator = new Timer2();
    /**
     * True while the radar follows the mouse; cleared on any frame where no
     * CommandSuggestionScreen is open.
     */
    private boolean dragging;
    float offset;

    /**
     * Registers four params entries, all read back by accept: a decimal multiplier for
     * world-to-pixel distance (the first key), the X and Y pixel position (the second and third
     * keys), and the size entry under sizeKey.
     */
    public RadialMenu(WeightedOption c) {
        super(c);
        params.put(StringDecoder.decode("NzM4NmExMDIzMzk3MzI4MjUwMjg3YzI3ODdjN2Y0NzNlMzgwNzg2NTkyOWM3SOSC"),
                new Parameter<>(StringDecoder.decode("NzM4NmExMDIzMzk3MzI4MjUwMjg3YzI3ODdjN2Y0NzNlMzgwNzg2NTkyOWM3SOSC"),
                2.0d,
                StringDecoder.decode("NzQxYWM3MjNiZWY3OTRhY2ZmZjhhODY1Yjk2ZmZmYTJkNDYxZWU5MDIxY2IxSOSC"),
                0.1d, 0.25d, 5.0d));
        params.put(StringDecoder.decode("YTRkNTQ5OTRiZjAyYjNmNWUzZTkzNjM1YTkxOGIwYTEzN2VmODRkOTZiN2U5SOSC"),
                new Parameter<>(StringDecoder.decode("YTRkNTQ5OTRiZjAyYjNmNWUzZTkzNjM1YTkxOGIwYTEzN2VmODRkOTZiN2U5SOSC"),
                1000,
                StringDecoder.decode("M2RmM2MzNGViMDhkM2Y0MDVmNTM4MTNhOGE5ZmI0OTAzNGE4YmM2MTIySOSC"),
                5.0, 1.0, 1920d));
        params.put(StringDecoder.decode("OGIzNThiYWU0NmM4ZDk0NDcwM2NmNzY3YTNlZmJjMjEyNzY5ZGYzZTNhZDQ1SOSC"),
                new Parameter<>(StringDecoder.decode("OGIzNThiYWU0NmM4ZDk0NDcwM2NmNzY3YTNlZmJjMjEyNzY5ZGYzZTNhZDQ1SOSC"),
                2,
                StringDecoder.decode("MzkyNjE3NzIyYmUxYjE4OTIxOTdlNjZhNWQ1NDkxOWJmMmM4MTNkZGU3SOSC"),
                5.0, 1.0, 1080d));
        params.put(sizeKey,
                new Parameter<>(sizeKey,
                125,
                StringDecoder.decode("N2ZjNGZjMWQ2MTc0M2M2Y2E0YzQ0MTNmYmM3NjE4OWFmYjMxOTc0MmZmYTQzSOSC"),
                5.0, 50d, 500d));
    }

    /**
     * Every entry is read from params again on each call, so changes made through params,
     * including the drag code below, apply on the next frame.
     */
    @Override
    @Tagged({
            HolderSlot.class
    })
    public void accept(ToggleState c) {
        if (c instanceof HolderSlot) {
            HolderSlot event = (HolderSlot) c;
            int size = ((Number) params.get(sizeKey).getValue()).intValue();
            float x = ((Number) params.get(StringDecoder.decode("YTRkNTQ5OTRiZjAyYjNmNWUzZTkzNjM1YTkxOGIwYTEzN2VmODRkOTZiN2U5SOSC")).getValue()).floatValue();
            float y = ((Number) params.get(StringDecoder.decode("OGIzNThiYWU0NmM4ZDk0NDcwM2NmNzY3YTNlZmJjMjEyNzY5ZGYzZTNhZDQ1SOSC")).getValue()).floatValue();
            float playerX = (float) mc.player.posX;
            float playerZ = (float) mc.player.posZ;
            // With size 125, size / 2 is 62, so the disc has radius 58, centred at (x + 62, y +
            // 62).
            GuiDrawUtils.drawCircle(x + size / 2, y + size / 2, size / 2 - 4, ColorPacker.getColor(50, 100), 0);
            GlState.pushMatrix();
            GlState.translate(x + size / 2, y + size / 2, 0.0F);
            // The cross turns opposite to the yaw inside this push/pop, so it shows world axes
            // while later drawing keeps its unrotated frame.
            GlState.rotate(-mc.player.yaw, 0.0F, 0.0F, 1.0F);
            GuiDrawUtils.drawRect(-0.5, -size / 2 + 4, 0.5, size / 2 - 4, ColorPacker.getColor(255, 80));
            GuiDrawUtils.drawRect(-size / 2 + 4, -0.5, size / 2 - 4, 0.5, ColorPacker.getColor(255, 80));
            GlState.popMatrix();
            GuiDrawUtils.drawPolygon(x + size / 2, y + size / 2, size / 2 - 4, 72, ColorPacker.getColor(0, 200));

            // labels around the radar, turned with the player's yaw
            FontRenderer font = fonts.getFont(StringDecoder.decode("ODBlYjVjNzAxODY4ZDBkM2JkZWY5MmUzMjZiNjQ4ZTA3YTI3SOSC"));
            // Labels sit on a circle of radius size / 2 + 4, which is 8 pixels outside the disc's
            // radius of size / 2 - 4, and step around it every 90 degrees from this angle.
            float compassAngle = -mc.player.yaw + 90.0F;
            float labelX0 = (float) ((size / 2 + 4) * Math.cos(Math.toRadians(compassAngle))) + x + size / 2;
            float labelY0 = (float) ((size / 2 + 4) * Math.sin(Math.toRadians(compassAngle))) + y + size / 2;
            // Each label is centred horizontally by taking half its string width off its point on
            // the circle.
            font.drawString(StringDecoder.decode("Nzk0MGFjMWE2MzM0YjU0MjQ0MGQ4NDZjOTA1ZjcyMzQySOSC"),
                    labelX0 - font.getStringWidth(StringDecoder.decode("Nzk0MGFjMWE2MzM0YjU0MjQ0MGQ4NDZjOTA1ZjcyMzQySOSC")) / 2.0F,
                    labelY0 - 1.0F, -1);
            float labelX90 = (float) ((size / 2 + 4) * Math.cos(Math.toRadians(compassAngle + 90.0F))) + x + size / 2;
            float labelY90 = (float) ((size / 2 + 4) * Math.sin(Math.toRadians(compassAngle + 90.0F))) + y + size / 2;
            font.drawString(StringDecoder.decode("MzMzNDIwNzgzODdiOGQ2Y2RmZjMzNmUyYTBmY2M2MTkwNjFmNjA2ZjJmSOSC"),
                    labelX90 - font.getStringWidth(StringDecoder.decode("MzMzNDIwNzgzODdiOGQ2Y2RmZjMzNmUyYTBmY2M2MTkwNjFmNjA2ZjJmSOSC")) / 2.0F,
                    labelY90 - 1.0F, -1);
            float labelX180 = (float) ((size / 2 + 4) * Math.cos(Math.toRadians(compassAngle + 180.0F))) + x + size / 2;
            float labelY180 = (float) ((size / 2 + 4) * Math.sin(Math.toRadians(compassAngle + 180.0F))) + y + size / 2;
            font.drawString(StringDecoder.decode("ODEwYzJjNTcyYmVkNjhiM2NhYjYwMmNhOTQxODRkYTI1Y2JmSOSC"),
                    labelX180 - font.getStringWidth(StringDecoder.decode("ODEwYzJjNTcyYmVkNjhiM2NhYjYwMmNhOTQxODRkYTI1Y2JmSOSC")) / 2.0F,
                    labelY180 - 1.0F, -1);
            float labelXNeg90 = (float) ((size / 2 + 4) * Math.cos(Math.toRadians(compassAngle - 90.0F))) + x + size / 2;
            float labelYNeg90 = (float) ((size / 2 + 4) * Math.sin(Math.toRadians(compassAngle - 90.0F))) + y + size / 2;
            font.drawString(StringDecoder.decode("ZmM5MmRiNTlmNDgwZGZlMTVjZDgxZWM1ZGJhNTg0NGIwZmMwSOSC"),
                    labelXNeg90 - font.getStringWidth(StringDecoder.decode("ZmM5MmRiNTlmNDgwZGZlMTVjZDgxZWM1ZGJhNTg0NGIwZmMwSOSC")) / 2.0F,
                    labelYNeg90 - 1.0F, -1);

            int scaledWidth = event.getHolder().getWidth();
            int scaledHeight = event.getHolder().getHeight();
            // LWJGL reports raw window pixels with the origin at the bottom, so both values are
            // scaled to GUI size and Y is flipped; with a 1920x1080 window scaled to 960x540, a
            // raw point (1000, 100) maps to (500, 489).
            int mouseX = Mouse.getX() * scaledWidth / mc.displayWidth;
            int mouseY = scaledHeight - Mouse.getY() * scaledHeight / mc.displayHeight - 1;
            // clicking the top strip toggles dragging
            if (mouseX >= x && mouseX <= x + size && mouseY >= y - 3.0F && mouseY <= y + 10.0F
                    && Mouse.getEventButton() == 0
                    && animator.hasElapsed(20.0F)) {
                animator.reset();
                dragging = !dragging;
            }
            if (dragging && mc.currentScreen instanceof CommandSuggestionScreen) {
                // While dragging, the mouse becomes the top centre of the radar: X is shifted left
                // by half the size and Y up by 2.
                Object newX = ValueResolver.parse(Double.toString(mouseX - size / 2), Integer.valueOf(5));
                ((Parameter) params.get(StringDecoder.decode("YTRkNTQ5OTRiZjAyYjNmNWUzZTkzNjM1YTkxOGIwYTEzN2VmODRkOTZiN2U5SOSC"))).setValue(newX);
                Object newY = ValueResolver.parse(Double.toString(mouseY - 2), Integer.valueOf(5));
                ((Parameter) params.get(StringDecoder.decode("OGIzNThiYWU0NmM4ZDk0NDcwM2NmNzY3YTNlZmJjMjEyNzY5ZGYzZTNhZDQ1SOSC"))).setValue(newY);
            } else {
                dragging = false;
            }

            // Only AbstractHighlightWidget instances are drawn, and the player itself and
            // invisible ones are skipped.
            for (Object noDrawEntity : mc.world.getLoadedEntities()) {
                if (noDrawEntity instanceof AbstractHighlightWidget) {
                    AbstractHighlightWidget player = (AbstractHighlightWidget) noDrawEntity;
                    if (player.isAlive()
                            && player != mc.player
                            && !player.isInvisible()
                            && !player.isInvisibleTo(mc.player)) {
                        float partialTicks = mc.timer.currentValue;
                        // Adds the last tick's movement times partialTicks to the current position
                        // before taking the offset from the player, then multiplies by the first
                        // params entry; with a multiplier of 2, 10 blocks becomes 20 pixels.
                        float xOffset = (float) ((player.posX + (player.posX - player.prevX) * partialTicks - playerX)
                                * ((Number) params.get(StringDecoder.decode("NzM4NmExMDIzMzk3MzI4MjUwMjg3YzI3ODdjN2Y0NzNlMzgwNzg2NTkyOWM3SOSC")).getValue()).doubleValue());
                        float zOffset = (float) ((player.posZ + (player.posZ - player.prevZ) * partialTicks - playerZ)
                                * ((Number) params.get(StringDecoder.decode("NzM4NmExMDIzMzk3MzI4MjUwMjg3YzI3ODdjN2Y0NzNlMzgwNzg2NTkyOWM3SOSC")).getValue()).doubleValue());
                        int color;
                        // Friends get the cyan colour; others are red when the player can see them
                        // and yellow when not.
                        if (FriendManager.isFriend(player.getName())) {
                            color = mc.player.canSee(player)
                                    ? ColorPacker.rgbOf(0, 195, 255)
                                    : ColorPacker.rgbOf(0, 195, 255);
                        } else {
                            color = mc.player.canSee(player)
                                    ? ColorPacker.rgbOf(255, 0, 0)
                                    : ColorPacker.rgbOf(255, 255, 0);
                        }
                        // rotate the offset into the player's view
                        float cos = (float) Math.cos(mc.player.yaw * 0.017453292519943295);
                        float sin = (float) Math.sin(mc.player.yaw * 0.017453292519943295);
                        // The rotation puts what is ahead of the player above the centre: at yaw 0
                        // an entity 10 blocks along +Z with multiplier 2 gives rotatedY of -20, 20
                        // pixels above the centre, and one along +X moves left.
                        float rotatedY = -(zOffset * cos - xOffset * sin);
                        float rotatedX = -(xOffset * cos + zOffset * sin);
                        float inverseX = 0.0F - rotatedX;
                        float inverseY = 0.0F - rotatedY;
                        // outside the radar: draw an arrow on its edge
                        if (MathUtil.sqrt((double) (inverseX * inverseX + inverseY * inverseY)) > size / 2 - 4) {
                            // getAngle takes the centre as origin, so the arrow points in the
                            // offset's direction and sits on a circle of radius size / 2, just
                            // past the disc's edge.
                            float edgeAngle = getAngle(0.0F, rotatedX, 0.0F, rotatedY);
                            float edgeX = (float) (size / 2 * Math.cos(Math.toRadians(edgeAngle))) + x
                                    + size / 2;
                            float edgeY = (float) (size / 2 * Math.sin(Math.toRadians(edgeAngle))) + y
                                    + size / 2;
                            GlState.pushMatrix();
                            GlState.translate(edgeX, edgeY, 0.0F);
                            GlState.rotate(edgeAngle, 0.0F, 0.0F, 1.0F);
                            // The triangle is stretched along its rotated X axis into an arrow;
                            // the dark, larger triangle is drawn first so the coloured one lies on
                            // top with a rim.
                            GlState.scale(1.5, 0.5, 0.5);
                            GuiDrawUtils.drawPolygon(0.0F, 0.0F, 1.5F, 3, ColorPacker.getColor(46));
                            GuiDrawUtils.drawPolygon(0.0F, 0.0F, 1.0F, 3, color);
                            GlState.popMatrix();
                            // Skips the square so an entity off the radar shows only its arrow.
                            continue;
                        }
                        // A 3 by 3 pixel square with a 0.5 border centred on the rotated offset.
                        GuiDrawUtils.drawBorderedRect(x + size / 2 + rotatedX - 1.5, y + size / 2 + rotatedY - 1.5,
                                x + size / 2 + rotatedX + 1.5, y + size / 2 + rotatedY + 1.5, 0.5, color,
                                ColorPacker.getColor(46));
                    }
                }
            }
            // Records are only matched while connected to a server; Objects.equals also matches
            // when both server values are null.
            if (mc.currentServer != null) {
                for (Marker6 waypoint : RecordStore.getInstance().getRecords()) {
                    if (Objects.equals(waypoint.getServer(), mc.currentServer.key)) {
                        // Record positions use no partial-tick term and take the same scale and
                        // rotation as entities above.
                        float xOffset = (float) ((waypoint.getPosition().xCoord - playerX)
                                * ((Number) params.get(StringDecoder.decode("NzM4NmExMDIzMzk3MzI4MjUwMjg3YzI3ODdjN2Y0NzNlMzgwNzg2NTkyOWM3SOSC")).getValue()).doubleValue());
                        float zOffset = (float) (((float) waypoint.getPosition().zCoord - playerZ)
                                * ((Number) params.get(StringDecoder.decode("NzM4NmExMDIzMzk3MzI4MjUwMjg3YzI3ODdjN2Y0NzNlMzgwNzg2NTkyOWM3SOSC")).getValue()).doubleValue());
                        float cos = (float) Math.cos(mc.player.yaw * 0.017453292519943295);
                        float sin = (float) Math.sin(mc.player.yaw * 0.017453292519943295);
                        float rotatedY = -(zOffset * cos - xOffset * sin);
                        float rotatedX = -(xOffset * cos + zOffset * sin);
                        float inverseX = 0.0F - rotatedX;
                        float inverseY = 0.0F - rotatedY;
                        if (MathUtil.sqrt((double) (inverseX * inverseX + inverseY * inverseY)) > size / 2 - 4) {
                            float edgeAngle = getAngle(0.0F, rotatedX, 0.0F, rotatedY);
                            float edgeX = (float) (size / 2 * Math.cos(Math.toRadians(edgeAngle))) + x
                                    + size / 2;
                            float edgeY = (float) (size / 2 * Math.sin(Math.toRadians(edgeAngle))) + y
                                    + size / 2;
                            GlState.pushMatrix();
                            GlState.translate(edgeX, edgeY, 0.0F);
                            GlState.rotate(edgeAngle, 0.0F, 0.0F, 1.0F);
                            GlState.scale(1.5, 0.5, 0.5);
                            GuiDrawUtils.drawPolygon(0.0F, 0.0F, 1.5F, 3, ColorPacker.getColor(46));
                            GuiDrawUtils.drawPolygon(0.0F, 0.0F, 1.0F, 3, waypoint.getColor());
                            GlState.popMatrix();
                            continue;
                        }
                        GlState.pushMatrix();
                        // The name is drawn at half scale, centred under the marker at 5 units
                        // down, which is 2.5 screen pixels after the scale.
                        GlState.translate(x + size / 2 + rotatedX, y + size / 2 + rotatedY, 0.0F);
                        GlState.scale(0.5, 0.5, 1.0);
                        mc.fontRenderer.drawString(waypoint.getName(),
                                -mc.fontRenderer.getStringWidth(waypoint.getName()) / 2 + 1, 5.0F, -1);
                        GlState.popMatrix();
                        GuiDrawUtils.drawBorderedRect(x + size / 2 + rotatedX - 1.5, y + size / 2 + rotatedY - 1.5,
                                x + size / 2 + rotatedX + 1.5, y + size / 2 + rotatedY + 1.5, 0.5,
                                waypoint.getColor(),
                                ColorPacker.getColor(46));
                    }
                }
            }
        }
    }

    /**
     * Returns the direction from (fromX, fromY) to (toX, toY) in degrees from -180 to 180 by
     * atan2; the argument order puts both X values before both Y values.
     */
    private float getAngle(float fromX, float toX, float fromY, float toY) {
        return (float) (Math.atan2(toY - fromY, toX - fromX) * 180.0 / 3.141592653589793);
    }
}
