/*
 * Sprite particle that springs outward from its spawn point and back. The constructor records the
 * spawn point and the dx/dy/dz offsets. Each tick, the position is the start plus the offset times
 * an easing factor, with an extra lift on y that falls from 1 to 0. Size, sky light and brightness
 * all rise with age over lifetime.
 */
package unnamed;

//  A model for sprite particles
public class SpriteParticle extends JitteredBoxModel
{
private static final String CLASS_ID = "CL_00000921";
//  The initial alpha
private float   scale;
//  The starting value of the first coordinate
private double  posY;
//  The starting value of the second coordinate
private double  motionX;
//  The starting value of the third coordinate
private double  motionY;




//  Initializes the particle properties
protected SpriteParticle(World2 world, double x, double y, double z, double dx, double dy, double dz)
{   super(world, x, y, z, dx, dy, dz);
    this.anchorX    =   dx;
    this.depth      =   dy;
    this.mass       =   dz;
    this.posX       =   x;
    // The subclass fields hide the superclass ones: this.posY keeps the starting x, motionX the
    // starting y and motionY the starting z, while super.posY holds the current y.
    this.posY       =   x;
    super.posY      =   y;
    this.motionX    =   y;
    this.posZ       =   z;
    this.motionY    =   z;
    //  Pick a random size and alpha
    float   sizeFactor  =   this.random.nextFloat() * 0.6F + 0.4F;
    // Base size in [0.5, 0.7), kept in scale because render overwrites jitterScale every frame.
    this.scale      =   this.jitterScale = this.random.nextFloat() * 0.2F + 0.5F;
    float   scaledSize  =   1.0F * sizeFactor;
    // Colours are derived from one value s: blue s, green 0.3s, red 0.9s; for example, s=0.5 gives
    // red 0.45, green 0.15, blue 0.5.
    this.blue       =   scaledSize;
    this.green      =   scaledSize;
    this.red        =   scaledSize;
    this.green     *=   0.3F;
    this.red       *=   0.9F;
    // The lifetime is 40 to 49 ticks, and the sprite index is 0 to 7.
    this.lifetime   =   (int)(Math.random() * 10.0D) + 40;
    this.setSprite((int)(Math.random() * 8.0D));
    }

@Override
public void render(VertexBufferWriter buffer, AbstractAnimatedWidget widget, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
{
    float   lifeLeft    =   1.0F - ((float)this.age + partialTicks) / (float)this.lifetime;
    // Size grows from 0 at spawn to scale at expiry.
    this.jitterScale      =   this.scale * (1.0F - lifeLeft * lifeLeft);
    super.render(buffer, widget, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
    }

@Override
public int getPackedLight(float partialTicks)
{   int light   =   super.getPackedLight(partialTicks);
    float   progress    =   (float)this.age / (float)this.lifetime;
    progress       *=   progress;
    progress       *=   progress;
    int blockLight  =   light & 255;
    int skyLight    =   light >> 16 & 255;
    // Adds 240·progress⁴ to bits 16–23; at half life this is 15.
    skyLight       +=   (int)(progress * 15.0F * 16.0F);

    if(skyLight > 240)
{   skyLight    =   240;
    }
    return blockLight | skyLight << 16;
    }

@Override
public float getBrightness(float partialTicks)
{   float   fade    =   super.getBrightness(partialTicks);
    float   progress    =   (float)this.age / (float)this.lifetime;
    // Raises progress to the fourth power, so brightness reaches 1 only near expiry.
    progress       *=   progress * progress * progress;
    return fade * (1.0F - progress) + progress;
    }




//  Updates the particle state
@Override
public void tick()
{   this.prevX      =   this.posX;
    this.prevY      =   super.posY;
    this.prevZ      =   this.posZ;
    float   ease    =   (float)this.age / (float)this.lifetime;
    float   progress    =   ease;
    // ease = 1 + p − 2p², which is 1 at p=0, 1.125 at p=0.25 and 0 at p=1, so the particle
    // overshoots and then returns to its start.
    ease            =   1.0F - (-ease + ease * ease * 2.0F);
    this.posX       =   this.posY + this.anchorX * ease;
    super.posY      =   this.motionX + this.depth * ease + (1.0F - progress);
    this.posZ       =   this.motionY + this.mass * ease;

    // The comparison uses age before the increment, so onExpire first runs on the tick where age
    // equals lifetime.
    if(this.age++ >= this.lifetime)
{   this.onExpire();
    }
    }
}
