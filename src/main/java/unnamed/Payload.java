package unnamed;

public class Payload {

    private Vec3 settings;
    public HitType facing;
    public Direction direction;
    public Vec32 pos;
    public AbstractAnimatedWidget widget;
    /** The entity struck (the same as widget), under the name the small fireball reads. */
    public AbstractAnimatedWidget target;

    private static final String ID = "CL_00000610";

    public Payload(Vec32 vec, Direction direction, Vec3 settings) {
        this(HitType.BLOCK, vec, direction, settings);
    }

    /**
     * Settings default to Vec3.ZERO.
     */
    public Payload(Vec32 vec3, Direction direction) {
        this(HitType.BLOCK, vec3, direction, Vec3.ZERO);
    }

    /**
     * The widget's position is read once here, so later moves of the widget do not change pos.
     */
    public Payload(AbstractAnimatedWidget animation) {
        this(animation, new Vec32(animation.posX, animation.posY, animation.posZ));
    }

    /**
     * Leaves widget null; only the widget constructors set it.
     */
    public Payload(HitType name, Vec32 setTransformed, Direction x, Vec3 transformedVec) {
        this.facing = name;
        this.settings = transformedVec;
        this.direction = x;
        // keep a private copy of the given position
        this.pos = new Vec32(setTransformed.xCoord, setTransformed.yCoord, setTransformed.zCoord);
    }

    /**
     * Keeps the given Vec32 itself, not a copy, and leaves settings and direction null, so
     * getSettings returns null for widget payloads.
     */
    public Payload(AbstractAnimatedWidget animation, Vec32 setTransformed) {
        this.facing = HitType.ENTITY;
        this.widget = animation;
        this.target = animation;
        this.pos = setTransformed;
    }

    /** The block struck (getSettings), under the name the small fireball reads. */
    public Vec3 getPosition() {
        return this.getSettings();
    }

    /** The block struck (getSettings), under the name the eye item (TreeGenerator) reads. */
    public Vec3 getPos() {
        return this.getSettings();
    }

    public Vec3 getSettings() {
        return settings;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("N2UyOWNiNDNkZjc3MTFmYzI4NmNlNGM3NTYxZTRkOTQ4SOSC") + this.facing +
                StringDecoder.decode("YWJhODgwOTU3Y2JkZTEwMTE3YmU2OWQzMjY4YTg5MzZmSOSC") + this.settings +
                StringDecoder.decode("YjVmYTYzNzUxZjNmMGJjNjFlM2Y3OTFkNDhmYTk2ODYyOWVjSOSC") + this.direction +
                StringDecoder.decode("MjAzYTgzODRmNDFkMTllNzdjZjc4MGZjMDZhZjhiZDk5SOSC") + this.pos +
                StringDecoder.decode("MGU0NjdmMzYwZDYyZWVhNmYzOGI5MDVlMTlhYTkyYmY5ZjU2ZGMwYjgySOSC") + this.widget +
                '}';
    }

}
