package plugin;

/**
 * Stand-in for the host program that loads the plug-in: a configuration window whose fields are
 * script text, in the order of the object's parameterNames.
 */
public interface FNNXConfigurationWindow {

	String[] getFields();

	void setFields(String[] f);
}
