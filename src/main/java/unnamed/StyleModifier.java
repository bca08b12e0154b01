package unnamed;

/**
 * A source of damage: its kind by name, and the entity behind it if any.
 */
public class StyleModifier {
    public static final StyleModifier GENERIC = new StyleModifier("generic");
    public static final StyleModifier FALL = new StyleModifier("fall");
    /** Touching a cactus (name chosen for this build). */
    public static final StyleModifier CACTUS = new StyleModifier("cactus");
    public static final StyleModifier NONE = new StyleModifier("outOfWorld");
    /** Hunger: a player whose food has run out. */
    public static final StyleModifier STARVE = new StyleModifier("starve");
    public static final StyleModifier ON_FIRE = new StyleModifier("onFire"); // chosen for this build
    public static final StyleModifier MAGIC = new StyleModifier("magic"); // chosen for this build
    public static final StyleModifier DROWN = new StyleModifier("drown"); // chosen for this build
    public static final StyleModifier EXPLOSION = new StyleModifier("explosion").setExplosion();
    public final String prefix;
    private boolean bypassing;
    private boolean fire;
    private boolean explosion;
    private boolean projectile;

    public StyleModifier(String prefix) {
        this.prefix = prefix;
    }

    private StyleModifier setExplosion() {
        this.explosion = true;
        return this;
    }

    /**
     * The entity that caused the damage, or null.
     */
    public AbstractAnimatedWidget getEntity() {
        return null;
    }

    /** The entity that dealt the blow itself (an arrow), or else the causing one. */
    public AbstractAnimatedWidget getOwner() {
        return this.getEntity();
    }

    /** The causing entity (getEntity), under the name Slot3 and the mobs' hurt code use. */
    public AbstractAnimatedWidget getSource() {
        return this.getEntity();
    }

    /** The causing entity (getEntity), under the name the skeleton uses. */
    public AbstractAnimatedWidget getTarget() {
        return this.getEntity();
    }

    /**
     * The text telling of an entity killed by this source: its kind names the message, filled
     * with the killed entity's name (and the causing entity's name when there is one).
     */
    public ElementCollection describeText(ParticleEmitter killed) {
        AbstractAnimatedWidget cause = this.getEntity();
        return cause == null ? new FormattedText(this.prefix, killed.getName()) : new FormattedText(this.prefix, killed.getName(), cause.getName());
    }

    /**
     * The blast of an explosion: one a living mob set off itself (the creeper) names that mob as
     * its cause (a skeleton killed by a charged creeper drops a head); any other is EXPLOSION.
     */
    /** causeMobDamage under the name the rabbit (FelineEntity) uses. */
    public static StyleModifier from(ParticleEmitter mob) {
        return causeMobDamage(mob);
    }

    public static StyleModifier causeExplosionDamage(Explosion explosion) {
        AbstractAnimatedWidget exploder = explosion.getExploder();
        return exploder instanceof ParticleEmitter ? ((StyleModifier) new BaseSpec("explosion", exploder)).setExplosion() : EXPLOSION;
    }

    /**
     * Damage a mob deals with its own attack.
     */
    /** Damage of a fireball, counted as done by its owner (none: the fireball itself); name chosen for this build. */
    public static StyleModifier of(final AbstractAnimatedWidget fireball, final AbstractAnimatedWidget owner) {
        return new TaggedSpec("fireball", fireball, owner == null ? fireball : owner);
    }

    public static StyleModifier causeMobDamage(final AbstractAnimatedWidget entity) {
        return new BaseSpec("mob", entity);
    }

    /**
     * Damage an attacker takes back from what its target wears.
     */
    public static StyleModifier causeThorns(final AbstractAnimatedWidget entity) {
        return new BaseSpec("thorns", entity).close();
    }

    /** Whether the damage grows with the world difficulty (mob blows: BaseSpec). */
    public boolean canApply() {
        return false;
    }

    /**
     * Whether the damage passes through all protection.
     */
    public boolean isBypassing() {
        return this.bypassing;
    }

    /**
     * Fire damage.
     */
    public boolean isFlagged() {
        return this.fire;
    }

    /** isItalic (explosion damage) under the name the TNT cart uses. */
    public boolean isOnGround() {
        return this.isItalic();
    }

    /** isFlagged (fire damage) under the name the TNT cart uses. */
    public boolean isSneaking() {
        return this.isFlagged();
    }

    /**
     * Explosion damage.
     */
    public boolean isItalic() {
        return this.explosion;
    }

    /** Magic damage (the MAGIC source: poison and potions). */
    public boolean isHidden() {
        return this == MAGIC;
    }

    /**
     * Projectile damage.
     */
    public boolean getSize() {
        return this.projectile;
    }

    /** The same as causeMobDamage. */
    public static StyleModifier fromTextOnly(AbstractAnimatedWidget entity) {
        return causeMobDamage(entity);
    }

    /** The same as isBypassing (the enderman teleports away from such harm). */
    public boolean isCharged() {
        return this.isBypassing();
    }
}
