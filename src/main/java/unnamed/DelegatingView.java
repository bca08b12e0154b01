/*
 * Presents a read-only face over another StateSnapshot: each getter overridden here forwards
 * straight to the delegate given at construction, and each setter overridden here has an empty
 * body, so writes through this object are dropped. Nothing is cached, so each forwarded read
 * reaches the delegate at call time and reflects its current values. Callers that hold only this
 * view can read the wrapped state but cannot change it through the setters shown here. Methods
 * that StateSnapshot defines but this class does not override keep their inherited behaviour.
 */
package unnamed;

/**
 * Like {@link StateSnapshot} but its write methods do nothing, and it otherwise delegates
 * to the view provided in the constructor.
 */
public class DelegatingView extends StateSnapshot {
    /**
     * The state view to fall back to for the getter methods.
     */
    private final StateSnapshot delegate;
    private static final String CLASS_LINK_ID = "CL_00000584";

    /**
     * The delegate is kept by reference, so changes made to it directly, not through this view,
     * appear in later reads here.
     */
    public DelegatingView(StateSnapshot delegate) {
        // No null check is made; a null delegate is accepted and fails with a NullPointerException
        // only when a getter is first called.
        this.delegate = delegate;
    }

    /** {@inheritDoc} */
    @Override
    public NbtCompound create() {
        return this.delegate.create();
    }

    /** {@inheritDoc} */
    @Override
    public NbtCompound bindView(NbtCompound copyTo) {
        // The caller's compound goes to the delegate unchanged, and the delegate's return value
        // comes back unchanged; this view adds no copying of its own.
        return this.delegate.bindView(copyTo);
    }

    /** {@inheritDoc} */
    @Override
    public long getFirstLong() {
        return this.delegate.getFirstLong();
    }

    /** {@inheritDoc} */
    @Override
    public int getFirstCount() {
        return this.delegate.getFirstCount();
    }

    /** {@inheritDoc} */
    @Override
    public int getSecondCount() {
        return this.delegate.getSecondCount();
    }

    /** {@inheritDoc} */
    @Override
    public int getThirdCount() {
        return this.delegate.getThirdCount();
    }

    /** {@inheritDoc} */
    @Override
    public long getSecondLong() {
        return this.delegate.getSecondLong();
    }

    /** {@inheritDoc} */
    @Override
    public long getThirdLong() {
        return this.delegate.getThirdLong();
    }

    /** {@inheritDoc} */
    @Override
    public long getFourthLong() {
        return this.delegate.getFourthLong();
    }

    /** {@inheritDoc} */
    @Override
    public NbtCompound getSecondCompound() {
        return this.delegate.getSecondCompound();
    }

    /** {@inheritDoc} */
    @Override
    public String getName() {
        return this.delegate.getName();
    }

    /** {@inheritDoc} */
    @Override
    public int getFourthCount() {
        return this.delegate.getFourthCount();
    }

    /** {@inheritDoc} */
    @Override
    public long getTimestamp() {
        return this.delegate.getTimestamp();
    }

    /** {@inheritDoc} */
    @Override
    public boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    /** {@inheritDoc} */
    @Override
    public int getCount() {
        // Both setCount overloads, int and long, are ignored, so this value changes only when the
        // delegate's own count changes.
        return this.delegate.getCount();
    }

    /** {@inheritDoc} */
    @Override
    public boolean isActive2() {
        return this.delegate.isActive2();
    }

    /** {@inheritDoc} */
    @Override
    public int getHeight() {
        // Example: with the delegate's height at 10, calling setHeight(64) on this view leaves
        // getHeight() returning 10.
        return this.delegate.getHeight();
    }

    /** {@inheritDoc} */
    @Override
    public SnapshotSettings getSettings() {
        // The settings object is returned as the delegate gives it, without wrapping, so this view
        // does not block changes made through that object.
        return this.delegate.getSettings();
    }

    /** Does nothing. */
    @Override
    public void setFirstCount(int value) {

    }

    /** Does nothing. */
    @Override
    public void setSecondCount(int value) {

    }

    /** Does nothing. */
    @Override
    public void setThirdCount(int value) {

    }

    /** Does nothing. */
    @Override
    public void setCount(long value) {

    }

    /** Does nothing. */
    @Override
    public void setSecondLong(long value) {

    }

    /** Does nothing. */
    @Override
    public void copyFirstFrom(Vec3 vec) {

    }

    /** Does nothing. */
    @Override
    public void setName(String value) {

    }

    /** Does nothing. */
    @Override
    public void setFourthCount(int value) {

    }

    /** Does nothing. */
    @Override
    public void setEnabled(boolean value) {

    }

    /** Does nothing. */
    @Override
    public void setCount(int value) {

    }

    /** Does nothing. */
    @Override
    public void setActive2(boolean value) {

    }

    /** Does nothing. */
    @Override
    public void setHeight(int value) {

    }

    /** {@inheritDoc} */
    @Override
    public boolean isVisible2() {
        return this.delegate.isVisible2();
    }

    /** {@inheritDoc} */
    @Override
    public boolean isActive() {
        return this.delegate.isActive();
    }

    /** {@inheritDoc} */
    @Override
    public Listener2 getFooter() {
        // setFooter below is empty, so getFooter keeps reporting the delegate's footer after it is
        // called; getHandler and setHandler behave the same way.
        return this.delegate.getFooter();
    }

    /** Does nothing. */
    @Override
    public void setFooter(Listener2 value) {

    }

    /** {@inheritDoc} */
    @Override
    public boolean isEnabled2() {
        return this.delegate.isEnabled2();
    }

    /** Does nothing. */
    @Override
    public void setVisible2(boolean value) {

    }

    /** {@inheritDoc} */
    @Override
    public boolean isLimited() {
        return this.delegate.isLimited();
    }

    /** Does nothing. */
    @Override
    public void setActive(boolean value) {

    }

    /** {@inheritDoc} */
    @Override
    public SnapshotMetadata getMetadata() {
        return this.delegate.getMetadata();
    }

    /** {@inheritDoc} */
    @Override
    public Material getHandler() {
        return this.delegate.getHandler();
    }

    /** Does nothing. */
    @Override
    public void setHandler(Material value) {

    }

    /** {@inheritDoc} */
    @Override
    public boolean isInitialized() {
        return this.delegate.isInitialized();
    }

    /** Does nothing. */
    @Override
    public void setEnabled2(boolean value) {

    }
}
