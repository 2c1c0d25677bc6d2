/*
 * Builds ensembles as a script would: the script constructor gets an empty variable table and a
 * monitor, parameters are set by position, then prepare() is called. The tests check the built
 * members through toString(), the error messages prepare() reports for bad parameters, and the
 * name and help text before configuring.
 */
package velroTix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import org.junit.Test;

import scripting.InterThreadMonitor;

/**
 * Creates the ensemble as the host does: script constructor, parameters by position, prepare().
 */
public class FNNXMLPEnsembleTest {

	private final InterThreadMonitor monitor = new InterThreadMonitor();

	/**
	 * Sets values in parameter order from position 0; parameters past the given values stay unset.
	 */
	private FNNXMLPEnsemble ensemble(Object... values) {
		FNNXMLPEnsemble ensemble = new FNNXMLPEnsemble(new Hashtable<String, Object>(), monitor);
		for (int i = 0; i < values.length; i++)
			ensemble.setParameter(i, values[i]);
		return ensemble;
	}

	@Test
	public void prepareBuildsTheMembers() {
		// With 3 networks, 4 inputs, hidden sizes 10 and 5 and 2 outputs, each member is
		// [4-10-5-2]. This also shows that a single hidden function is accepted for two hidden
		// sizes.
		FNNXMLPEnsemble ensemble = ensemble(3, 4, new Number[] { 10, 5 }, new String[] { "TANH" }, 2, "SIGM", true);
		assertTrue(ensemble.prepare(monitor));
		String member = "\nFNNXMLP [4-10-5-2]";
		assertEquals("FNNXMLPEnsemble = 3xFNNXMLP [4-10-5-2]" + member + member + member, ensemble.toString());

		// Once configured, new parameters are not read again.
		ensemble.setParameter(0, -1);
		// An invalid networks value of -1 is neither rejected nor reported, so the second
		// prepare() reads no parameters.
		assertTrue(ensemble.prepare(monitor));
		assertEquals("", monitor.getErrorMessages());

		// A single hidden size of 0 adds no hidden layer, so each member is only [4-2].
		ensemble = ensemble(2, 4, new Number[] { 0 }, new String[] { "EXP" }, 2, "LINEAR");
		assertTrue(ensemble.prepare(monitor));
		assertEquals("FNNXMLPEnsemble = 2xFNNXMLP [4-2]\nFNNXMLP [4-2]\nFNNXMLP [4-2]", ensemble.toString());
	}

	@Test
	public void prepareReportsErrors() {
		assertError(ensemble(null, 4, null, null, 2, "TANH"), "\"networks\" not found");
		// Values of the wrong range, wrong type or mismatched hidden-layer lists must make
		// prepare() fail and name the cause.
		assertError(ensemble(3, -4, null, null, 2, "TANH"), "\"inputs\" must be at least 0");
		assertError(ensemble(3, "4", null, null, 2, "TANH"), "Wrong type in variable \"inputs\"");
		assertError(ensemble(3, 4, new Number[] { 10 }, new String[] { "TANH", "SIGM" }, 2, "TANH"),
				"does not coincide");
		assertError(ensemble(3, 4, new Number[] { 10 }, null, 2, "TANH"), "does not coincide");
		assertError(ensemble(3, 4, null, null, 2, "RELU"), "Illegal activation function");
		assertError(ensemble(3, 4, new Number[] { 10 }, new String[] { "RELU" }, 2, "TANH"), "Illegal activation function");
	}

	private void assertError(FNNXMLPEnsemble ensemble, String message) {
		// Each case gets a fresh monitor, so a message left by an earlier case cannot satisfy a
		// later check; a failed check prints all messages.
		InterThreadMonitor errors = new InterThreadMonitor();
		assertFalse(ensemble.prepare(errors));
		assertTrue(errors.getErrorMessages(), errors.getErrorMessages().contains(message));
	}

	@Test
	public void showsNameAndHelpBeforePrepare() {
		// With no parameters and no prepare(), toString() gives only the bare name.
		FNNXMLPEnsemble ensemble = ensemble();
		assertEquals("FNNXMLPEnsemble", ensemble.toString());
		assertTrue(ensemble.getDescription().contains("\nnetworks: number of networks"));
	}
}
