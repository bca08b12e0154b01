/*
 * Builds a label by joining the registry source's prefix, body and suffix with two decoded strings
 * between them, and returns it from call so it can run as a Callable.
 */
package unnamed;

import java.util.concurrent.Callable;

class SummaryCallable implements Callable {

	private static final String REGISTRY_NAME = "CL_00001419";

	final CommandRegistry2 registry;

	SummaryCallable(CommandRegistry2 c) {
		this.registry = c;
	}

	public String buildLabel() {
		return this.registry.source.getPrefix()
				+ StringDecoder.decode(
						"NWMxZWUyNmE1MTcyZTVjOTEzYWVmZjAwZDgxM2IzOGNmM2VkOWIzSOSC")
				+ this.registry.source.getBody()
				+ StringDecoder.decode(
						"OGU2MjBhYzU2NTJjYjE5ZDNiZjc0MTZlOGQ3YWFiZDlkZmNhNTBiNGE0SOSC")
				+ this.registry.source.suffix;
	}

	@Override
	public Object call() {
		return this.buildLabel();
	}
}
