package scripting;

/**
 * Stand-in for the host program that loads the plug-in: collects the error messages of the
 * objects it configures, so the host can print them.
 */
public class InterThreadMonitor {

	private final StringBuilder errorMessages = new StringBuilder();

	public synchronized void appendErrorMessage(String message) {
		errorMessages.append(message).append('\n');
	}

	/**
	 * @return The messages so far, one a line
	 */
	public synchronized String getErrorMessages() {
		return errorMessages.toString();
	}
}
