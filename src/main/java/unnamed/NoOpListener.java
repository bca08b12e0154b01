/*
 * Stands in as a Processor2 that does nothing on applyTo or update and always reports not ready.
 * Its result is a text component built from a decoded constant.
 */
package unnamed;

final class NoOpListener implements Processor2
{
	private static final String registryId = "CL_00001926";

	@Override
	public void applyTo( SlotContainer c ) {
	}

	@Override
	public ElementCollection getResult2() {
		return new TextComponent( StringDecoder.decode( "OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC" ) );
	}

	@Override
	public void update( float f, int i ) {
	}

	@Override
	public boolean isReady() {
		return false;
	}
}
