/*
 * A grey smoke particle that starts from a tenth of its inherited motion plus the given velocity
 * and gets a random lifetime. Each tick it moves, slows, steps its texture frame down from 7, and
 * is removed once age reaches maxAge. Rendering scales it up from zero to baseSize early in its
 * life.
 */
package unnamed;

public class ParticleSmoke
extends JitteredBoxModel {

    float baseSize;
    private static final String CLASS_ID = "CL_00000920";

    protected ParticleSmoke(World2 world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(world, x, y, z, 0.0, 0.0, 0.0);

        float mass = 2.5f;
        this.motionX *= 0.10000000149011612;
        this.motionY *= 0.10000000149011612;
        this.motionZ *= 0.10000000149011612;
        this.motionX += motionX;
        this.motionY += motionY;
        this.motionZ += motionZ;
        // Math.random() is in [0,1), so the shared grey shade f lies in (0.7, 1.0].
        float f = 1.0f - (float)(Math.random() * 0.30000001192092896);
        this.red = f;
        this.green = f;
        this.blue = f;
        this.jitterScale *= 0.75f;
        this.jitterScale *= mass;
        this.baseSize = this.jitterScale;
        // The divisor is in [0.3, 1.1), so this gives 7 to 26 ticks, and scaling by 2.5 then
        // yields 17 to 65.
        this.maxAge = (int)(8.0 / (Math.random() * 0.8 + 0.3));
        this.maxAge = (int)(this.maxAge * mass);
        this.onGround = false;
    }

    @Override
    public void buildBox(VertexBufferWriter buffer, AbstractAnimatedWidget entity, float partialTicks, float cameraDeltaX, float cameraDeltaZ, float cameraYZ, float cameraXY, float cameraXZ) {
        // Size reaches full after a thirty-second of the lifetime; with maxAge 64 and partialTicks
        // 0.5 at age 0, a = 0.25.
        float a = MathUtil.clamp(((float)this.age + partialTicks) / (float)this.maxAge * 32.0f, 0.0f, 1.0f);
        this.jitterScale = this.baseSize * a;
        super.buildBox(buffer, entity, partialTicks, cameraDeltaX, cameraDeltaZ, cameraYZ, cameraXY, cameraXZ);
    }

    @Override
    public void tick() {
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.prevZ = this.posZ;
        if (this.age++ >= this.maxAge) {
            this.remove();
        }
        // The frame counts down with age; with maxAge 40 and age 20, index = 7 - 160/40 = 3.
        this.setTextureIndex(7 - this.age * 8 / this.maxAge);
        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.9599999785423279;
        this.motionY *= 0.9599999785423279;
        this.motionZ *= 0.9599999785423279;

        {
            AbstractHighlightWidget target = this.world.getNearestPlayer(this, 2.0);

            // drift down toward a nearby target that is below the particle
            if (target != null && this.posY > target.posY) {
                this.posY += (target.posY - this.posY) * 0.2;
                this.motionY += (target.motionY - this.motionY) * 0.2;
                this.setPosition(posX, posY, posZ);
            }
        }

        if (this.onGround) {
            // Only horizontal motion gets the extra ground friction.
            this.motionX *= 0.699999988079071;
            this.motionZ *= 0.699999988079071;
        }
    }


    // Its own lifetime in ticks, counted by age in tick().
    private int maxAge;
}
