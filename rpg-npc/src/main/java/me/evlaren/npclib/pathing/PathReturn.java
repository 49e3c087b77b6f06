package me.evlaren.npclib.pathing;

/**
 * Callback given to a path; the finished NPCPath passes itself in.
 */
public interface PathReturn {

	/**
	 * Called when path is done
	 * 
	 * @param path
	 *            The path object this call back is in
	 */
	public void run(NPCPath path);

}
