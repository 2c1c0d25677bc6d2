package networks;

import java.util.ArrayList;

import model.distributedRepresentation.AbstractActivationFunction;

/**
 * Stand-in for the host program that loads the plug-in: a layer of units with one activation
 * function, whose units are read in order through a cursor.
 */
public class Layer {

	final ArrayList<Unit> units = new ArrayList<>();
	private final AbstractActivationFunction activationFunction;
	private int current;

	public Layer(int nUnits, AbstractActivationFunction af) {
		for (int i = 0; i < nUnits; i++)
			units.add(new Unit());
		activationFunction = af;
	}

	public AbstractActivationFunction getActivationFunction() {
		return activationFunction;
	}

	public int getAmountOfUnits() {
		return units.size();
	}

	public void firstUnit() {
		current = 0;
	}

	public boolean hasUnit() {
		return current < units.size();
	}

	public Unit getUnitDoNext() {
		return units.get(current++);
	}

	/**
	 * Joins every unit of this layer to every unit of the next; initModel() draws the weights.
	 */
	void connectTo(Layer next) {
		for (Unit from : units)
			for (Unit to : next.units)
				from.connectForward(to, 0f);
	}
}
