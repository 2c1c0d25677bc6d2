package example;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Hashtable;

import javax.swing.JFrame;

import plugin.AbstractFNNXConfigurationWindow;
import scripting.InterThreadMonitor;
import velroTix.FNNXMLPEnsemble;

/**
 * Example that does the host program's part, so that the plug-in can be built, shown and
 * configured from the command line:
 * 
 * <pre>
 * java -cp target/classes example.Main                       prints the help
 * java -cp target/classes example.Main networks=3 inputs=4 ...  builds the ensemble and shows it
 * java -cp target/classes example.Main gui [name=value ...]    shows the configuration dialog
 * </pre>
 */
public class Main {

	public static void main(String[] args) {
		if (args.length == 0)
			System.out.println(new FNNXMLPEnsemble(new Hashtable<String, Object>(), new InterThreadMonitor()).getDescription());
		else if (args[0].equals("gui"))
			configure(Arrays.copyOfRange(args, 1, args.length));
		else
			build(args);
	}

	/**
	 * Creates the ensemble with the script constructor, fills its parameters by position and
	 * prepares it; prints it, or the errors.
	 */
	private static void build(String[] args) {
		InterThreadMonitor monitor = new InterThreadMonitor();
		FNNXMLPEnsemble ensemble = new FNNXMLPEnsemble(new Hashtable<String, Object>(), monitor);
		for (String arg : args) {
			int i = position(ensemble.getParameterNames(), arg);
			ensemble.setParameter(i, convert(value(arg), ensemble.getParameterTypes()[i]));
		}
		try {
			if (ensemble.prepare(monitor)) {
				System.out.println(ensemble);
				return;
			}
			System.out.print(monitor.getErrorMessages());
		} catch (RuntimeException e) {
			System.out.println("Error. " + e);
		}
		System.exit(1);
	}

	/**
	 * Creates the ensemble with the GUI constructor and shows its dialog with the values given;
	 * after OK prints the script block written from the fields.
	 */
	private static void configure(String[] args) {
		FNNXMLPEnsemble ensemble = new FNNXMLPEnsemble((JFrame) null);
		AbstractFNNXConfigurationWindow window = ensemble.getConfigurationWindow();
		String[] fields = window.getFields();
		String[] names = Arrays.copyOf(ensemble.getParameterNames(), fields.length);
		for (String arg : args)
			fields[position(names, arg)] = value(arg);
		window.setFields(fields);
		window.setVisible(true);
		if (window.isOKPressed()) {
			String name = FNNXMLPEnsemble.class.getSimpleName();
			System.out.println(name + " = new(" + name + ") {");
			fields = window.getFields();
			for (int i = 0; i < fields.length; i++)
				System.out.println("    " + names[i] + " = " + fields[i]);
			System.out.println("}");
		}
		System.exit(0);
	}

	/**
	 * @return The position in names of the name before '=' in arg; an unknown name ends the run
	 */
	private static int position(String[] names, String arg) {
		int i = Arrays.asList(names).indexOf(arg.substring(0, Math.max(arg.indexOf('='), 0)));
		if (i < 0) {
			System.out.println("Error. Unknown parameter \"" + arg + "\"");
			System.exit(1);
		}
		return i;
	}

	private static String value(String arg) {
		return arg.substring(arg.indexOf('=') + 1);
	}

	/**
	 * @return The text as the given parameter type; a text that does not parse as it is passed on
	 *         as it is, so that prepare() reports it
	 */
	private static Object convert(String text, Class<?> type) {
		try {
			if (type == Number.class)
				return new BigDecimal(text);
			if (type == Number[].class)
				return Arrays.stream(text.split(",")).map(BigDecimal::new).toArray(Number[]::new);
		} catch (NumberFormatException e) {
			return text;
		}
		if (type == Boolean.class)
			return text.matches("(?i)true|false") ? Boolean.valueOf(text) : text;
		String plain = text.replace("\"", "");
		return type == String[].class ? plain.split(",") : type == String.class ? plain : text;
	}
}
