package plugin;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Stand-in for the host program that loads the plug-in: the dialog a plug-in's configuration
 * window extends. OKPressed tells the host whether the fields were confirmed.
 */
public abstract class AbstractFNNXConfigurationWindow extends JDialog implements FNNXConfigurationWindow {

	protected boolean OKPressed;

	public AbstractFNNXConfigurationWindow(Frame parent, boolean modal) {
		super(parent, modal);
	}

	public boolean isOKPressed() {
		return OKPressed;
	}

	/**
	 * @return The name in double quotes, as a string in a script
	 */
	protected String toQuot(String name) {
		return "\"" + name + "\"";
	}

	/**
	 * @return The text without the double quotes that toQuot() puts around it, where present
	 */
	protected String fromQuot(String text) {
		if (text.length() > 1 && text.startsWith("\"") && text.endsWith("\""))
			return text.substring(1, text.length() - 1);
		return text;
	}
}
