package functions;

import model.distributedRepresentation.AbstractActivationFunction;

/**
 * Stand-in for the host program that loads the plug-in: the linear activation function.
 */
public class LinearActivationFunction extends AbstractActivationFunction {
}
