/*
 * Gathers skin entries for the names a styled text reports, keeping only names that SkinCache
 * resolves. The constructor fixes the texture key once, from a random entry or a default. applyTo
 * gives a container those entries sorted, update draws an optional colored square under the
 * texture, and isReady needs at least one entry.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;
import java.util.Random;

class NameCandidatePicker implements Processor2
{
    private static final String ID = "CL_00001919";
    
    private final StyledText text;
    private final ResourceKey key;
    private final List candidates;
    final ComponentGroup2 group;
    
    public NameCandidatePicker(final ComponentGroup2 group, final StyledText text) {
        super();
        this.group = group;
        this.text = text;
        this.candidates = Lists.newArrayList();
        // Names without a cached entry are skipped, so candidates can end up empty.
        for (final String name : (Collection<String>) text.getNames()) {
            final PlayerListEntry entry = SkinCache.getEntry(name);
            if (entry != null) {
                this.candidates.add(entry);
            }
        }
        // The icon shows the skin of one randomly chosen candidate
        if (!this.candidates.isEmpty()) {
            final String name = ((PlayerListEntry) this.candidates.get(new Random().nextInt(this.candidates.size()))).getProfile().getName();
            this.key = SkinCache.getLocation(name);
            SkinCache.register(this.key, name);
        }
        else {
            this.key = UuidPicker.getDefault();
        }
    }
    
    @Override
    public void applyTo(final SlotContainer container) {
        container.reset(new SortedItemList(this.candidates));
    }
    
    @Override
    public ElementCollection getResult2() {
        return new TextComponent(this.text.getDisplayText());
    }
    
    @Override
    public void update(final float scale, final int alpha) {
        int color = -1;
        final String formatting = Formatting.extract(this.text.getComponent());
        // With fewer than two formatting characters, color stays -1 and no square is drawn.
        if (formatting.length() >= 2) {
            color = Formatting.colorOf(formatting.charAt(1));
        }
        if (color >= 0) {
            // Example: 0xFF5555 gives red 255, green 85 and blue 85; at scale 0.5, red becomes
            // 0.5.
            final int red = color >> 16 & 0xFF;
            final int green = color >> 8 & 0xFF;
            final int blue = color & 0xFF;
            DrawHelper.draw(1, 1, 15, 15, ColorUtil.rgb(red / 255.0f * scale, green / 255.0f * scale, blue / 255.0f * scale) | alpha << 24);
        }
        AppBootstrap.getInstance().getTextureManager().bindTexture(this.key);
        GlState.color(scale, scale, scale, alpha / 255.0f);
        // Each call copies an 8x8 region of a 64x64 texture into the same 12x12 area at (2,2), so
        // the second region is drawn over the first.
        DrawHelper.draw(2, 2, 8.0f, 8.0f, 8, 8, 12, 12, 64.0f, 64.0f);
        DrawHelper.draw(2, 2, 40.0f, 8.0f, 8, 8, 12, 12, 64.0f, 64.0f);
    }
    
    @Override
    public boolean isReady() {
        return !this.candidates.isEmpty();
    }
}
