package plugin;

import scripting.InterThreadMonitor;

/**
 * Stand-in for the host program that loads the plug-in: an object the host creates from a script
 * and configures with prepare().
 */
public interface FNNXObject {

	/**
	 * Reads the parameters and builds the object.
	 * 
	 * @param m
	 *            The monitor used to report errors
	 * @return false when the object could not be configured
	 */
	boolean prepare(InterThreadMonitor m);

	/**
	 * @return The help text shown to the user
	 */
	String getDescription();
}
