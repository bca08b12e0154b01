/*
 * Holds a weighted list of samplers whose summed values act as the pool's weight. getPlacement
 * draws a random number below that sum, picks the entry whose share covers it, and scales that
 * entry's placement by this pool's two factors. An empty pool or zero total yields
 * TemplateLoader.ORIGIN.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class WeightedRandomPool implements ValueSampler {
    private final List items = Lists.newArrayList();
    private final Random random = new Random();
    private final ResourceKey key;
    private final Element element;
    private double baseScale;
    private double scale;
    private static final String ID = "CL_00001146";

    public WeightedRandomPool(ResourceKey key, double baseScale, double scale, Element element) {
        this.key = key;
        this.scale = scale;
        this.baseScale = baseScale;
        this.element = element;
    }

    @Override
    public int getValue() {
        // Empty list gives 0.
        int i = 0;
        for (ValueSampler sampler : (List<ValueSampler>)this.items) {
            i += sampler.getValue();
        }
        return i;
    }

    @Override
    public Placement getPlacement() {
        int i = this.getValue();
        // nextInt needs a positive bound, so an empty pool or zero total falls back to ORIGIN.
        if (!this.items.isEmpty() && i != 0) {
            int j = this.random.nextInt(i);
            // Pick the entry whose weight range contains the random value
            for (ValueSampler sampler : (List<ValueSampler>)this.items) {
                // Weights 3 and 5 give total 8: j=4 becomes 1 after the first entry, then -4, so
                // the second is picked; j from 0 to 2 picks the first.
                j -= sampler.getValue();
                if (j >= 0) continue;
                Placement placement = sampler.getPlacement();
                // The chosen placement is changed in place by baseScale and scale.
                placement.setScale(placement.getScale() * this.baseScale);
                placement.setWeight(placement.getWeight() * this.scale);
                return placement;
            }
            return TemplateLoader.ORIGIN;
        }
        return TemplateLoader.ORIGIN;
    }

    public void addItem(ValueSampler item) {
        this.items.add(item);
    }

    public ResourceKey getKey() {
        return this.key;
    }

    public Element getAttenuation() {
        return this.element;
    }
}
