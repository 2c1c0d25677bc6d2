package networks;

/**
 * Stand-in for the host program that loads the plug-in: an ensemble of member networks on the
 * ensemble's input layer. The ensemble's own hidden layers give the members' shape; its output
 * layer takes the members' outputs.
 */
public abstract class AbstractFNNXFeedForwardEnsemble extends AbstractFNNXFeedForwardNetwork {

	protected AbstractFNNXFeedForwardNetwork[] networks;

	public int getNumberOfNetworks() {
		return networks.length;
	}

	public AbstractFNNXFeedForwardNetwork getNetwork(int i) {
		return networks[i];
	}

	/**
	 * Gives each member its own copy of the ensemble's hidden layers, before its output layer.
	 */
	protected void insertHiddenOutputs() {
		for (AbstractFNNXFeedForwardNetwork network : networks)
			for (int i = 1; i < layers.size() - 1; i++)
				network.addHiddenLayer(layers.get(i).getAmountOfUnits(), layers.get(i).getActivationFunction());
	}

	@Override
	protected void connectFeedForward() {
		for (AbstractFNNXFeedForwardNetwork network : networks)
			network.connectFeedForward();
	}

	@Override
	protected void connectShortcut() {
		for (AbstractFNNXFeedForwardNetwork network : networks)
			network.connectShortcut();
	}

	/**
	 * Draws the members' weights from gen: those out of the shared input layer once, then those of
	 * each member's own layers; the joins of their outputs to the ensemble's output keep their
	 * weights.
	 */
	@Override
	protected void initModel() {
		super.initModel();
		for (AbstractFNNXFeedForwardNetwork network : networks)
			network.drawWeights(gen, 1);
	}
}
