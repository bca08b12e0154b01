/*
 * Exposes a shared AppBootstrap instance, obtained once when the interface is initialized.
 */
package unnamed;

public interface Provider {
	AppBootstrap defaultInstance = AppBootstrap.getInstance();
}
