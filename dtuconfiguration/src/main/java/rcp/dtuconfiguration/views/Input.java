package rcp.dtuconfiguration.views;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.ViewPart;

import rcp.dtumodel.model.ICommandKey;
import rcp.dtumodel.model.ModelManager;
import rcp.dtumodel.model.Parameter;

/**
 * Class used to display Input tab.
 */
public class Input extends ViewPart implements PropertyChangeListener
{
    /**
     * red color for invalid input fields.
     */
    private Color invalidColor = new Color(Display.getCurrent(), 0xff, 0xb6, 0xc1);
    /**
     * yellow color for changed input fields.
     */
    private Color changedColor = new Color(Display.getCurrent(), 0xff, 0xff, 0xb6);

    /**
     * The toolkit this section is going to.
     */
    private final FormToolkit formToolkit = new FormToolkit(Display.getDefault());

    /**
     * Names of the input states.
     */
    private String[] stateNames = { Messages.Input_19, Messages.Input_20, Messages.Input_21, Messages.Input_22 };

    /**
     * Map of SWT ComboViewers - input type.
     */
    private Map<Integer, ComboViewer> inputsType = new HashMap<Integer, ComboViewer>();
    /**
     * Map of SWT Combos - Register poles on.
     */
    private Map<Integer, Combo> inputsActiveLevel = new HashMap<Integer, Combo>();
    /**
     * Map of SWT Texts - count.
     */
    private Map<Integer, Text> inputsCount = new HashMap<Integer, Text>();
    /**
     * Map of SWT Texts - Resistors throughput.
     */
    private Map<Integer, Text> inputsResistance = new HashMap<Integer, Text>();
    /**
     * Map of SWT Texts - Category 2 resistance.
     */
    private Map<Integer, Text> inputsClosedResistance = new HashMap<Integer, Text>();
    /**
     * Map of SWT Texts - Category 3 resistance.
     */
    private Map<Integer, Text> inputsOpenedResistance = new HashMap<Integer, Text>();
    /**
     * Map of SWT Texts - Current state.
     */
    private Map<Integer, Text> inputsState = new HashMap<Integer, Text>();
    /**
     * Map of SWT Texts - The duration of alarm pulses.
     */
    private Map<Integer, Text> inputsAlarmImpulses = new HashMap<Integer, Text>();
    /**
     * Map of SWT Combos - control by Min Max value mode.
     */
    private Map<Integer, Combo> inputsMinMaxControlOn = new HashMap<Integer, Combo>();
    /**
     * Map of SWT Texts - Min value.
     */
    private Map<Integer, Text> inputsMinValue = new HashMap<Integer, Text>();
    /**
     * Map of SWT Texts - Max value.
     */
    private Map<Integer, Text> inputsMaxValue = new HashMap<Integer, Text>();
    /**
     * Map of SWT Texts - Input hysteresis.
     */
    private Map<Integer, Text> inputsHysteresis = new HashMap<Integer, Text>();

    /**
     * SWT section for Discrete Input - contains all the devices.
     */
    private Section section1, section7;
    /**
     * SWT section for second sensor Discrete Input - contains all the devices.
     */
    private Section section2, section8;
    /**
     * SWT section for third sensor Discrete Input - contains all the devices.
     */
    private Section section3, section9;
    /**
     * SWT section for fourth sensor Discrete Input - contains all the devices.
     */
    private Section section4, section10;
    /**
     * SWT section for fifth sensor Discrete Input - contains all the devices.
     */
    private Section section5, section11;
    /**
     * SWT section for sixth sensor Discrete Input - contains all the devices.
     */
    private Section section6, section12;
    /**
     * boolean to store the state whether the View is initialized.
     */
    private boolean initialized = false;

    /**
     * Returns the name of the input state.
     *
     * @param value
     *            state of the input
     * @return String equivalent of the input state name
     */
    public String getIndexString(String value)
    {
        // Null or empty input yields an empty label rather than a parse error.
        if (value == null || value.isEmpty())
        {
            return ""; //$NON-NLS-1$
        }
        // A non-numeric value throws NumberFormatException, which this method does not catch.
        int index = Integer.parseInt(value);
        // Out-of-range values are clamped to the four entries of stateNames. For example, "-2"
        // shows Messages.Input_19 and "7" shows Messages.Input_22.
        if (index < 0)
        {
            index = 0;
        }
        if (index > 3)
        {
            index = 3;
        }

        return stateNames[index];

    }

    /**
     * Extracts short from array provided in param with offset from index.
     *
     * @param buf
     *            buffer to get short from
     * @param index
     *            offset where to start parsing - starts from 0
     * @return short from buf
     */
    private int getShortFromArray(byte[] buf, int index)
    {
        // Each index covers two bytes, so index 2 reads bytes 4 and 5.
        int num_byte = index * 2; //skipping length of a short for each index
        int ret = 0;

        // A null buffer and a buffer too short for the requested index both give 0, which cannot
        // be told apart from a stored zero.
        if (buf == null)
        {
            return 0;
        }

        // Both bytes of the pair must exist. Index 2 needs a buffer of at least 6 bytes.
        if (num_byte + 1 >= buf.length)
        {
            return 0;
        }

        // Values are read little-endian and unsigned. For example, bytes {0x34, 0x12} at index 0
        // give 0x1234 = 4660, and {0xFF, 0xFF} give 65535 rather than -1.
        ret = (buf[num_byte + 1] & 0xff) << 8;
        ret = ret | (buf[num_byte] & 0xff);
        return ret & 0xffff;
    }

    /**
     * Will be called when GUI element is created.
     *
     * @param parent
     *            SWT Parent Component
     */
    @Override
    public void createPartControl(Composite parent)
    {
        Composite container = new Composite(parent, SWT.NONE);
        container.setLayout(new FillLayout(SWT.HORIZONTAL));
        ScrolledForm scrolledForm = formToolkit.createScrolledForm(container);
        formToolkit.paintBordersFor(scrolledForm);
        scrolledForm.setText(Messages.Input_0);
        Composite body = scrolledForm.getBody();
        formToolkit.decorateFormHeading(scrolledForm.getForm());
        formToolkit.paintBordersFor(body);
        // The two-column grid places the input sections two per row.
        scrolledForm.getBody().setLayout(new GridLayout(2, false));
        // Every section gets the same widget maps. propertyChange later reads these maps by
        // channel numbers 1 to 6, so a section must be created for each number it uses.
        section1 = InputSectionFabric.createInputSection(formToolkit,
                                                         inputsType,
                                                         inputsActiveLevel,
                                                         inputsCount,
                                                         inputsResistance,
                                                         inputsClosedResistance,
                                                         inputsOpenedResistance,
                                                         inputsState,
                                                         inputsAlarmImpulses,
                                                         inputsMinMaxControlOn,
                                                         inputsMinValue,
                                                         inputsMaxValue,
                                                         inputsHysteresis,
                                                         ModelManager.INSTANCE.getIOName(1),
                                                         parent,
                                                         scrolledForm,
                                                         1).getSection();

        section2 = InputSectionFabric.createInputSection(formToolkit,
                                                         inputsType,
                                                         inputsActiveLevel,
                                                         inputsCount,
                                                         inputsResistance,
                                                         inputsClosedResistance,
                                                         inputsOpenedResistance,
                                                         inputsState,
                                                         inputsAlarmImpulses,
                                                         inputsMinMaxControlOn,
                                                         inputsMinValue,
                                                         inputsMaxValue,
                                                         inputsHysteresis,
                                                         ModelManager.INSTANCE.getIOName(2),
                                                         parent,
                                                         scrolledForm,
                                                         2).getSection();
        section3 = InputSectionFabric.createInputSection(formToolkit,
                                                         inputsType,
                                                         inputsActiveLevel,
                                                         inputsCount,
                                                         inputsResistance,
                                                         inputsClosedResistance,
                                                         inputsOpenedResistance,
                                                         inputsState,
                                                         inputsAlarmImpulses,
                                                         inputsMinMaxControlOn,
                                                         inputsMinValue,
                                                         inputsMaxValue,
                                                         inputsHysteresis,
                                                         ModelManager.INSTANCE.getIOName(3),
                                                         parent,
                                                         scrolledForm,
                                                         3).getSection();
        section4 = InputSectionFabric.createInputSection(formToolkit,
                                                         inputsType,
                                                         inputsActiveLevel,
                                                         inputsCount,
                                                         inputsResistance,
                                                         inputsClosedResistance,
                                                         inputsOpenedResistance,
                                                         inputsState,
                                                         inputsAlarmImpulses,
                                                         inputsMinMaxControlOn,
                                                         inputsMinValue,
                                                         inputsMaxValue,
                                                         inputsHysteresis,
                                                         ModelManager.INSTANCE.getIOName(4),
                                                         parent,
                                                         scrolledForm,
                                                         4).getSection();
        section5 = InputSectionFabric.createInputSection(formToolkit,
                                                         inputsType,
                                                         inputsActiveLevel,
                                                         inputsCount,
                                                         inputsResistance,
                                                         inputsClosedResistance,
                                                         inputsOpenedResistance,
                                                         inputsState,
                                                         inputsAlarmImpulses,
                                                         inputsMinMaxControlOn,
                                                         inputsMinValue,
                                                         inputsMaxValue,
                                                         inputsHysteresis,
                                                         ModelManager.INSTANCE.getIOName(5),
                                                         parent,
                                                         scrolledForm,
                                                         5).getSection();
        section6 = InputSectionFabric.createInputSection(formToolkit,
                                                         inputsType,
                                                         inputsActiveLevel,
                                                         inputsCount,
                                                         inputsResistance,
                                                         inputsClosedResistance,
                                                         inputsOpenedResistance,
                                                         inputsState,
                                                         inputsAlarmImpulses,
                                                         inputsMinMaxControlOn,
                                                         inputsMinValue,
                                                         inputsMaxValue,
                                                         inputsHysteresis,
                                                         ModelManager.INSTANCE.getIOName(6),
                                                         parent,
                                                         scrolledForm,
                                                         6).getSection();

        new Label(scrolledForm.getBody(), SWT.NONE);

        // This flag must be set before the notification below. Otherwise the guard in
        // propertyChange would drop the first refresh and the fields would stay empty until the
        // next model change.
        initialized = true;
        ModelManager.INSTANCE.addPropertyChangeListener("model", this); //$NON-NLS-1$
        // This forces an immediate refresh so the view shows the current model as soon as it
        // opens.
        ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
    }

    /**
     * Will be called when GUI element is in focus.
     */
    @Override
    public void setFocus()
    {

    }

    @Override
    public void dispose()
    {
        ModelManager.INSTANCE.removePropertyChangeListener("model", this); //$NON-NLS-1$
        formToolkit.dispose();
        invalidColor.dispose();
        changedColor.dispose();
        super.dispose();
    }

    /**
     * Updates the value in the comboviewer to selectedValue to the model value of the register with given command.
     *
     * @param command
     *            command of the register to initialize
     * @param comboViewer
     *            ComboViewer to initialize
     */
    private void updateComboViewer(short command, ComboViewer comboViewer)
    {
        // A missing or empty parameter leaves both the selection and the background color
        // unchanged.
        Parameter param = ModelManager.INSTANCE.getModel().getParameter(command);
        if (param == null || param.getValue() == null || param.getValue().equals("")) //$NON-NLS-1$
        {
            return;
        }

        //update if register was changed by read
        InputType currentInputType = (InputType) ((IStructuredSelection) comboViewer.getSelection()).getFirstElement();
        @SuppressWarnings("unchecked")
        List<InputType> types = (List<InputType>) comboViewer.getInput();
        // The selection changes only when a type with the register's value exists and differs from
        // the current one. This avoids redundant selection events. If no type matches, the old
        // selection stays.
        for (InputType it : types)
        {
            // A non-numeric register value throws NumberFormatException here.
            if (it.getValue() == Integer.parseInt(param.getValue()))
            {
                if (currentInputType == null || currentInputType.getValue() != it.getValue())
                {
                    ISelection selection = new StructuredSelection(it);
                    comboViewer.setSelection(selection);
                }
            }
        }

        //Check the register status to see if we need to change the color
        comboViewer.getCombo().setBackground(null);

        // The background is reset first, then set to yellow for a changed value, then red for an
        // invalid one. Because invalid is applied last, it wins when both hold.
        if (param.isChanged())
        {
            comboViewer.getCombo().setBackground(changedColor);
        }
        if (!param.isValid())
        {
            comboViewer.getCombo().setBackground(invalidColor);
        }
    }

    /**
     * Updates the parameters of the read-only TextBox with given commands with the value stored in the model.
     *
     * @param stateCommand
     *            command of the register of the input state for this status textbox
     * @param box
     *            box to initialize
     */
    private void updateReadOnlyStatusTextBox(short stateCommand, Text box)
    {
        // The register value is shown as a clamped state name through getIndexString, so a
        // non-numeric value throws there.
        Parameter param = ModelManager.INSTANCE.getModel().getParameter(stateCommand);
        if (param != null)
        {
            String value = param.getValue();

            if (value != null && box != null)
            {
                box.setText(getIndexString(value));
            }
        }
    }

    /**
     * Called when the model notifies a property change; refreshes the view for the "model" property.
     *
     * @param evt
     *            the property change event
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        // Only the "model" property triggers a refresh. Every other event is ignored.
        if (!evt.getPropertyName().equals("model")) //$NON-NLS-1$
        {
            return;
        }
        // syncExec runs the refresh on the UI thread, because SWT widgets may only be touched
        // there. The notifying thread is blocked until the refresh completes.
        Display.getDefault().syncExec(new Runnable()
        {

            @Override
            public void run()
            {
                //UI initialization
                if (initialized == false)
                {
                    return;
                }

                section1.setText(ModelManager.INSTANCE.getIOName(1));
                section2.setText(ModelManager.INSTANCE.getIOName(2));
                section3.setText(ModelManager.INSTANCE.getIOName(3));
                section4.setText(ModelManager.INSTANCE.getIOName(4));
                section5.setText(ModelManager.INSTANCE.getIOName(5));
                section6.setText(ModelManager.INSTANCE.getIOName(6));

                // On RTU602 hardware, channels 5 and 6 are collapsed and disabled. On all other
                // hardware types they are expanded and enabled again.
                if (ModelManager.INSTANCE.getHardwareType() == ModelManager.HardwareType.RTU602)
                {
                    section5.setExpanded(false);
                    section5.setEnabled(false);
                    section6.setExpanded(false);
                    section6.setEnabled(false);
                }
                else
                {
                    section5.setExpanded(true);
                    section5.setEnabled(true);
                    section6.setExpanded(true);
                    section6.setEnabled(true);
                }

                // Only channels 1 to 4 have MinMax, max, min and hysteresis fields. They are still
                // refreshed from the model below whether enabled or not.
                int profile = ModelManager.INSTANCE.getProfileVersion();
                //We enable the MinMax control by input value only for RTU602/RTU800 and profile 4 or higher
                if (profile >= 4 && (ModelManager.INSTANCE.getHardwareType() == ModelManager.HardwareType.RTU602 || ModelManager.INSTANCE.getHardwareType() == ModelManager.HardwareType.RTU800))
                {
                    // As the type handler does: enabled for an input of type 9, so the fields an
                    // earlier refresh disabled come back on a device that supports them.
                    for (int input = 1; input <= 4; input++)
                    {
                        Parameter type = ModelManager.INSTANCE.getModel().getParameter((short) (ICommandKey.TYPE_SENSOR1 + input - 1));
                        boolean minMax = type != null && "9".equals(type.getValue());
                        inputsMinMaxControlOn.get(input).setEnabled(minMax);
                        inputsMaxValue.get(input).setEnabled(minMax);
                        inputsMinValue.get(input).setEnabled(minMax);
                        inputsHysteresis.get(input).setEnabled(minMax);
                    }
                }
                else
                {
                    //Disable the elements if device does not support the feature
                    inputsMinMaxControlOn.get(1).setEnabled(false);
                    inputsMinMaxControlOn.get(2).setEnabled(false);
                    inputsMinMaxControlOn.get(3).setEnabled(false);
                    inputsMinMaxControlOn.get(4).setEnabled(false);
                    inputsMaxValue.get(1).setEnabled(false);
                    inputsMaxValue.get(2).setEnabled(false);
                    inputsMaxValue.get(3).setEnabled(false);
                    inputsMaxValue.get(4).setEnabled(false);
                    inputsMinValue.get(1).setEnabled(false);
                    inputsMinValue.get(2).setEnabled(false);
                    inputsMinValue.get(3).setEnabled(false);
                    inputsMinValue.get(4).setEnabled(false);
                    inputsHysteresis.get(1).setEnabled(false);
                    inputsHysteresis.get(2).setEnabled(false);
                    inputsHysteresis.get(3).setEnabled(false);
                    inputsHysteresis.get(4).setEnabled(false);
                }

                //START READ Resistors throughput
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.RESISTANCE_SENSOR);
                if (param != null && param.getRawValue() != null)
                {
                    int result = getShortFromArray(param.getRawValue(), 0) * 10;
                    String value = Integer.toString(result);
                    if (value != null)
                    {
                        inputsResistance.get(1).setText(value);
                    }
                    result = getShortFromArray(param.getRawValue(), 1) * 10;
                    value = Integer.toString(result);
                    if (value != null)
                    {
                        inputsResistance.get(2).setText(value);
                    }
                    result = getShortFromArray(param.getRawValue(), 2) * 10;
                    value = Integer.toString(result);
                    if (value != null)
                    {
                        inputsResistance.get(3).setText(value);
                    }
                    result = getShortFromArray(param.getRawValue(), 3) * 10;
                    value = Integer.toString(result);
                    if (value != null)
                    {
                        inputsResistance.get(4).setText(value);
                    }
                    result = getShortFromArray(param.getRawValue(), 4) * 10;
                    value = Integer.toString(result);
                    if (value != null)
                    {
                        inputsResistance.get(5).setText(value);
                    }
                    result = getShortFromArray(param.getRawValue(), 5) * 10;
                    value = Integer.toString(result);
                    if (value != null)
                    {
                        inputsResistance.get(6).setText(value);
                    }
                }

                //START READ Count values
                ControlUtils.updateInputValueReadOnlyTextBox(ICommandKey.TYPE_SENSOR1, ICommandKey.COUNT1, inputsCount.get(1));
                ControlUtils.updateInputValueReadOnlyTextBox(ICommandKey.TYPE_SENSOR2, ICommandKey.COUNT2, inputsCount.get(2));
                ControlUtils.updateInputValueReadOnlyTextBox(ICommandKey.TYPE_SENSOR3, ICommandKey.COUNT3, inputsCount.get(3));
                ControlUtils.updateInputValueReadOnlyTextBox(ICommandKey.TYPE_SENSOR4, ICommandKey.COUNT4, inputsCount.get(4));

                //END READ

                //START READ Category 2 values
                ControlUtils.updateTextBox(ICommandKey.RESIST_ONE1, inputsClosedResistance.get(1));
                ControlUtils.updateTextBox(ICommandKey.RESIST_ONE2, inputsClosedResistance.get(2));
                ControlUtils.updateTextBox(ICommandKey.RESIST_ONE3, inputsClosedResistance.get(3));
                ControlUtils.updateTextBox(ICommandKey.RESIST_ONE4, inputsClosedResistance.get(4));
                ControlUtils.updateTextBox(ICommandKey.RESIST_ONE5, inputsClosedResistance.get(5));
                ControlUtils.updateTextBox(ICommandKey.RESIST_ONE6, inputsClosedResistance.get(6));
                //END READ Category 2 values

                //START READ Category 3 values
                ControlUtils.updateTextBox(ICommandKey.RESIST_NUL1, inputsOpenedResistance.get(1));
                ControlUtils.updateTextBox(ICommandKey.RESIST_NUL2, inputsOpenedResistance.get(2));
                ControlUtils.updateTextBox(ICommandKey.RESIST_NUL3, inputsOpenedResistance.get(3));
                ControlUtils.updateTextBox(ICommandKey.RESIST_NUL4, inputsOpenedResistance.get(4));
                ControlUtils.updateTextBox(ICommandKey.RESIST_NUL5, inputsOpenedResistance.get(5));
                ControlUtils.updateTextBox(ICommandKey.RESIST_NUL6, inputsOpenedResistance.get(6));
                //END READ Category 3 values

                //START READ Alarm impulses
                ControlUtils.updateTextBox(ICommandKey.SENSE_1_RATE, inputsAlarmImpulses.get(1));
                ControlUtils.updateTextBox(ICommandKey.SENSE_2_RATE, inputsAlarmImpulses.get(2));
                ControlUtils.updateTextBox(ICommandKey.SENSE_3_RATE, inputsAlarmImpulses.get(3));
                ControlUtils.updateTextBox(ICommandKey.SENSE_4_RATE, inputsAlarmImpulses.get(4));
                //END READ Alarm impulses

                //START READ STATE
                updateReadOnlyStatusTextBox(ICommandKey.STATE_IN1, inputsState.get(1));
                updateReadOnlyStatusTextBox(ICommandKey.STATE_IN2, inputsState.get(2));
                updateReadOnlyStatusTextBox(ICommandKey.STATE_IN3, inputsState.get(3));
                updateReadOnlyStatusTextBox(ICommandKey.STATE_IN4, inputsState.get(4));
                updateReadOnlyStatusTextBox(ICommandKey.STATE_IN5, inputsState.get(5));
                updateReadOnlyStatusTextBox(ICommandKey.STATE_IN6, inputsState.get(6));
                //END READ STATE

                //START READ TYPE
                updateComboViewer(ICommandKey.TYPE_SENSOR1, inputsType.get(1));
                updateComboViewer(ICommandKey.TYPE_SENSOR2, inputsType.get(2));
                updateComboViewer(ICommandKey.TYPE_SENSOR3, inputsType.get(3));
                updateComboViewer(ICommandKey.TYPE_SENSOR4, inputsType.get(4));
                updateComboViewer(ICommandKey.TYPE_SENSOR5, inputsType.get(5));
                updateComboViewer(ICommandKey.TYPE_SENSOR6, inputsType.get(6));
                //END READ TYPE

                //START READ Register Poles on
                ControlUtils.updateCombo(ICommandKey.ACTIVE_STATE_SENSOR1, inputsActiveLevel.get(1));
                ControlUtils.updateCombo(ICommandKey.ACTIVE_STATE_SENSOR2, inputsActiveLevel.get(2));
                ControlUtils.updateCombo(ICommandKey.ACTIVE_STATE_SENSOR3, inputsActiveLevel.get(3));
                ControlUtils.updateCombo(ICommandKey.ACTIVE_STATE_SENSOR4, inputsActiveLevel.get(4));
                //END READ Register Poles on

                //MinMax controlled by input values
                ControlUtils.updateCombo(ICommandKey.ON_CONTROL_BOUND_IN1, inputsMinMaxControlOn.get(1));
                ControlUtils.updateCombo(ICommandKey.ON_CONTROL_BOUND_IN2, inputsMinMaxControlOn.get(2));
                ControlUtils.updateCombo(ICommandKey.ON_CONTROL_BOUND_IN3, inputsMinMaxControlOn.get(3));
                ControlUtils.updateCombo(ICommandKey.ON_CONTROL_BOUND_IN4, inputsMinMaxControlOn.get(4));

                ControlUtils.updateTextBox(ICommandKey.MAX_LIMIT_IN1, inputsMaxValue.get(1));
                ControlUtils.updateTextBox(ICommandKey.MAX_LIMIT_IN2, inputsMaxValue.get(2));
                ControlUtils.updateTextBox(ICommandKey.MAX_LIMIT_IN3, inputsMaxValue.get(3));
                ControlUtils.updateTextBox(ICommandKey.MAX_LIMIT_IN4, inputsMaxValue.get(4));

                ControlUtils.updateTextBox(ICommandKey.MIN_LIMIT_IN1, inputsMinValue.get(1));
                ControlUtils.updateTextBox(ICommandKey.MIN_LIMIT_IN2, inputsMinValue.get(2));
                ControlUtils.updateTextBox(ICommandKey.MIN_LIMIT_IN3, inputsMinValue.get(3));
                ControlUtils.updateTextBox(ICommandKey.MIN_LIMIT_IN4, inputsMinValue.get(4));

                ControlUtils.updateTextBox(ICommandKey.HYSTERESIS_IN1, inputsHysteresis.get(1));
                ControlUtils.updateTextBox(ICommandKey.HYSTERESIS_IN2, inputsHysteresis.get(2));
                ControlUtils.updateTextBox(ICommandKey.HYSTERESIS_IN3, inputsHysteresis.get(3));
                ControlUtils.updateTextBox(ICommandKey.HYSTERESIS_IN4, inputsHysteresis.get(4));

            }
        });
    }
}
