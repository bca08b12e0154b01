package unnamed;

public interface Processor2
{
	void setContainer( SlotContainer2 container );

	ElementCollection getResult2();

	void update( float progress, int invIndex );

	boolean isReady();
}
