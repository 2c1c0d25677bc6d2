package networks;

import java.util.LinkedHashMap;
import java.util.Random;

/**
 * Stand-in for the host program that loads the plug-in: a unit with its joins to units of later
 * layers, each with its weight.
 */
public class Unit {

	private final LinkedHashMap<Unit, Float> joins = new LinkedHashMap<>();

	/**
	 * Joins this unit to a unit of a later layer.
	 */
	public void connectForward(Unit unit, float weight) {
		joins.put(unit, weight);
	}

	/**
	 * Draws the weight of every join of this unit from gen, uniform in [-1, 1).
	 */
	void drawWeights(Random gen) {
		joins.replaceAll((unit, weight) -> gen.nextFloat() * 2 - 1);
	}
}
