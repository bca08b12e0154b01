package unnamed;

public abstract class AbstractNavigation {

    public void renderEntity(AbstractAnimatedWidget entity, double x, double y, double z, float rotation, float partialTicks) {
        // A null render state skips both shadow and tree.
        if (this.renderer.renderState != null) {
            if (this.renderer.renderState.shadowsEnabled && this.opacity > 0.0F && !entity.isRemoved() && this.renderer.isVisible()) {
                // strength drops linearly as the level approaches 256
                float shadowStrength = (float)((1.0 - this.renderer.lightLevel(entity.posX, entity.posY, entity.posZ) / 256.0) * this.speedModifier);
                // Light of 256 or more, or a speedModifier of zero or less, gives strength of zero
                // or below and skips the shadow; light 128 with modifier 1 gives 0.5.
                if (shadowStrength > 0.0F) {
                    this.renderEntityShadow(entity, x, y, z, shadowStrength, partialTicks);
                }
            }

            // A LeafEntity whose isLeaf() is true never gets a tree.
            if (entity.isLabelVisible() && (!(entity instanceof LeafEntity) || !((LeafEntity)entity).isLeaf())) {
                this.drawTree(entity, x, y, z, partialTicks);
            }
        }
    }

    public Camera getRenderContext() {
        return this.renderer.getCamera();
    }

}
