/*
 * On each HolderSlot event, draws the player's current health as text, centred horizontally and 17
 * pixels above the middle of the holder's area, tinted by how much health remains.
 */
package unnamed;

import java.awt.Color;

public class HealthBarRenderer extends ConfigurableEntity {

    public HealthBarRenderer(WeightedOption entry) {
        super(entry);
    }

    @Override
    @Tagged(HolderSlot.class)
    public void accept(ToggleState state) {
        if (state instanceof HolderSlot) {
            HolderSlot event = (HolderSlot) state;
            int x = event.getHolder().getWidth() / 2;
            int y = event.getHolder().getHeight() / 2;
            String health = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") + (int) mc.player.getHealth();
            int healthWidth = mc.fontRenderer.getStringWidth(health);
            float healthPercentage = mc.player.getHealth();
            // Capping at 20 keeps the blend factor (health × 0.05) at most 1, so neither channel
            // leaves the 0–255 range.
            if (healthPercentage > 20f) healthPercentage = 20f;
            // blend from red at low health to green at full health
            int r = (int) Math.abs(healthPercentage * 5f * 0.01F * 0 + (1 - healthPercentage * 5f * 0.01F) * 255);
            // Example: health 10 gives factor 0.5, so r = 127 and g = 127 before brighter();
            // health 20 gives r = 0, g = 255.
            int g = (int) Math.abs(healthPercentage * 5f * 0.01F * 255 + (1 - healthPercentage * 5f * 0.01F) * 0);
            Color c = new Color(r, g, 0).brighter();
            mc.fontRenderer.drawString(health, -healthWidth / 2 + x, y - 17, c.getRGB());
        }

    }
}
