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
        limbSwing = 0.0F;
        shown = true;
        swingProgress = 0.25F;
        maxSpeed = 10.0D;
    }

    @Override
    public boolean reduceDamage(StyleModifier dm, float i) {
        return true;
    }

    @Override
    public void adjustLayout(double d, double d1, double d2, float n, float n2,
                             int i, boolean b) {
        this.targetX = d;
        this.motionY2 = d1;
        this.targetZ = d2;
        this.yaw4 = n;
        this.pitch2 = n2;
        this.stepCount = i;
    }

    @Override
    public void updateState() {
        this.swingProgress = 0.0f;
        super.updateState();
        this.prevWalkSpeed = this.walkSpeed;
        final double d = this.limit - this.angleKey;
        final double d2 = this.currentZ - this.cursor;
        // Scaled by 4 and capped at 1, so walkSpeed never targets more than 1.
        float f = MathUtil.length(d * d + d2 * d2) * 4.0f;
        if (f > 1.0f) {
            f = 1.0f;
        }
        // Eases 40% toward f per tick, so from 0 toward 1 it gives 0.4, then 0.64.
        this.walkSpeed += (f - this.walkSpeed) * 0.4f;
        this.walkTime += this.walkSpeed;
        // wasMoving makes the item swap happen once when walking starts and the restore once when
        // it stops, not every tick.
        if (!this.wasMoving && this.isWalking() && this.inventory.main[this.inventory.currentSlot] != null) {
            final ItemStack c2 = this.inventory.main[this.inventory.currentSlot];
            this.swapItem(this.inventory.main[this.inventory.currentSlot], c2.getItem().getProperty(c2));
            this.wasMoving = true;
        } else if (this.wasMoving && !this.isWalking()) {
            this.restoreItems();
            this.wasMoving = false;
        }
    }

    @Override
    public void applyDamping() {
        if (this.stepCount > 0) {
            // Each call covers 1/stepCount of the remaining gap, so the target is reached exactly
            // when stepCount hits zero. For example, 12 units over 4 steps moves 3, then 9/3 = 3,
            // and so on.
            final double d = this.limit + (this.targetX - this.limit) / this.stepCount;
            final double d2 = this.currentY + (this.motionY2 - this.currentY) / this.stepCount;
            final double d3 = this.currentZ + (this.targetZ - this.currentZ) / this.stepCount;

            // wrap the yaw difference into [-180, 180)
            double d4;
            // Wrapping makes the turn go the short way. For example, a target of 170 from -170
            // gives 340, which becomes -20.
            for (d4 = this.yaw4 - this.currentYaw; d4 < -180.0D; d4 += 360.0D) {}

            while (d4 >= 180.0D) {
                d4 -= 360.0D;
            }
            this.currentYaw = (float) (this.currentYaw + d4 / this.stepCount);
            this.currentPitch = (float) (this.currentPitch + (this.pitch2 - this.currentPitch) / this.stepCount);
            // Once stepCount reaches zero, no more interpolation runs until adjustLayout sets new
            // targets.
            --this.stepCount;
            this.moveTo(d, d2, d3);
            this.setRotation(this.currentYaw, this.currentPitch);
        }
        this.eyeHeight = this.stepHeight;
        this.bounce();
        float f = MathUtil.length(this.motionX * this.motionX + this.motionZ * this.motionZ);
        float f2 = (float) Math.atan(-this.movementSpeed * 0.20000000298023224) * 15.0F;
        if (f > 0.1f) {
            f = 0.1f;
        }
        if (!this.isFrozen || this.getSpeedFactor() <= 0.0f) {
            f = 0.0f;
        }
        if (this.isFrozen || this.getSpeedFactor() <= 0.0f) {
            f2 = 0.0f;
        }
        this.stepHeight += (f - this.stepHeight) * 0.4f;
        this.tilt += (f2 - this.tilt) * 0.8f;
    }

    @Override
    public void setSlot(int i, ItemStack c) {
        // Index 0 is the held slot, and index i ≥ 1 maps to armor[i - 1].
        if (i == 0) {
            this.inventory.main[this.inventory.currentSlot] = c;
        } else {
            this.inventory.armor[i - 1] = c;
        }
    }

    @Override
    public void setPosition(ElementCollection c) {
        Client.getInstance().renderer.getWidgets().register(c);
    }

    @Override
    public boolean hasPermission(int i, String string) {
        return false;
    }

    @Override
    public Vec3 getCenter() {
        return new Vec3(limit + 0.5D, currentY + 0.5D, currentZ + 0.5D);
    }
}
