/*
 * Modal Swing dialog for editing the settings of a multi-layer perceptron ensemble: a network
 * count, input, hidden and output unit counts, and the activation function choices for the hidden
 * and output units. The constructor builds the form through initComponents. Each time the dialog
 * is shown, OKPressed is cleared. The OK button sets it and hides the dialog, so when a modal show
 * returns, the flag tells whether OK ended it. getFields and setFields move the values to and from
 * a six-element string array in a fixed order.
 */
package norraVex;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import plugin.AbstractFNNXConfigurationWindow;
import plugin.FNNXConfigurationWindow;

public class ConfigurationWindow extends AbstractFNNXConfigurationWindow implements FNNXConfigurationWindow {

    /**Creates new form ConfigurationWindow 
     * @param parent The parent window
     * @param modal true for modal, false for non modal
     */
    public ConfigurationWindow(Frame parent, boolean modal) {
        // initComponents runs after super and calls setModal(true), so the dialog ends up modal
        // whatever the modal argument was.
        super(parent, modal);
        initComponents();
    }

    /**This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jTextFieldNetworks = new JTextField();
        jSeparator1 = new JSeparator();
        jLabel2 = new JLabel();
        jTextFieldInputs = new JTextField();
        jComboBoxInput = new JComboBox<>();
        jLabel3 = new JLabel();
        jTextFieldHidden = new JTextField();
        jComboBoxHidden = new JComboBox<>();
        jLabel4 = new JLabel();
        jTextFieldOutputs = new JTextField();
        jComboBoxOutput = new JComboBox<>();
        jPanel4 = new JPanel();
        jButtonOK = new JButton();

        // Closing through the window frame disposes the dialog without touching OKPressed, so it
        // stays false from the last showing.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("FNNXMLP");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        setModal(true);
        // Resets OKPressed on every showing, so an OK press from an earlier use cannot carry over
        // into the next one.
        addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent evt) {
                formComponentShown(evt);
            }
        });

        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

        jPanel1.setBorder(BorderFactory.createTitledBorder("Parameters"));
        // Four rows of three cells are filled in row-major order: a label, a text field, then a
        // separator or combo box. The add calls below must keep this order of twelve components or
        // the rows shift.
        jPanel1.setLayout(new GridLayout(4, 3, 5, 5));

        jLabel1.setText("Networks:");
        jPanel1.add(jLabel1);

        jPanel1.add(jTextFieldNetworks);

        jSeparator1.setOrientation(SwingConstants.VERTICAL);
        jPanel1.add(jSeparator1);

        jLabel2.setText("Input Units:");
        jPanel1.add(jLabel2);

        jPanel1.add(jTextFieldInputs);

        jComboBoxInput.setModel(new DefaultComboBoxModel<>(new String[] { "LINEAR" }));
        jPanel1.add(jComboBoxInput);

        jLabel3.setText("Hidden Units:");
        jPanel1.add(jLabel3);

        jPanel1.add(jTextFieldHidden);

        jComboBoxHidden.setModel(new DefaultComboBoxModel<>(new String[] { "TANH", "SIGM", "LINEAR" }));
        jPanel1.add(jComboBoxHidden);

        jLabel4.setText("Output Units:");
        jPanel1.add(jLabel4);

        jPanel1.add(jTextFieldOutputs);

        jComboBoxOutput.setModel(new DefaultComboBoxModel<>(new String[] { "TANH", "SIGM", "LINEAR" }));
        jPanel1.add(jComboBoxOutput);

        getContentPane().add(jPanel1);

        jPanel4.setBorder(BorderFactory.createTitledBorder("Control"));
        jPanel4.setLayout(new GridLayout(1, 1));

        jButtonOK.setText("OK");
        jButtonOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonOKActionPerformed(evt);
            }
        });

        jPanel4.add(jButtonOK);

        getContentPane().add(jPanel4);

        // Centres the fixed 360x242 dialog on the screen; for example, on a 1920x1080 screen x =
        // (1920-360)/2 = 780 and y = (1080-242)/2 = 419.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-360)/2, (screenSize.height-242)/2, 360, 242);
    }

    private void jButtonOKActionPerformed(ActionEvent evt) {

        // The flag is set before hiding, so the caller released from the modal setVisible already
        // sees the press.
        OKPressed = true;
        this.setVisible(false);

    }

    private void formComponentShown(ComponentEvent evt) {

        OKPressed = false;

    }

    @Override
    public String[] getFields() {

        // Index order is 0 networks, 1 input units, 2 hidden units, 3 hidden function, 4 output
        // units, 5 output function. setFields reads the same positions, and the input-unit combo
        // box has no slot in the array.
        String[] fields = new String[6];

        fields[0] = jTextFieldNetworks.getText();
        fields[1] = jTextFieldInputs.getText();
        fields[2] = jTextFieldHidden.getText();
        // Text fields are returned as typed, while combo selections pass through toQuot.
        // getSelectedItem has a value here because each model is built from a non-empty array, and
        // DefaultComboBoxModel selects its first item.
        fields[3] = toQuot(jComboBoxHidden.getSelectedItem().toString());
        fields[4] = jTextFieldOutputs.getText();
        fields[5] = toQuot(jComboBoxOutput.getSelectedItem().toString());

        return fields;
    }

    @Override
    public void setFields(String[] f) {

        // f must hold at least six elements, or an ArrayIndexOutOfBoundsException is thrown.
        // Stored function values pass through fromQuot before being selected in their combo boxes.
        jTextFieldNetworks.setText(f[0]);
        jTextFieldInputs.setText(f[1]);
        jTextFieldHidden.setText(f[2]);
        jComboBoxHidden.setSelectedItem(fromQuot(f[3]));
        jTextFieldOutputs.setText(f[4]);
        jComboBoxOutput.setSelectedItem(fromQuot(f[5]));

    }

    // Variables declaration - do not modify
    private JButton jButtonOK;
    private JComboBox jComboBoxHidden;
    private JComboBox jComboBoxInput;
    private JComboBox jComboBoxOutput;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JPanel jPanel4;
    private JSeparator jSeparator1;
    private JTextField jTextFieldHidden;
    private JTextField jTextFieldInputs;
    private JTextField jTextFieldNetworks;
    private JTextField jTextFieldOutputs;
    // End of variables declaration

}
