package toolFNNXMLP;

import model.distributedRepresentation.AbstractActivationFunction;
import networks.AbstractFNNXFeedForwardNetwork;
import networks.Layer;
import networks.LayerList;

/**
 * Stand-in for the host program that loads the plug-in: a multi-layer perceptron built on a given
 * input layer, with its own output layer.
 */
public class FNNXMLP extends AbstractFNNXFeedForwardNetwork {

	public FNNXMLP(Layer input, int outputs, AbstractActivationFunction af) {
		setName();
		layers = new LayerList();
		layers.add(input);
		layers.addOutput(outputs, af);
	}

	/**
	 * @return The name and the layer sizes, e.g. "FNNXMLP [4-10-2]"
	 */
	@Override
	public String toString() {
		String sizes = "";
		for (Layer layer : layers)
			sizes += "-" + layer.getAmountOfUnits();
		return name + " [" + sizes.substring(1) + "]";
	}
}
