package networks;

import java.util.Hashtable;
import java.util.Random;

import model.distributedRepresentation.AbstractActivationFunction;
import plugin.AbstractFNNXConfigurationWindow;
import scripting.InterThreadMonitor;

/**
 * Stand-in for the host program that loads the plug-in: a feed-forward network held in a
 * LayerList, with the plug-in fields and parameter checks that a plug-in's prepare() uses.
 */
public abstract class AbstractFNNXFeedForwardNetwork {

	protected String name;
	protected String[] parameterNames;
	protected Class<?>[] parameterTypes;
	protected boolean[] isParameterMandatory;
	protected Object[] parameters;
	protected Hashtable<String, Object> variables;
	protected InterThreadMonitor monitor;
	protected boolean configured;
	protected AbstractFNNXConfigurationWindow configurationWindow;

	protected int nInputs;
	protected int nOutputs;
	protected LayerList layers;
	protected Random gen;
	private int currentLayer;

	/**
	 * Names the object after its class.
	 */
	protected void setName() {
		name = getClass().getSimpleName();
	}

	public String[] getParameterNames() {
		return parameterNames;
	}

	public Class<?>[] getParameterTypes() {
		return parameterTypes;
	}

	/**
	 * Sets the parameter at the position of its name in parameterNames, as the host does.
	 */
	public void setParameter(int i, Object value) {
		parameters[i] = value;
	}

	public AbstractFNNXConfigurationWindow getConfigurationWindow() {
		return configurationWindow;
	}

	/**
	 * Reports each mandatory parameter that has no value.
	 * 
	 * @return false when one is missing
	 */
	protected boolean testCompleteness() {
		boolean complete = true;
		for (int i = 0; i < parameters.length; i++)
			if (isParameterMandatory[i] && parameters[i] == null) {
				monitor.appendErrorMessage("Error. Mandatory variable \"" + parameterNames[i]
						+ "\" not found when configuring " + name);
				complete = false;
			}
		return complete;
	}

	/**
	 * Reports a value of parameter i below min.
	 * 
	 * @return false when value < min
	 */
	protected boolean testMin(int i, int value, int min) {
		if (value >= min)
			return true;
		monitor.appendErrorMessage("Error. Variable \"" + parameterNames[i] + "\" must be at least "
				+ min + " when configuring " + name);
		return false;
	}

	public void firstLayer() {
		currentLayer = 0;
	}

	public boolean hasLayer() {
		return currentLayer < layers.size();
	}

	public Layer getLayerDoNext() {
		return layers.get(currentLayer++);
	}

	/**
	 * @return true when the layer that getLayerDoNext() returns next is the last one
	 */
	public boolean isLastLayer() {
		return currentLayer == layers.size() - 1;
	}

	public Layer getLastLayer() {
		return layers.get(layers.size() - 1);
	}

	/**
	 * Adds a hidden layer after the others, before the output layer.
	 */
	public void addHiddenLayer(int nUnits, AbstractActivationFunction af) {
		layers.add(layers.size() - 1, new Layer(nUnits, af));
	}

	/**
	 * Joins every unit of each layer to every unit of the next.
	 */
	protected void connectFeedForward() {
		for (int i = 1; i < layers.size(); i++)
			layers.get(i - 1).connectTo(layers.get(i));
	}

	/**
	 * Joins the layers as connectFeedForward() does, and the input layer to the output layer.
	 */
	protected void connectShortcut() {
		connectFeedForward();
		// Without hidden layers the input layer is joined to the output layer already.
		if (layers.size() > 2)
			layers.getInputLayer().connectTo(getLastLayer());
	}

	/**
	 * Draws the weights of the joins out of every layer but the last from gen.
	 */
	protected void initModel() {
		drawWeights(gen, 0);
	}

	/**
	 * Draws from gen the weights of the joins out of the layers from first on, but the last.
	 */
	void drawWeights(Random gen, int first) {
		for (int i = first; i < layers.size() - 1; i++)
			for (Unit unit : layers.get(i).units)
				unit.drawWeights(gen);
	}
}
