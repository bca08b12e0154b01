package unnamed;

public class BoundsLayout {

  /**
   * Moves the fade towards 1 while the displayed item matches the style's current item and towards 0
   * while it differs, by at most 0.4 per call. Once the fade drops below 0.1 the displayed item and
   * its source are swapped for the current ones.
   */
  public void updateFade() {
    previousFade = fade;
    AnimationStyle lo = this.holder.style;
    ItemStack desired = lo.source.getItem();
    boolean same;

    // Two nulls count as a match; one null against an item forces a fade-out.
    if (displayedItem != null && desired != null) {
      same = displayedItem.isSameItem(desired);
    } else same = displayedItem == null && desired == null;

    float target = same ? 1 : 0;
    float diff = target - fade;
    float clamped = MathUtil.clamp(diff, -0.4f, 0.4f);
    fade += clamped;

    // Swap only once nearly faded out; starting from 1 this takes three calls (0.6, 0.2, then 0).
    if (fade < 0.1f) {
      displayedItem = desired;
      displayedSource = lo.source.sourceRef;
    }
  }

  public void resetFade() {
    this.fade = 0;
  }

  public void stopFade() {
    this.fade = 0;
  }
}
