/*
 * Declares the operations a world-side participant exposes: its name and elements, message
 * sending, permission checks by action code and player, position, velocity, world, controller,
 * side, and event handling.
 */
package unnamed;

public interface WorldAccessor 
{

	public abstract String getName();

	public abstract ElementCollection getElements();
	
	public abstract void sendMessage(ElementCollection message);
	
	/**
	 * The action is an int code paired with a player string; implementations decide which codes
	 * exist.
	 */
	public abstract boolean hasPermission(int action, String player);
	
	public abstract Vec3 getPosition();
	
	public abstract Vec32 getVelocity();
	
	public abstract World2 getWorld();
	
	public abstract AbstractAnimatedWidget getController();

	public abstract boolean isClientSide();
	
	public abstract void handleEvent(ArgumentLimits matrix, int id);
	
}
