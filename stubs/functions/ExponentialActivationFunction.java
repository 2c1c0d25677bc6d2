package functions;

import model.distributedRepresentation.AbstractActivationFunction;

/**
 * Stand-in for the host program that loads the plug-in: the exponential activation function.
 */
public class ExponentialActivationFunction extends AbstractActivationFunction {
}
