/*
 * Builds a text description for a wrapped entity. When the entity is a particle emitter holding a
 * damaged item, and the longer message key exists in Messages, the description also names that
 * item. canApply limits use to emitters that are not highlight widgets.
 */
package unnamed;

public class BaseSpec extends StyleModifier {

  private static final String ID = "CL_00001522";
  protected AbstractAnimatedWidget entity;
  /**
   * Set by close and never cleared; close returns this so the call can be chained.
   */
  private boolean closed = false;

  public BaseSpec(final String prefix, final AbstractAnimatedWidget entity) {
    super(prefix);
    this.entity = entity;
  }

  public BaseSpec close() {
    closed = true;
    return this;
  }

  public boolean isClosed() {
    return closed;
  }

  @Override
  public AbstractAnimatedWidget getEntity() {
    return entity;
  }

  @Override
  public ElementCollection describeText(final ParticleEmitter target) {
    // Entities that are not emitters give a null item, which forces the shorter key below.
    final ItemStack heldItem = entity instanceof ParticleEmitter
        ? ((ParticleEmitter) entity).getHeldItem()
        : null;

    final String text = StringDecoder.decode(
        "ZTM1MzkzMjlhZTdjZDZiNzdhZDU5OGUxOTBkMmM3MThhN2QwY2MwSOSC") + prefix;

    // The longer key always extends the shorter one, so both carry the constructor's prefix.
    final String suffixedText = text + StringDecoder.decode(
        "NzQxNTdjNzU3MzA2ZDZmY2FiZjllYzE2ZmI3ODkxZjczNzJiMzUyMjk3MGNjSOSC");

    // The longer key is used only when the held item qualifies and the key is valid.
    return heldItem != null && heldItem.isDamaged() && Messages.has(suffixedText)
        ? new FormattedText(suffixedText, target.getName(), entity.getName(), heldItem.getDisplayName())
        : new FormattedText(text, target.getName(), entity.getName());
  }

  @Override
  public boolean canApply() {
    return entity != null && entity instanceof ParticleEmitter && !(entity instanceof AbstractHighlightWidget);
  }
}
