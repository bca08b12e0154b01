package unnamed;

public class EntryRegistry5 {

    public boolean isReady() {
        return this.ready;
    }

    protected EntryRegistry5 setReady(boolean ready) {
        this.ready = ready;
        return this;
    }

    public int getSize() {
        // Size and priority share one field, so setSize also changes hasPriority.
        return this.priority;
    }

    protected EntryRegistry5 setSize(int priority) {
        this.priority = priority;
        return this;
    }

    public boolean hasPriority() {
        // Only a positive priority on an entry not yet ready counts; setReady(true) hides it
        // without changing the stored value.
        return this.priority > 0 && !this.ready;
    }

    public boolean accepts(ItemStack tool, ParticleEmitter modifiers, ParticleEmitter oldModifiers) {
        // Every accepts overload and canApply return false here.
        return false;
    }

    public boolean accepts(ItemStack tool, World2 world, Box targeted, Vec3 lookVec, ParticleEmitter modifiers) {
        return false;
    }

    public boolean canApply(Box targeted) {
        return false;
    }

    public boolean accepts(ItemStack tool, AbstractHighlightWidget container, ParticleEmitter modifiers) {
        return false;
    }

    public EntryRegistry5 activate() {
        this.activated = true;
        return this;
    }

    public boolean isActivated() {
        return this.activated;
    }

    public boolean isClosed() {
        return false;
    }

    public EntryRegistry5 setLabel2(String d) {
        this.label = d;
        return this;
    }

    // Falls back to a default text when no label is found for the stack.
    public String resolveLabel(ItemStack ste) {
        String tryAgain = lookupLabel(ste);
        return tryAgain == null ? TextCodec.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") : LabelFormatter.format(tryAgain);
    }

    public String getDescription() {
        // If no label was set, concatenation appends the text "null".
        return TextCodec.decode("ZjBiYTVkNTM1ZWI4MjcyYzZiZWZiMTMzMmYwNTk2MzZlM2UzN2U5SOSC") + this.label;
    }
}
