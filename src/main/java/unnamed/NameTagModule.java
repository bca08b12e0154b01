/*
 * Draws a HUD overlay on every render event: a header box with the session username and client
 * brand, a right-aligned list of active modules sorted widest first, and a stack of active effects
 * in the bottom-right corner. The accept handler calls layoutEntities first, then builds and draws
 * the module list. A ScaledTimer shared across frames drives a hue cycle. The setting stored under
 * showSelfKey chooses between those rainbow HSB colors and the theme palette color, and the
 * validity of the NodeUtils module decides the alpha values.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class NameTagModule extends ConfigurableEntity {

    private String showSelfKey = StringDecoder.decode("MjA1MjMxYjEwMDZkZGYzMjNmNWVkNzFhODAxZmViMzEyMDY0NjQ3YjgzYjhmSOSC");
    private String rainbowKey = StringDecoder.decode("MzA4M2E0N2YwN2E5YzM3YzQ2NjMxOGRiYThhMGU2MTI3SOSC");

    /**
     * Field initializers run after super(option) returns, so the decoded keys are already set when
     * the settings are registered below.
     */
    public NameTagModule(WeightedOption option) {
        super(option);
        this.settings.put(showSelfKey, new ExposedValue<>(showSelfKey, false, StringDecoder.decode("YmU5MjY1OWYyNDFmNzM2MDU3YjA0MTYxN2RiYTMwMzdmNGU4YTUxSOSC")));
        this.settings.put(rainbowKey, new ExposedValue<>(rainbowKey, true, StringDecoder.decode("NjRlNjFiNjg4NjM4Mzg1MjYyNjkyNDE2ZGMwNTJhNGUwODY4NzVjSOSC")));
    }

    /**
     * Holds the current hue on a 0..255 scale and persists between frames so the rainbow keeps
     * moving.
     */
    private ScaledTimer timer = new ScaledTimer(0);

    @Override
    @Tagged(HolderSlot.class)
    public void accept(ToggleState event) {
        FontRenderer font = fonts.getFont(StringDecoder.decode("ODBlYjVjNzAxODY4ZDBkM2JkZWY5MmUzMjZiNjQ4ZTA3YTI3SOSC"));
        // Returning here skips all drawing, including the effect stack.
        if (logger.settings.hidden) {
            return;
        }
        HolderSlot renderEvent = (HolderSlot) event;
        layoutEntities(renderEvent.getScaledResolution());
        boolean booleanValue = (Boolean) this.settings.get(this.showSelfKey).getValue();
        // When true, the header background uses NodeUtils.alpha and text uses NodeUtils.alpha +
        // 64; otherwise the fixed alphas 200, 232 and 255 apply.
        boolean z = bootstrap.modules.isValid(NodeUtils.class);
        GuiDrawUtils.drawRect(2.0, 1.0, 55.0, 14.0, ColorPacker.getColor(0, z ? NodeUtils.alpha : 200));
        fonts.getFont(StringDecoder.decode("ODk1ZGY5OTkyNDIzNmZmZmEzNTcyYzUxNjM5ZmI2NzhiSOSC")).drawString(bootstrap.getSession().getUsername(), 3.0f, 4.0f, ColorPacker.getColor(255, z ? NodeUtils.alpha + 64 : 232));
        // The username width places the brand text directly after the name at x = 1.5 + f.
        float f = fonts.getFont(StringDecoder.decode("ODk1ZGY5OTkyNDIzNmZmZmEzNTcyYzUxNjM5ZmI2NzhiSOSC")).getStringWidth(bootstrap.getSession().getUsername());
        fonts.getFont(StringDecoder.decode("MzFjODA2OTY4MDAzMzAzOTlhMGI3YWRmYTcwOTBkZjQyYmIxNjg2YjJiSOSC")).drawString(ClientBrand.getBrand(), 1.5f + f, 3.5f, booleanValue ? Color
                .getHSBColor(timer.getScale() / 255.0f, 0.6f, 1.0f).getRGB() : ColorPacker.getColor(Theme.palette.primary, Theme.palette.secondary, Theme.palette.tertiary, z ? NodeUtils.alpha + 64 : 255));
        // Vertical position of the current row; it starts at 4 and each drawn row adds 10.
        int i = 4;
        List list = new CopyOnWriteArrayList<>();
        for (ConfigurableEntity module : (ConfigurableEntity[]) bootstrap.modules.
                getArray()) {
            // shouldRender returning true means the module is excluded. Because of
            // short-circuiting, refresh runs only on active modules.
            if (module.isActive() && !shouldRender(module)) {
                list.add(module);
            }
        }
        // Widest label first
        list.sort(Comparator.comparingDouble((ConfigurableEntity entry) -> -font.getStringWidth(entry.getTag() != null ? entry.getRank() + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + entry.getTag() : entry.getRank())));
        // The timer is advanced every frame and wrapped back to 0 once it passes 255, so the hue
        // stays in range.
        timer.update(256, 2);
        if (timer.getScale() > 255.0f) {
            timer.setScale(0.0f);
        }
        // Each row's hue is the frame hue plus 5 per row, wrapping at 255. With a timer value of
        // 250, rows get 250, 255, then 260, which is reset to 0.
        float f1 = timer.getScale();
        for (ConfigurableEntity module : (List<ConfigurableEntity>) list) {
            if (f1 > 255.0f) {
                f1 = 0.0f;
            }
            int rgb = Color.getHSBColor(f1 / 255.0f, 0.6f, 1.0f).getRGB();
            String s = module.getTag() != null ? StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + module.getTag() : StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
            // Left x of the label is the width minus the rank-plus-tag text width, minus a 2-pixel
            // margin.
            float f2 = (renderEvent.getScaledResolution().getWidth() - font.getStringWidth(module.getRank() + s)) - 2.0f;
            // Dark backdrop from just left of the label to the right edge, spanning i - 4.3 to i +
            // 5.5.
            GuiDrawUtils.drawRect(f2 - 1.0f, i - 4.3, renderEvent
                    .getScaledResolution().getScaledWidth(), i + 5.5, ColorPacker.getColor(0, 160));
            // A 1.6-wide accent bar at the right edge, colored like the rank text.
            GuiDrawUtils.drawRect(renderEvent.getScaledResolution().getScaledWidth() - 1.6, i - 4.3, renderEvent
                    .getScaledResolution().getScaledWidth(), i + 5.5, booleanValue ? rgb : ColorPacker.getColor(Theme.palette.primary, Theme.palette.secondary, Theme.palette.tertiary, z ? NodeUtils.alpha + 64 : 255));
            font.drawString(module.getRank(), f2, i - 1, booleanValue ? rgb : ColorPacker.getColor(Theme.palette.primary, Theme.palette.secondary, Theme.palette.tertiary, z ? NodeUtils.alpha + 64 : 255));
            // The tag is drawn only when the module had one; otherwise s equals the no-tag string.
            if (!Objects.equals(s, StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"))) {
                // The tag starts 2 pixels before the end of the rank text and is drawn in grey.
                font.drawString(s, (f2 + font.getStringWidth(module.getRank())) - 2.0f, i - 1, ColorPacker.getColor(ColorPacker.getColor(150)));
            }
            f1 += 5.0f;
            i += 10;
        }
    }

    private boolean shouldRender(ConfigurableEntity c) {
        c.refresh();
        return isExcludedType(c);
    }

    private boolean isExcludedType(ConfigurableEntity c) {
        Class type = c.getClass();
        // These are exact class comparisons, so subclasses of the listed types still appear.
        // The menu module (ExcludedModule) and teammates (isTeammate) are left out too once their classes are in (excluded yet).
        return type.equals(NodeUtils.class) || type.equals(ConfigurableTask.class) || type.equals(NameTagModule.class);
    }

    // Draws the active effects, longest first, stacked upwards from the bottom-right corner
    private static void layoutEntities(ScaledImage resolution) {
        // Sorting a copy leaves the player's effect collection untouched.
        List list = new ArrayList<>();
        for (StackCount effect : (Collection<StackCount>) logger.player.getActiveEffects()) {
            list.add(effect);
        }
        list.sort(Comparator.comparingDouble((StackCount entry) -> -logger.fontRenderer.getStringWidth(Messages.format(ColorStyle.values[entry.getX()].getName()))));
        // While a CommandSuggestionScreen is open, the stack starts 15 pixels up instead of 2.
        // Each drawn effect then moves the next one 9 pixels higher.
        float f = logger.currentScreen != null && logger.currentScreen instanceof CommandSuggestionScreen ? -15.0f : -2.0f;
        for (StackCount effect : (List<StackCount>) list) {
            ColorStyle style = ColorStyle.values[effect.getX()];
            String s = Messages.format(style.getName());
            String s1 = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
            // Only levels 1 to 3 get a suffix; any other value leaves the name as is.
            if (effect.getY() == 1) {
                s += StringDecoder.decode("MjUyNTkzNzQyZTVjOGVkMWU1OWIzOTljMWZjZmY3YmZlMzYwMzYwSOSC");
            } else if (effect.getY() == 2) {
                s += StringDecoder.decode("MzgzNzI3NDhlOTIxZDM3Mzk4Y2ZmZDYwMzBhYTEyNmQ3MzcwZTc3YWVmSOSC");
            } else if (effect.getY() == 3) {
                s += StringDecoder.decode("NDRmYjAzNWQxZGY1ZjkyMjRhNmJkNWRlMWM5MDA0MTc2YWI4OGQ1MjRkMDZkSOSC");
            }
            // A duration of exactly 300 or 600 matches no branch, so s1 stays the base string with
            // no duration shown.
            if (effect.getZ() < 600 && effect.getZ() > 300) {
                s1 += StringDecoder.decode("MWEzYTBhNTc4MzU2ZjJiYjE1MGE3YjEyYTI4MzE5Y2JiSOSC") + ColorStyle.formatDuration(effect);
            } else if (effect.getZ() < 300) {
                s1 += StringDecoder.decode("ZTZjZDUyYjUxM2FhODgwMTkwMGZhMGQ5YmFjNGQ5YzU4MmUyNDQ4NWIyMzE0SOSC") + ColorStyle.formatDuration(effect);
            } else if (effect.getZ() > 600) {
                s1 += StringDecoder.decode("MjZjNDcxZGI1YTFhOTg0ZDUxMDZkMTljOGI0Y2ViMWNkSOSC") + ColorStyle.formatDuration(effect);
            }
            // The name is placed so that name plus duration ends at the right edge. The duration
            // is then drawn right-aligned in white.
            logger.fontRenderer.drawString(s, resolution.getScaledWidth() - logger.fontRenderer.getStringWidth(s + s1), resolution.getScaledHeight() - 9 + f, style.getColor());
            logger.fontRenderer.drawString(s1, resolution.getScaledWidth() - logger.fontRenderer.getStringWidth(s1), resolution.getScaledHeight() - 9 + f, -1);
            f -= 9.0f;
        }
    }
}
