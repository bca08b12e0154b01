/*
 * Image filter that returns each image unchanged and, on reset, writes its key and resource into
 * the manager's slots.
 */
package unnamed;

import java.awt.image.BufferedImage;

class ImageSlot implements ImageFilter {
    Buffer3 buffer;
    final long key;
    final ResourceKey resource;
    final MusicManager manager;

    ImageSlot(MusicManager manager, long key, ResourceKey resource) {
        this.manager = manager;
        this.key = key;
        this.resource = resource;
        this.buffer = new Buffer3();
    }

    @Override
    public BufferedImage applyFilter(BufferedImage image) {
        // Passes the same instance back.
        return image;
    }

    @Override
    public void reset() {
        // Adds this slot's key and resource to the manager.
        this.manager.slots.put(this.key, this.resource);
    }
}
