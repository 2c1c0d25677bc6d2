package scripting;

/**
 * Stand-in for the host program that loads the plug-in: the names a script may use.
 */
public class Names {

	/** Activation functions of a layer. */
	public enum activationFunction {
		LINEAR, SIGM, TANH, EXP
	}
}
