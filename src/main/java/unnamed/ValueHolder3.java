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
        // The key is fixed at construction from the widget label, so later label changes are not
        // seen.
        this.slot = new ResourceKey(this.namespace, this.widget.getLabel());
    }

    @Override
    public int size() {
        WeightedRandomPool<Placement> pool = (WeightedRandomPool<Placement>)this.loader.registry.getSegment(this.slot);
        // A missing pool counts as empty.
        return pool == null ? 0 : pool.size();
    }

    public Placement getPlacement() {
        WeightedRandomPool<Placement> pool = (WeightedRandomPool<Placement>)this.loader.registry.getSegment(this.slot);
        // Falls back to the shared default when no pool is registered.
        return pool == null ? TemplateLoader.DEFAULT_PLACEMENT : pool.getValue();
    }

    @Override
    public Object getValue() {
        return this.getPlacement();
    }
}
