package model.distributedRepresentation;

/**
 * Stand-in for the host program that loads the plug-in: the activation function of a layer.
 */
public abstract class AbstractActivationFunction {
}
