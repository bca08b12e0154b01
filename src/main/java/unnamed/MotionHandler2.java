/*
 * Adjusts the client player's motion on each active Sprite event, using the handled flag to
 * remember that the player stood on the ground at an earlier event. The first airborne event after
 * that jumps and sets a fixed horizontal speed, while later airborne events close to the ground
 * push the player down.
 */
package unnamed;

public class MotionHandler2 extends ConfigurableEntity {
    /**
     * Set while the player is on the ground and cleared by the first airborne event after that, so
     * the jump branch runs once per takeoff.
     */
    private boolean handled = false;

    public MotionHandler2(WeightedOption option) {
        super(option);
    }

    @Override
    @Tagged(Sprite.class)
    public void accept(ToggleState event) {
        if (event instanceof Sprite) {
            if (((Sprite) event).isActive()) {
                if (!client.player.onGround) {
                    if (handled) {
                        handled = false;
                        // Holding the jump key skips this block, but handled has already been
                        // cleared.
                        if (!client.settings.keyJump.flag) {
                            client.player.jump();
                            // keep the horizontal direction, limit the speed to 0.4
                            Vector2D direction = new Vector2D(client.player.motionX,
                                    client.player.motionZ);
                            // For example, motion (0.3, 0.4) has length 0.5 and becomes (0.24,
                            // 0.32) after these two steps.
                            direction.normalize();
                            direction.scale(0.4);
                            client.player.motionX = direction.getX();
                            client.player.motionZ = direction.getY();
                        }
                    } else if (!client.world.getCollisionBoxes(client.player,
                            client.player.getBoundingBox()
                                    .offset(0.0,
                                            -0.9,
                                            0.0
                                    )).isEmpty()
                            && !client.settings.keyJump.flag) {
                        // Reached only when some collision box lies within 0.9 below the player's
                        // box and jump is not held.
                        client.player.motionY = -1.0;
                        // With no movement key held, horizontal motion is zeroed too, so the
                        // player falls straight down.
                        if (!client.settings.keyUp.flag
                                && !client.settings.keyDown.flag
                                && !client.settings.keyLeft.flag && !client.settings.keyRight.flag) {
                            AbstractAnimatedWidget self = client.player;
                            client.player.motionZ = 0.0;
                            self.motionX = 0.0;
                        }
                    }
                } else {
                    handled = true;
                }
            }
        }
    }
}
