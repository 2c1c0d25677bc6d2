package networks;

import java.util.ArrayList;

import functions.LinearActivationFunction;
import model.distributedRepresentation.AbstractActivationFunction;

/**
 * Stand-in for the host program that loads the plug-in: the layers of a network in order, the
 * input layer first, then the hidden layers, the output layer last.
 */
public class LayerList extends ArrayList<Layer> {

	private static final long serialVersionUID = 1L;

	public void addInput(int nUnits) {
		add(0, new Layer(nUnits, new LinearActivationFunction()));
	}

	public void addOutput(int nUnits, AbstractActivationFunction af) {
		add(new Layer(nUnits, af));
	}

	public Layer getInputLayer() {
		return get(0);
	}
}
