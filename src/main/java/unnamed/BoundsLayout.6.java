/*
 * Sets up the transforms for one frame of a swing animation. It blends the swing angle and the
 * offset between their previous and current values by partialTick, then applies offset and style.
 * A pose is chosen from the target's stance, the slot count and the child state. Every path ends
 * by resetting and flushing transforms and running cleanup.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class BoundsLayout {

  public void renderSwing(float partialTick) {
    // f1 is one minus the angle blended from endAngle toward startAngle. For example, endAngle
    // 0.2, startAngle 0.6 and partialTick 0.5 give 1 - 0.4 = 0.6.
    float f1 = 1.0F - (this.endAngle + (this.startAngle - this.endAngle) * partialTick);
    GroupSlot c = joint.animation;
    float f2 = c.getProgress(partialTick);
    // x moves linearly from fadeX at partialTick 0 to targetX at 1, and the y passed on the next
    // line is blended the same way.
    float x = c.fadeX + (c.targetX - c.fadeX) * partialTick;

    applyOffset(x, c.fadeY + (c.targetY - c.fadeY) * partialTick);
    applyStyle(c);
    applyStyleAt(c, partialTick);
    Transforms.pushMatrix();
    Transforms.popMatrix();

    if (target != null) {
      if (target.getType() == Stance.ACTIVE) {
        applyActivePose(c, x, f1, f2);
      } else if (c.getCount() > 0) {
        ChildState state = target.getChildState();

        switch (state) {
          case ADOPTING_LOW:
          case ADOPTING_NEAR:
            // The cast throws ClassCastException if c is not a PlayerWithSkin.
            applyWalkPose((PlayerWithSkin) c, partialTick);
            applyIdlePose(f1, f2);
            break;
          case STANDING:
            applyIdlePose(f1, f2);
            break;
          case WANDERING:
            applyIdlePose(f1, f2);
            applySlotPose(partialTick, c);
            break;
          case WAVING:
            // result is not used; the call is kept as it is
            HandSide.wave(HandSide.ease(f2) * (float) Math.PI);
            // Squaring f2 makes the wave start slowly: f2 of 0.5 passes 0.25π.
            float b = HandSide.wave(f2 * f2 * (float) Math.PI);
            {
              // The name checks below run only when the current equipment has EntryRegistry4. If
              // none of the four names match, no pose is applied here.
              if (Equipment.current().has(EntryRegistry4.class)) {
                if (EntryRegistry4.lookupName.equalsIgnoreCase(StringDecoder.decode("M2I5MDA3NDQwMTI2MTVlMGQxZDJjOTUyNDE4YjNmNTgzMTVhNDc5NDVkSOSC"))) {
                  applyIdlePose(f1 * 0.5F, 0.0F);
                  Transforms.rotate(-b * 55.0F / 2.0F, -8.0F, -0.0F, 9.0F);
                  Transforms.rotate(-b * 45.0F, 1.0F, b / 2.0F, -0.0F);
                  applyIdleTransform();
                } else if (EntryRegistry4.lookupName.equalsIgnoreCase(StringDecoder.decode("NDJlY2Q5YjgyOTU0NzU2OGNhMWE0OTg3MGFhN2ZlMTliMGE4ZTIyMDM2MzNkSOSC"))) {
                  applyIdlePose(f1 * 0.3F, 0.0F);
                  applyBlockTransform(f2);
                } else if (EntryRegistry4.lookupName.equalsIgnoreCase(StringDecoder.decode("MzBhYzc3ZTliMDA1MDAzYjVjZDdiYTIwMTIwYTk4YzZiYzE0NjhlZDIySOSC"))) {
                  applyIdlePose(0.0F, f2);
                  applyIdleTransform();
                } else if (EntryRegistry4.lookupName.equalsIgnoreCase(StringDecoder.decode("ZDQxMWZiMDFhN2YzZGZmNDlhYWI4ZGExZDYwYjc3NWJhODRlMzg4SOSC"))) {
                  applyRotationAnimation(0.0F, f2);
                }
              } else {
                applyIdlePose(0.0F, f2);
                applyIdleTransform();
              }
            }
            GL11.glTranslated(1.2, 0.3, 0.5);
            // The Y shift is -0.1 when flagged and -0.2 otherwise, and both translations follow
            // whichever pose was chosen.
            GL11.glTranslatef(-1.0F, joint.animation.isFlagged() ? -0.1F : -0.2F, 0.2F);
            break;
          default:
            break;
        }
      } else if (StringDecoder.decode("MTgzMTkzYjgzZDBjNDI0NDQ3ZjM3NzczNWI1YThhN2QwM2Q3SOSC").equalsIgnoreCase(EntryRegistry4.activeName)
          && Equipment.current().has(EntryRegistry4.class)) {
        // This is reached only when the slot count is zero and both the name and equipment checks
        // pass, so the swing is halved.
        applyIdlePose(f1 * 0.5F, f2);
      } else {
        applyProgressRotation(f2);
        applyIdlePose(f1 * 1.0F, f2);
      }

      applyOffsetFor(c, target, Lighting.DEFAULT);
    } else if (!c.isLooping()) {
      // With no target, the empty-hand pose is applied only when c is not looping.
      applyEmptyHandPose(c, f1, f2);
    }

    Transforms.resetTransforms();
    Transforms.flushTransforms();
    Cleanup.run();
  }
}
