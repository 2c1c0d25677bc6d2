/*
 * Builds an ensemble of multi-layer perceptrons from named parameters and combines their outputs
 * through a linear output layer. The scripting constructor fills index-aligned arrays of parameter
 * names, types and mandatory flags; the GUI constructor creates a ConfigurationWindow and sets
 * only the names. prepare reads the parameters, checks the counts and creates one input layer that
 * every FNNXMLP member shares. It then wires each member's outputs to the ensemble outputs with
 * weight 1/networks, adds hidden layers, connects the layers and initialises the model. Once
 * prepare succeeds it returns early on later calls, and toString reports the resulting structure.
 */
package velroTix;

import functions.ExponentialActivationFunction;
import functions.HyperbolicTangentActivationFunction;
import functions.LinearActivationFunction;
import functions.SigmoidalActivationFunction;

import java.util.Hashtable;
import java.util.Random;

import javax.swing.JFrame;

import model.distributedRepresentation.AbstractActivationFunction;

import networks.AbstractFNNXFeedForwardEnsemble;
import networks.AbstractFNNXFeedForwardNetwork;
import networks.LayerList;

import plugin.FNNXObject;

import scripting.InterThreadMonitor;
import scripting.Names;

import toolFNNXMLP.FNNXMLP;

import norraVex.ConfigurationWindow;

public class FNNXMLPEnsemble extends AbstractFNNXFeedForwardEnsemble implements	FNNXObject {

	/**
	 * Member count read from parameter 0; it sizes the networks array.
	 */
	private int nNetworks;
	/**
	 * Unit count per hidden layer, one entry per layer. Null leaves the ensemble without hidden
	 * layers, and zero entries are skipped.
	 */
	private Number[] nHidden;
	/**
	 * Function names per hidden layer; prepare copies a single name to every layer.
	 */
	private String[] actFuncHidden;
	/**
	 * Parsed with Names.activationFunction.valueOf and used for each member's output units, not
	 * for the ensemble's own output layer.
	 */
	private String actFuncOutput;
	/**
	 * When true, prepare calls connectShortcut instead of connectFeedForward; it keeps its
	 * previous value if the parameter is absent.
	 */
	private boolean shortcut;

	/**
	 * Constructor that creates a new FNNXMLPEnsemble.
	 * 
	 * @param vars
	 *            The table of variables
	 * @param m
	 *            The monitor used to report errors
	 */
	public FNNXMLPEnsemble(Hashtable<String, Object> vars, InterThreadMonitor m) {

		setName();

		// Config Window creation
		configurationWindow = null;
		// Hashtable creation
		variables = vars;
		monitor = m;

		// Parameter Names creation
		parameterNames = new String[7];
		// Index i in parameterNames, parameterTypes, isParameterMandatory and parameters refers to
		// the same parameter, and the switch in prepare uses the same indices, so all of them must
		// change together.
		parameterNames[0] = "networks";
		parameterNames[1] = "inputs";
		parameterNames[2] = "hidden";
		parameterNames[3] = "actFuncHidden";
		parameterNames[4] = "outputs";
		parameterNames[5] = "actFuncOutput";
		parameterNames[6] = "shortcut";

		// Parameter Types creation
		parameterTypes = new Class[7];
		parameterTypes[0] = Number.class;
		parameterTypes[1] = Number.class;
		parameterTypes[2] = Number[].class;
		parameterTypes[3] = String[].class;
		parameterTypes[4] = Number.class;
		parameterTypes[5] = String.class;
		parameterTypes[6] = Boolean.class;

		// Parameter Mandatory creation
		isParameterMandatory = new boolean[7];
		// networks, inputs, outputs and actFuncOutput are required; hidden, actFuncHidden and
		// shortcut may be left out.
		isParameterMandatory[0] = true;
		isParameterMandatory[1] = true;
		isParameterMandatory[2] = false;
		isParameterMandatory[3] = false;
		isParameterMandatory[4] = true;
		isParameterMandatory[5] = true;
		isParameterMandatory[6] = false;

		// Parameters array creation
		parameters = new Object[7];

		// Defaults used when optional parameters are missing: no hidden layers and no shortcut
		// connections.
		nHidden = null;
		actFuncHidden = null;
		shortcut = false;

	}

	/**
	 * Used from the GUI. No variable table, monitor or parameter types are set here; prepare
	 * assigns the monitor later.
	 */
	public FNNXMLPEnsemble(JFrame parent) {

		setName();

		// Config Window creation
		configurationWindow = new ConfigurationWindow(parent, true);
		// Hashtable creation
		variables = null;

		// Parameter Names creation
		parameterNames = new String[7];
		parameterNames[0] = "networks";
		parameterNames[1] = "inputs";
		parameterNames[2] = "hidden";
		parameterNames[3] = "actFuncHidden";
		parameterNames[4] = "outputs";
		parameterNames[5] = "actFuncOutput";
		parameterNames[6] = "shortcut";

	}

	@Override
	public boolean prepare(InterThreadMonitor m) {
		
		// A successful earlier call left configured true, so repeated calls keep the existing
		// layers and weights untouched.
		if (configured)
			return true;

		monitor = m;

		// Parameters test
		if (!testCompleteness())
			return false;

		// Each case casts its entry. A null entry throws NullPointerException at intValue or
		// booleanValue, which is caught below so the default stays. A value of the wrong type ends
		// prepare through ClassCastException.
		for (int i = 0; i < parameterNames.length; i++) {
			try {
				switch (i) {
				case 0:
					nNetworks = ((Number) parameters[i]).intValue();
					if (!testMin(i, nNetworks, 0))
						return false;
					break;
				case 1:
					nInputs = ((Number) parameters[i]).intValue();
					if (!testMin(i, nInputs, 0))
						return false;
					break;
				case 2:
					// If parameter 2 is null, nHidden becomes null and the length access throws,
					// so the warning path leaves the ensemble without hidden layers.
					nHidden = (Number[]) parameters[i];
					// Test the amount of hidden units of each layer
					for (int j = 0; j < nHidden.length; j++) {
						if (!testMin(i, nHidden[j].intValue(), 0))
							return false;
					}
					break;
				case 3:
					// A null array raises no exception here, so no warning is printed; the
					// hidden-layer step below deals with it.
					actFuncHidden = (String[]) parameters[i];
					break;
				case 4:
					nOutputs = ((Number) parameters[i]).intValue();
					if (!testMin(i, nOutputs, 0))
						return false;
					break;
				case 5:
					actFuncOutput = (String) parameters[i];
					break;
				case 6:
					// With a null entry, booleanValue throws and shortcut keeps its earlier value.
					shortcut = ((Boolean) parameters[i]).booleanValue();
					break;
				}
			} catch (NullPointerException ne) {
				// NullPointerException, continue with configuration and use
				// default value
				System.out.println("Warning. Variable \"" + parameterNames[i]
						+ "\" not found when configuring " + name
						+ ". Using default value");
			} catch (IndexOutOfBoundsException ie) {
				// This is an internal error that must be solved
				monitor.appendErrorMessage("Internal error. Index out of bounds \""
						+ String.valueOf(i)
						+ "\" when configuring "
						+ name);
				// Reached when parameters is shorter than parameterNames.
				return false;
			} catch (ClassCastException ce) {
				monitor.appendErrorMessage("Error. Wrong type in variable \""
						+ parameterNames[i]
						+ "\" when configuring "
						+ name);
				return false;
			}
		}

		// Layers are built only after every parameter has been read and checked; each slot of
		// networks is filled by the member loop below.
		layers = new LayerList();
		networks = new AbstractFNNXFeedForwardNetwork[nNetworks];

		// Add input layer
		layers.addInput(nInputs);
		// oaf is chosen once, and the same object is passed to every FNNXMLP constructor.
		AbstractActivationFunction oaf = null;
		
		// Output activation function
		Names.activationFunction oafName;
		try {
			oafName = Names.activationFunction.valueOf(actFuncOutput);
		} catch (IllegalArgumentException ae) {
			monitor.appendErrorMessage("Error. Illegal activation function.");
			return false;
		}
		// LINEAR, SIGM, TANH and EXP map to function objects; any other constant of the enum is
		// rejected.
		switch (oafName) {
		case LINEAR:
			oaf = new LinearActivationFunction();
			break;
		case SIGM:
			oaf = new SigmoidalActivationFunction();
			break;
		case TANH:
			oaf = new HyperbolicTangentActivationFunction();
			break;
		case EXP:
			oaf = new ExponentialActivationFunction();
			break;
		default:
			monitor.appendErrorMessage("Error. Illegal activation function.");
			return false;
		}
		// Add output layer
		layers.addOutput(nOutputs, new LinearActivationFunction());

		// Create each MLP
		for (int w = 0; w < networks.length; w++) {

			// Every member is built on the ensemble's input layer object, so all members read the
			// same input units.
			networks[w] = new FNNXMLP(layers.getInputLayer(), nOutputs, oaf);

			// Join output units to other network output units
			networks[w].getLastLayer().firstUnit();
			// Both unit cursors are reset before the paired walk. The loop links unit k of the
			// member's last layer to unit k of the ensemble output and stops when either layer
			// runs out of units.
			getLastLayer().firstUnit();
			while (networks[w].getLastLayer().hasUnit()
					&& getLastLayer().hasUnit()) {
				// A weight of 1/networks.length gives each member an equal share, for example 0.25
				// each for 4 networks, matching the averaging described in getDescription.
				networks[w].getLastLayer().getUnitDoNext().connectForward(getLastLayer().getUnitDoNext(), 1.0f / networks.length);
			}

		}

		// Hidden layers are added only after the members have been joined to the output layer.
		if (nHidden != null) {

			// Hidden units without actFuncHidden are reported like a count that does not match.
			if (actFuncHidden == null || nHidden.length != actFuncHidden.length) {

				// Example: hidden = [5, 3] with actFuncHidden = ["TANH"] becomes ["TANH", "TANH"].
				// Two names for three layers, or no names at all, is reported as an error.
				if (actFuncHidden != null && actFuncHidden.length == 1) {

					// Every hidden layer has the same activation function
					String temp = actFuncHidden[0];

					actFuncHidden = new String[nHidden.length];

					for (int w = 0; w < nHidden.length; w++)
						actFuncHidden[w] = temp;

				} else {

					monitor.appendErrorMessage("Error. The array of activation function does not coincide with the amount of hidden units.");
					return false;

				}

			}

			for (int i = 0; i < nHidden.length; i++) {

				AbstractActivationFunction haf = null;
				// Layers of zero units are skipped, and their function name is never parsed.
				if (nHidden[i].intValue() > 0) {
					// Hidden layers activation function
					Names.activationFunction hafName;
					try {
						hafName = Names.activationFunction.valueOf(actFuncHidden[i]);
					} catch (IllegalArgumentException ae) {
						monitor.appendErrorMessage("Error. Illegal activation function.");
						return false;
					}
					switch (hafName) {
					case LINEAR:
						haf = new LinearActivationFunction();
						break;
					case SIGM:
						haf = new SigmoidalActivationFunction();
						break;
					case TANH:
						haf = new HyperbolicTangentActivationFunction();
						break;
					case EXP:
						haf = new ExponentialActivationFunction();
						break;
					default:
						monitor.appendErrorMessage("Error. Illegal activation function.");
						return false;
					}
					// Each call appends a hidden layer in the order given by nHidden.
					addHiddenLayer(nHidden[i].intValue(), haf);
				}

			}
		}

		// Insert hidden output connections
		insertHiddenOutputs();

		// Inputs connected to outputs?
		if (shortcut)
			connectShortcut();
		else
			connectFeedForward();

		// New Random for Initialization of weight
		gen = new Random();

		// Initialize model
		initModel();

		// Set only at the very end, so a failure anywhere above leaves the ensemble unconfigured
		// and the next call starts over.
		configured = true;
		return true;
	}

	@Override
	public String toString() {

		// Each += is evaluated fully before assigning, so a NullPointerException before
		// configuration leaves temp holding the last complete piece, at least the name.
		String temp = name;
		try {
			temp += " = "
					+ String.valueOf(this.getNumberOfNetworks())
					+ "xFNNXMLP [";

			// firstLayer resets the layer cursor. The first layer's unit count is written, then
			// later layers are joined by '-' until isLastLayer closes the bracket.
			firstLayer();
			temp += String.valueOf(this.getLayerDoNext().getAmountOfUnits())
					+ "-";
			while (this.hasLayer()) {
				if (this.isLastLayer()) {
					temp += String.valueOf(this.getLayerDoNext()
							.getAmountOfUnits())
							+ "]";
					break;
				} else
					temp += String.valueOf(this.getLayerDoNext()
							.getAmountOfUnits())
							+ "-";
			}
			
			// Each member's own description follows on a new line.
			for (int i = 0; i < this.networks.length; i++)
				temp += "\n" + this.getNetwork(i).toString();
			
		} catch (NullPointerException ne) {
			// Not configured yet, use default
		}

		return temp;
	}

	@Override
	public String getDescription() {
		// Help text for script users, listing the parameters and activation names that prepare
		// accepts, with a usage template.
		return "-------------------------------------------------------------\n"
				+ "FNNXMLPEnsemble is a FNNXObject containing an ensemble of\n"
				+ "multi-layer perceptrons. The output of the ensemble is\n"
				+ "calculated as the average of the individual neural networks.\n"
				+ "After created, each MLP is fully connected and its weights\n"
				+ "are randomly initialized. Bias units are automatically added.\n"
				+ "The user must specify some  mandatory parameters:\n"
				+ "\n"
				+ "networks: number of networks in the ensenble\n"
				+ "inputs: number of inputs\n"
				+ "hidden: number of hidden units (can be a vector)\n"
				+ "actFuncHidden: activation function for the hidden units\n"
				+ "outputs: number of output units\n"
				+ "actFuncOutput: activation function for the output units\n"
				+ "shortcut: must input units be connected to output units?\n"
				+ "Several activation functions are available:\n"
				+ "LINEAR: linear activation function\n"
				+ "SIGM: sigmoidal activation function\n"
				+ "TANH: hyperbolic tangent activation function\n"
				+ "EXP: exponential activation funcion\n"
				+ "\n"
				+ "Usage:\n"
				+ "network_name = new(FNNXMLPEnsemble) {\n"
				+ "    networks = ?\n"
				+ "    inputs =\t?\n"
				+ "    hidden = ?\n"
				+ "    actFuncHidden = \"TANH\"\n"
				+ "    outputs = ?\n"
				+ "    actFuncOutput = \"TANH\"\n"
				+ "    shortcut = false\n"
				+ "}\n"
				+ "-------------------------------------------------------------";
	}
}
