/*
 * A player entity whose position and rotation are set from outside the simulation. adjustLayout or
 * moveTargetBy store a target and a tick count, and each applyDamping call moves a share of the
 * remaining distance toward that target. updateState takes the walking animation speed from how
 * far the entity moved since the last tick. It also starts or clears use of the held item when
 * walking begins or ends.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

public class RemotePlayer extends PlayerWithSkin {

    private boolean wasMoving;
    private int stepCount;
    private double targetX;
    private double motionY2;
    private double targetZ;
    private double yaw4;
    private double pitch2;

    private static final String SERIAL = "CL_00000939";

    public RemotePlayer(World2 world, GameProfile gameProfile) {
        super(world, gameProfile);
        stepHeight = 0.0F;
    }

    /** Moved only by the server's packets, never by physics here. */
    @Override
    protected boolean isMovedByClient() {
        return true;
    }

    @Override
    public boolean reduceDamage(StyleModifier dm, float i) {
        return true;
    }

    /** Sets where the server put the player; it eases there over the given ticks (0: no easing). */
    public void adjustLayout(double d, double d1, double d2, float n, float n2,
                             int i, boolean b) {
        this.targetX = d;
        this.motionY2 = d1;
        this.targetZ = d2;
        this.yaw4 = n;
        this.pitch2 = n2;
        this.stepCount = i;
    }

    /** A relative move from the server: on from the last place the server gave, eased over 3 ticks. */
    public void moveTargetBy(double dx, double dy, double dz, float yaw, float pitch) {
        // Offsets build on the stored target, not the current eased position, so relative moves
        // still add up while an earlier one is being eased.
        this.adjustLayout(this.targetX + dx, this.motionY2 + dy, this.targetZ + dz, yaw, pitch, 3, false);
    }

    @Override
    public void updateState() {
        super.updateState();
        this.prevWalkSpeed = this.walkSpeed;
        final double d = this.posX - this.prevX;
        final double d2 = this.posZ - this.prevZ;
        // This is the horizontal distance moved this tick, times 4 and capped at 1. A move of 0.1
        // gives 0.4, and a move of 0.25 or more gives the cap. walkSpeed then closes 40% of the
        // gap to this value each tick.
        float f = MathUtil.sqrt(d * d + d2 * d2) * 4.0f;
        if (f > 1.0f) {
            f = 1.0f;
        }
        this.walkSpeed += (f - this.walkSpeed) * 0.4f;
        this.walkTime += this.walkSpeed;
        // wasMoving makes item use start only on the tick walking begins, and clear only on the
        // tick it ends.
        if (!this.wasMoving && this.isWalking() && this.inventory.getCurrentItem() != null) {
            final ItemStack c2 = this.inventory.getCurrentItem();
            this.setItemInUse(c2, c2.getItem().getMaxUseDuration(c2));
            this.wasMoving = true;
        } else if (this.wasMoving && !this.isWalking()) {
            this.itemInUse = null;
            this.wasMoving = false;
        }
    }

    @Override
    public void applyDamping() {
        // Each tick covers 1/stepCount of what remains, so the target is reached exactly when the
        // count hits zero. For example, x going from 0 toward 9 with a count of 3 passes 3, 6 and
        // 9. With a count of 0, position and rotation stay as they are.
        if (this.stepCount > 0) {
            final double d = this.posX + (this.targetX - this.posX) / this.stepCount;
            final double d2 = this.posY + (this.motionY2 - this.posY) / this.stepCount;
            final double d3 = this.posZ + (this.targetZ - this.posZ) / this.stepCount;

            // wrap the yaw difference into [-180, 180)
            double d4;
            // For a target of 170 and a current yaw of -170, the raw difference of 340 becomes
            // -20, so the turn takes the short way.
            for (d4 = this.yaw4 - this.yaw; d4 < -180.0D; d4 += 360.0D) {}

            while (d4 >= 180.0D) {
                d4 -= 360.0D;
            }
            this.yaw = (float) (this.yaw + d4 / this.stepCount);
            this.pitch = (float) (this.pitch + (this.pitch2 - this.pitch) / this.stepCount);
            --this.stepCount;
            this.setPosition(d, d2, d3);
            this.setRotation(this.yaw, this.pitch);
        }
        this.prevCameraYaw = this.cameraYaw;
        float f = MathUtil.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
        float f2 = (float) Math.atan(-this.motionY * 0.20000000298023224) * 15.0F;
        if (f > 0.1f) {
            f = 0.1f;
        }
        // Bobbing happens only on the ground and while alive, and tilt from vertical motion only
        // in the air.
        if (!this.onGround || this.getHealth() <= 0.0f) {
            f = 0.0f;
        }
        if (this.onGround || this.getHealth() <= 0.0f) {
            f2 = 0.0f;
        }
        this.cameraYaw += (f - this.cameraYaw) * 0.4f;
        this.cameraPitch += (f2 - this.cameraPitch) * 0.8f;
    }

    @Override
    public void setSlot(int i, ItemStack c) {
        // Slot 0 replaces the currently selected slot. Any slot i above 0 goes to inventory index
        // 35 + i, so slot 1 maps to 36.
        if (i == 0) {
            this.inventory.set(this.inventory.currentSlot, c);
        } else {
            this.inventory.set(36 + i - 1, c);
        }
    }

    public void setPosition(ElementCollection c) {
        AppBootstrap.getInstance().ingameGui.getChat().addMessage(c);
    }

    public boolean hasPermission(int i, String string) {
        return false;
    }

    public Vec3 getCenter() {
        return new Vec3(posX + 0.5D, posY + 0.5D, posZ + 0.5D);
    }
}
