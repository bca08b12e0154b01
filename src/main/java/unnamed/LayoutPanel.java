/*
 * Draws a four-bar cross around the centre of a ScaledImage, sized by three numeric settings. Each
 * bar is pushed 2 units further out while isVisible holds. The constructor registers all four
 * settings under decoded keys, and accept reads them back on every call, so a changed value shows
 * on the next draw.
 */
package unnamed;

import java.awt.Color;

public class LayoutPanel extends ConfigurableEntity {
    /**
     * The constructor registers the settings under these keys and accept and isVisible read them
     * back, so every lookup must use the same field.
     */
    private String primaryKey = StringDecoder.decode("ODUwN2M0ZWE0MmQyYTRiNjg4ODU1YzYzMTI5ZmQzYzBjSOSC");
    private String secondaryKey = StringDecoder.decode("YzhmMGEzZTIyMTZkZmU5NzI0MmJiNTIxMzhjYTIyZDBjMTNmZGRiYmJlSOSC");
    private String tertiaryKey = StringDecoder.decode("NDM5MmY4MDBjNjljMDg4ODdkOWEzNmQyODc0NjE3MDczODA2NDI5ZGZlSOSC");
    private String colorKey = StringDecoder.decode("MDUzY2Q0NTM3NDhlMDdlZGVjZGNmMzI5MDI0YTkxNDQ0NDFmMzM3SOSC");

    public LayoutPanel(WeightedOption option) {
        super(option);

        settings.put(colorKey, new ExposedValue<>(
            colorKey,
            true,
            StringDecoder.decode("OGE4OTA4ZTNmYjM1MWU2NzJiZmNhM2JiNDk2OWFlMDkzSOSC")
        ));

        // Default 5 is the gap from the centre to each bar's inner edge, and the upper bound
        // passed is 15.
        settings.put(primaryKey, new ExposedValue<>(
            primaryKey,
            5,
            StringDecoder.decode("MzJlZmU4YjVlYTI3MWMzZTgxZWYyOGQyY2JhODYxMTU1M2ZhSOSC"),
            0.25,
            0.25,
            15D
        ));

        // Default 2 is each bar's half-thickness, so a bar is 2 times this value plus 1 wide
        // across its axis.
        settings.put(secondaryKey, new ExposedValue<>(
            secondaryKey,
            2,
            StringDecoder.decode("YjMwZTk1YjAxYmRjYWQyN2RmZTJiZGY0Mjk5MmRmNDYyNDVlOTkzOGVhSOSC"),
            0.25,
            0.25,
            10D
        ));

        // Default 7 is each bar's length along its axis.
        settings.put(tertiaryKey, new ExposedValue<>(
            tertiaryKey,
            7,
            StringDecoder.decode("OTkyMDVkMTdiNjFmZTMyNmIzZmJlOGEzYTc4N2IyZGJkNjlhSOSC"),
            0.25,
            0.25,
            15D
        ));
    }

    @Tagged(HolderSlot.class)
    @Override
    public void accept(ToggleState state) {
        int screenWidth = 255; // the bars' red, green, blue and alpha: chosen for this build
        int screenHeight = 255;
        int guiScale = 255;
        int padding = 255;

        // getValue is cast to Number, so a setting holding any other type throws
        // ClassCastException here.
        double primaryValue = ((Number) settings.get(primaryKey).getValue()).doubleValue();
        double secondaryValue = ((Number) settings.get(secondaryKey).getValue()).doubleValue();
        double tertiaryValue = ((Number) settings.get(tertiaryKey).getValue()).doubleValue();

        // The cast means accept works only on HolderSlot states; any other state throws
        // ClassCastException.
        ScaledImage image = ((HolderSlot) state).getHolder();

        // Four bars around the centre, pushed 2 further out while isVisible() holds
        GuiDrawUtils.drawBorderedRect(
            image.getWidth() / 2 - secondaryValue,
            image.getHeight() / 2 - primaryValue - tertiaryValue - (isVisible() ? 2 : 0),
            image.getWidth() / 2 + 1.0F + secondaryValue,
            image.getHeight() / 2 - primaryValue - (isVisible() ? 2 : 0), 0.5,
            ColorUtil.rgba(screenWidth, screenHeight, guiScale, padding),
            new Color(0, 0, 0, padding).getRGB()
        );

        // With the defaults on a 200 by 100 image, the centre is (100, 50). The top bar spans x 98
        // to 103 and y 38 to 45, or 36 to 43 when pushed. This bottom bar spans y 55.85 to 62.85:
        // the +1 clears the one-unit centre row, and the -0.15 shifts both edges up.
        GuiDrawUtils.drawBorderedRect(
            image.getWidth() / 2 - secondaryValue,
            image.getHeight() / 2 + primaryValue + 1.0 + (isVisible() ? 2 : 0) - 0.15,
            image.getWidth() / 2 + 1.0F + secondaryValue,
            image.getHeight() / 2 + 1 + primaryValue + tertiaryValue + (isVisible() ? 2 : 0) - 0.15, 0.5,
            ColorUtil.rgba(screenWidth, screenHeight, guiScale, padding),
            new Color(0, 0, 0, padding).getRGB()
        );

        // With the same defaults the left bar spans x 88.15 to 95.15 and y 48 to 53, where the
        // +0.15 shifts it right.
        GuiDrawUtils.drawBorderedRect(
            image.getWidth() / 2 - primaryValue - tertiaryValue - (isVisible() ? 2 : 0) + 0.15,
            image.getHeight() / 2 - secondaryValue,
            image.getWidth() / 2 - primaryValue - (isVisible() ? 2 : 0) + 0.15,
            image.getHeight() / 2 + 1.0F + secondaryValue, 0.5,
            ColorUtil.rgba(screenWidth, screenHeight, guiScale, padding),
            new Color(0, 0, 0, padding).getRGB()
        );

        // The right bar spans x 106 to 113, mirroring the left bar across the one-unit centre
        // column.
        GuiDrawUtils.drawBorderedRect(
            image.getWidth() / 2 + 1 + primaryValue + (isVisible() ? 2 : 0),
            image.getHeight() / 2 - secondaryValue,
            image.getWidth() / 2 + tertiaryValue + primaryValue + 1.0 + (isVisible() ? 2 : 0),
            image.getHeight() / 2 + 1.0F + secondaryValue, 0.5,
            ColorUtil.rgba(screenWidth, screenHeight, guiScale, padding),
            new Color(0, 0, 0, padding).getRGB()
        );
    }

    /**
     * Returns true only if the boolean setting is on, the player is neither sneaking nor in water,
     * and forward or strafe input is nonzero; a non-Boolean setting value fails the cast.
     */
    public boolean isVisible() {
        // Pushing out needs all three: the toggle setting is true, the parent is neither visible
        // nor expanded, and its scale is nonzero in at least one dimension.
        // (the parent is the player: sneaking, in water, walking forward or sideways; chosen for this build)
        return (boolean) settings.get(colorKey).getValue() && !bootstrap.player.isSneaking() && !bootstrap.player.isInWater() && (bootstrap.player.movement.moveForward != 0F || bootstrap.player.movement.moveStrafe != 0F);
    }
}
