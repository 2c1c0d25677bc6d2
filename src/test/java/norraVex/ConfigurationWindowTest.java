/*
 * Checks the configuration dialog made by the GUI constructor, which needs a display. It first
 * checks that setFields then getFields gives back the same texts, except that a bare activation
 * function name comes back quoted. It then shows the dialog twice: the first showing is answered
 * with a click on OK and the second with a window-closing event. After each showing it checks
 * isOKPressed() and that the dialog is hidden.
 */
package norraVex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.Test;

import velroTix.FNNXMLPEnsemble;

/**
 * The dialog as the host shows it from the GUI constructor; needs a display.
 */
public class ConfigurationWindowTest {

	@Test
	public void fieldsOkAndCancel() {
		ConfigurationWindow window = (ConfigurationWindow) new FNNXMLPEnsemble((JFrame) null).getConfigurationWindow();
		window.setFields(new String[] { "3", "4", "10,5", "\"SIGM\"", "2", "LINEAR" });
		assertArrayEquals(new String[] { "3", "4", "10,5", "\"SIGM\"", "2", "\"LINEAR\"" }, window.getFields());

		// Once shown, the dialog is answered with OK first, then closed.
		JButton ok = (JButton) ((JPanel) window.getContentPane().getComponent(1)).getComponent(0);
		// A one-element array lets the listener see the later change, because an anonymous class
		// can only capture effectively final locals.
		boolean[] pressOK = { true };
		window.addComponentListener(new ComponentAdapter() {
			public void componentShown(ComponentEvent evt) {
				if (pressOK[0])
					ok.doClick();
				else
					window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
			}
		});
		window.setVisible(true);
		assertTrue(window.isOKPressed());
		assertFalse(window.isVisible());

		// From here on the listener closes the dialog instead of pressing OK, so isOKPressed()
		// must turn false again even though the first showing set it.
		pressOK[0] = false;
		window.setVisible(true);
		assertFalse(window.isOKPressed());
		assertFalse(window.isVisible());
	}
}
