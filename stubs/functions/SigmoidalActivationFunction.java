package functions;

import model.distributedRepresentation.AbstractActivationFunction;

/**
 * Stand-in for the host program that loads the plug-in: the sigmoidal activation function.
 */
public class SigmoidalActivationFunction extends AbstractActivationFunction {
}
