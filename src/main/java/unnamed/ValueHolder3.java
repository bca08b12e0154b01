/*
 * Looks up a WeightedRandomPool through a TemplateLoader, keyed by namespace and the widget's
 * label, and forwards its value and placement, with defaults when no pool is found.
 */
package unnamed;

class ValueHolder3
implements ValueSampler
{
    final ResourceKey slot;
    private static final String ResourceLocation3 = "CL_00001149";
    final String namespace;
    final Widget2 widget;
    final TemplateLoader loader;

    ValueHolder3(TemplateLoader loader, String namespace, Widget2 widget) {
        this.loader = loader;
        this.namespace = namespace;
        this.widget = widget;
        // The key is fixed here, so a later change in the widget's label is not picked up.
        this.slot = new ResourceKey(this.namespace, this.widget.getLabel());
    }

    @Override
    public int getValue() {
        WeightedRandomPool pool = this.loader.getSegment(this.slot);
        return pool == null ? 0 : pool.getValue();
    }

    public Placement getPlacement() {
        WeightedRandomPool pool = this.loader.getSegment(this.slot);
        return pool == null ? TemplateLoader.ORIGIN : pool.getPlacement();
    }
}
