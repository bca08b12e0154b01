package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class PlayerMovementController extends ConfigurableEntity {

    private static final double MAGIC_NUMBER = 0.2873;

    public static String VALUE_KEY = StringDecoder.decode("YWNkNTEyNGVkMDZkOTcxMWE4NTVhMTMyZTllM2ViMWQ3SOSC");

    private RemotePlayer remotePlayer;

    public PlayerMovementController(WeightedOption c) {
        super(c);
        exposedValues.put(VALUE_KEY,
                new ExposedValue<>(VALUE_KEY, 1.0, StringDecoder.decode("N2M0ZTRhMzc1MGQ1MmZlZDc5YjIwMGQwYWZiOTcyMWFiSOSC"), 0.5, 0.5, 10.0));
    }

    @Override
    public void finish() {
        // Put the player back where the stand-in was left and remove the stand-in
        key.animation.setPositionAndRotation(remotePlayer.posX, remotePlayer.posY, remotePlayer.posZ,
                remotePlayer.yaw, remotePlayer.pitch);
        key.world.removeEntity(remotePlayer.getId());
        key.renderer.reload();
        key.animation.flag = false;
        super.finish();
    }

    @Override
    public void process() {
        if (key.animation == null) {
            return;
        }
        // Leave a copy of the player at the current position
        this.remotePlayer = new RemotePlayer(key.world, new GameProfile(new UUID(69, 96),
                StringDecoder.decode("MmQ3MWQ4Mzg0YzIxNTcxMTM0OWE0ODA3ODA2MmU1OWEzNjdkMmZmNGU4YmE0SOSC")));
        this.remotePlayer.baseOffset = key.animation.baseOffset;
        this.remotePlayer.baseState = key.animation.baseState;
        this.remotePlayer.setPositionAndRotation(key.animation.posX, key.animation.posY, key.animation.posZ,
                key.animation.yaw, key.animation.pitch);
        ((RemotePlayer)this.remotePlayer).tracker = ((BasePlayer) key.animation).tracker;
        key.world.addEntity(this.remotePlayer.getId(), this.remotePlayer);
        key.renderer.reload();
        super.process();
    }

    public static double computeFactor() {
        double d = MAGIC_NUMBER;
        if (Registry.getInstance().animation.isEnabled(Lookup.SETTING_KEY)) {
            d *= 1.0 + 0.2 * (Registry.getInstance().animation.getEffect(Lookup.SETTING_KEY).getScale() + 1);
        }
        return d;
    }

    @Override
    @Tags(value = {Sprite.class, StatefulToggle.class, PartHolder.class, Vector3D.class, ChairModelRenderer.class})
    public void applyModifier(ToggleState c) {
        float speed = ((Number) exposedValues.get(VALUE_KEY).getValue()).floatValue();

        if (c instanceof Sprite) {
            key.animation.flag = true;
        }
        
        if (c instanceof StatefulToggle) {
            StatefulToggle s = (StatefulToggle) c;
            if (s.isExpanded()) {
                // Report the stand-in's position instead of the real one
                if (s.getTarget() instanceof ScaledFlagHolder) {
                    ScaledFlagHolder f = (ScaledFlagHolder) s.getTarget();
                    f.yaw = remotePlayer.yaw;
                    f.pitch = remotePlayer.pitch;
                    f.x = remotePlayer.posX;
                    f.y = remotePlayer.posY;
                    f.z = remotePlayer.posZ;
                    f.onGround = remotePlayer.onGround;
                } else if (s.getTarget() instanceof PositionData) {
                    PositionData p = (PositionData) s.getTarget();
                    p.yaw = remotePlayer.yaw;
                    p.pitch = remotePlayer.pitch;
                    p.x = remotePlayer.posX;
                    p.y = remotePlayer.posY;
                    p.z = remotePlayer.posZ;
                    p.onGround = remotePlayer.onGround;
                }
            }
        }
        if (c instanceof PartHolder) {
            ((PartHolder) c).setVisible(true);
        }

        if (c instanceof Vector3D) {
            Vector3D transform = (Vector3D) c;
            if (key.animation.movement.jumping) {
                transform.setYCoord(key.animation.verticalSpeed = speed);
            } else if (key.animation.movement.sneaking) {
                transform.setYCoord(key.animation.verticalSpeed = -speed);
            } else {
                key.animation.verticalSpeed = 0.0;
                transform.setYCoord(0.0);
            }

            float mag = (float) Math.max(speed, computeFactor());
            double xx = key.animation.movement.forward;
            double yy = key.animation.movement.strafe;
            float diff = key.animation.yaw;

            if (xx == 0.0 && yy == 0.0) {
                transform.setXCoord(0.0);
                transform.setZCoord(0.0);
            } else {
                if (xx != 0.0) {
                    // Diagonal input: turn the heading by 45 degrees and move straight
                    if (yy > 0.0) {
                        double factor = 1.0;
                        diff += (float) (xx > 0.0 ? -45 : 45);
                    } else if (yy < 0.0) {
                        diff += (float) (xx > 0.0 ? 45 : -45);
                    }
                    yy = 0.0;
                    if (xx > 0.0) {
                        xx = 1.0;
                    } else if (xx < 0.0) {
                        xx = -1.0;
                    }
                }
                transform.setXCoord(xx * mag * Math.cos(Math.toRadians(diff + 90.0F)) + yy * mag * Math.sin(Math.toRadians(diff + 90.0F)));
                transform.setZCoord(xx * mag * Math.sin(Math.toRadians(diff + 90.0F)) - yy * mag * Math.cos(Math.toRadians(diff + 90.0F)));
            }
        }

        if (c instanceof ChairModelRenderer) {
            ((ChairModelRenderer) c).flag(true);
        }
    }
}
