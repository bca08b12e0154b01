/*
 * Passes each handled ResourceIndex3 straight to the static ResourceIndexHandlers.handle.
 */
package unnamed;

final class ForwardingHandler implements Renderable2 {

    @Override
    public void handle(ResourceIndex3 c) {
        ResourceIndexHandlers.handle(c);
    }
    
}
