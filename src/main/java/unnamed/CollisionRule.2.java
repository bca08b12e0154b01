package unnamed;

public class CollisionRule extends AbstractAnimatedWidget {

  @Override
  public double getOffset() {
    // Multiplying by 0.0 cancels lastAngle, so the offset stays at about -0.3 for any finite
    // angle.
    return this.lastAngle * 0.0 - 0.30000001192092896;
  }

  @Override
  public boolean reduceDamage(
      final StyleModifier c,
      final float f
  ) {
    if (isImmuneTo(c)) {
      return false;
    }

    if (!environment.isClient && !removed) {
      // damage coming from the owner itself is ignored
      if (owner != null && owner == c.isItalic() && c instanceof TaggedSpec) {
        return false;
      }

      setCounterValue(
          (-getCounterValue()
          )
      );
      setCooldown(
          10
      );
      setAccumulatedDamage(
          (getAccumulatedDamage() + f * 10.0f
          )
      );
      markChanged();

      boolean flag = c.isItalic() instanceof AbstractHighlightWidget && ((AbstractHighlightWidget) c.isItalic()).permissions.unrestricted;

      // Each hit adds ten times its damage, so hits totalling over 4.0 (for example 2.5 then 1.6)
      // break it, and an unrestricted source breaks it at once.
      if (flag || getAccumulatedDamage() > 40.0f) {
        if (owner != null) {
          owner.detach(this);
        }

        if (!flag) {
          dropItem(
              ItemTypes.DEFAULT_ITEM,
              1,
              0.0f
          );
        }

        destroy();
      }

      return true;
    }

    return true;
  }

  @Override
  public void playHitEffect() {
    setCounterValue(
        (-getCounterValue()
        )
    );
    setCooldown(
        10
    );
    setAccumulatedDamage(
        (getAccumulatedDamage() * 11.0f
        )
    );
  }

  @Override
  public boolean isCollidable() {
    return !removed;
  }
}
