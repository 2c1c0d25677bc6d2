package functions;

import model.distributedRepresentation.AbstractActivationFunction;

/**
 * Stand-in for the host program that loads the plug-in: the hyperbolic tangent activation function.
 */
public class HyperbolicTangentActivationFunction extends AbstractActivationFunction {
}
