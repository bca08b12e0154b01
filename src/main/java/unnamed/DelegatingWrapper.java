package unnamed;

/**
 * The spawner logic a spawner cart (WorldEntity) carries: it spawns around the cart's block
 * and tells the cart's watchers of its events as entity statuses.
 */
class DelegatingWrapper extends AbstractSpawner {
    private final WorldEntity cart;

    DelegatingWrapper(WorldEntity cart) {
        this.cart = cart;
    }

    @Override
    public void load(int id) {
        this.cart.world.sendEntityStatus(this.cart, (byte) id);
    }

    @Override
    public World2 getWorld() {
        return this.cart.world;
    }

    @Override
    public Vec3 getPos() {
        return new Vec3(MathUtil.floor(this.cart.posX), MathUtil.floor(this.cart.posY), MathUtil.floor(this.cart.posZ));
    }
}
