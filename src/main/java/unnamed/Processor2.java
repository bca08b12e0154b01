/*
 * Declares applying to a SlotContainer, progress updates, a readiness check and an
 * ElementCollection result.
 */
package unnamed;

public interface Processor2
{
	void applyTo( SlotContainer container );

	ElementCollection getResult2();

	void update( float progress, int invIndex );

	boolean isReady();
}
