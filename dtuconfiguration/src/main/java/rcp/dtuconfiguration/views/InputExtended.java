/*
 * An Eclipse view that shows six input channels, numbered 7 to 12, as form sections and keeps
 * their widgets in step with the model held by ModelManager. createPartControl builds one section
 * per channel through InputSectionFabric, which puts each section's widgets into the per-field
 * maps under the channel number. The view then registers for "model" property changes. On each
 * change, propertyChange moves to the UI thread, retitles the sections, enables or collapses them
 * by hardware type, and copies parameter values into the text boxes and combos.
 */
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

public class InputExtended
        extends ViewPart
        implements PropertyChangeListener
{
    /**
     * Pale pink background set on a type combo whose parameter is not valid; it is created for the
     * current thread's display and released in dispose.
     */
    private Color invalidColor = new Color(Display.getCurrent(), 255, 182, 193);
    /**
     * Pale yellow background set on a type combo whose parameter is marked changed; if the
     * parameter is also invalid, the invalid colour replaces it.
     */
    private Color changedColor = new Color(Display.getCurrent(), 255, 255, 182);

    /**
     * Owned by this view: it creates the form and its widgets, and dispose releases it.
     */
    private final FormToolkit formToolkit = new FormToolkit(Display.getDefault());
    /**
     * Positions 0 to 3 are the clamped indexes getIndexString returns, so this array must keep
     * exactly four entries.
     */
    private String[] stateNames = new String[]
            {
                    Messages.Input_19, Messages.Input_20, Messages.Input_21, Messages.Input_22
            };

    /**
     * Each of these twelve maps is keyed by channel number 7 to 12 and is filled by
     * InputSectionFabric.createInputSection; propertyChange looks up widgets by the same keys, so
     * get returns null for any other number.
     */
    private Map<Integer, ComboViewer> inputsType = new HashMap<Integer, ComboViewer>(); //Тип входа
    private Map<Integer, org.eclipse.swt.widgets.Combo> inputsActiveLevel = new HashMap<Integer, org.eclipse.swt.widgets.Combo>(); //Активность входа
    private Map<Integer, Text> inputsCount = new HashMap<Integer, Text>(); //Значение
    private Map<Integer, Text> inputsResistance = new HashMap<Integer, Text>(); //Общее сопротивление (Ом)
    private Map<Integer, Text> inputsClosedResistance = new HashMap<Integer, Text>(); //Сопротивление в замкнутом состоянии (Ом)
    private Map<Integer, Text> inputsOpenedResistance = new HashMap<Integer, Text>(); //Сопротивление в разомкнутом состоянии (кОм)
    private Map<Integer, Text> inputsState = new HashMap<Integer, Text>(); //Состояние
    private Map<Integer, Text> inputsAlarmImpulses = new HashMap<Integer, Text>(); //Порог тревоги
    private Map<Integer, org.eclipse.swt.widgets.Combo> inputsMinMaxControlOn = new HashMap<Integer, org.eclipse.swt.widgets.Combo>(); //Вкл. контроль Мин./Макс.
    private Map<Integer, Text> inputsMinValue = new HashMap<Integer, Text>(); //Минимум
    private Map<Integer, Text> inputsMaxValue = new HashMap<Integer, Text>(); //Максимум
    private Map<Integer, Text> inputsHysteresis = new HashMap<Integer, Text>(); //Гистерезис

    /**
     * Kept so that propertyChange can change each channel's title, enabled state and expansion
     * after the view is built.
     */
    private Section section7;
    private Section section8;
    private Section section9;
    private Section section10;
    private Section section11;
    private Section section12;

    /**
     * Becomes true only after all six sections exist; until then propertyChange's UI runnable
     * returns at once instead of touching null sections.
     */
    private boolean initialized = false;

    public InputExtended() { }


    /**
     * Maps a numeric code as text to one of the four names in stateNames.
     */
    public String getIndexString(String value)
    {
        // A null or empty code gives an empty name rather than a parse error.
        if(value == null || value.isEmpty())
            return "";
        // Text that is not an integer throws NumberFormatException here; no check is made for it.
        int index = Integer.parseInt(value);
        // Out-of-range codes are clamped, not rejected: "-2" shows stateNames[0] and "7" shows
        // stateNames[3].
        if(index < 0)
            index = 0;
        if(index > 3)
            index = 3;
        return stateNames[index];
    }

    // Reads the little-endian 16-bit word with the given index
    private int getShortFromArray(byte[] buf, int index)
    {
        // Word n occupies bytes 2n and 2n+1, so index 2 reads bytes 4 and 5.
        int num_byte = index * 2;
        int ret = 0;

        // A null buffer, or one too short to hold both bytes of the word, yields 0 instead of an
        // exception.
        if (buf == null)
            return 0;
        // With a 6-byte buffer, index 2 reads bytes 4 and 5 because 5 < 6, while index 3 needs
        // byte 7 and returns 0.
        if (num_byte + 1 >= buf.length)
            return 0;

        // The low byte comes first; masking each byte with 0xFF stops sign extension, so bytes
        // 0x34, 0x12 give 0x1234 = 4660.
        ret = (buf[num_byte + 1] & 0xFF) << 8 | (buf[num_byte] & 0xFF);

        // The result is always in the range 0 to 65535.
        return ret & 0xFFFF;
    }

    @Override
    public void createPartControl(Composite parent)
    {
        // The FillLayout makes the scrolled form fill the whole view area.
        Composite container = new Composite(parent, SWT.NONE);
        container.setLayout(new FillLayout(SWT.HORIZONTAL));

        // The form scrolls when the six sections do not fit in the view.
        ScrolledForm scrolledForm = formToolkit.createScrolledForm(container);
        formToolkit.paintBordersFor(scrolledForm);
        scrolledForm.setText(Messages.InputExtended_0);
        Composite body = scrolledForm.getBody();
        formToolkit.decorateFormHeading(scrolledForm.getForm());
        formToolkit.paintBordersFor(body);
        // The form body is laid out as a two-column grid that does not force equal column widths.
        scrolledForm.getBody().setLayout(new GridLayout(2, false));


        // Builds channel 7's section with the model's I/O name as its title and registers its
        // widgets in every map under key 7; the five calls after it repeat this for channels 8 to
        // 12.
        section7 = InputSectionFabric.createInputSection(formToolkit, inputsType,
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
                ModelManager.INSTANCE.getIOName(7), parent, scrolledForm, 7).getSection();

        section8 = InputSectionFabric.createInputSection(formToolkit, inputsType,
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
                ModelManager.INSTANCE.getIOName(8), parent, scrolledForm, 8).getSection();

        section9 = InputSectionFabric.createInputSection(formToolkit, inputsType,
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
                ModelManager.INSTANCE.getIOName(9), parent, scrolledForm, 9).getSection();

        section10 = InputSectionFabric.createInputSection(formToolkit, inputsType,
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
                ModelManager.INSTANCE.getIOName(10), parent, scrolledForm, 10).getSection();

        section11 = InputSectionFabric.createInputSection(formToolkit, inputsType,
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
                ModelManager.INSTANCE.getIOName(11), parent, scrolledForm, 11).getSection();

        section12 = InputSectionFabric.createInputSection(formToolkit, inputsType,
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
                ModelManager.INSTANCE.getIOName(12), parent, scrolledForm, 12).getSection();

        // Adds one more empty cell to the grid after the six sections.
        new Label(scrolledForm.getBody(), SWT.NONE);

        // The flag is set before registering so that a notification arriving during registration
        // or the call below is not ignored by the guard.
        initialized = true;
        ModelManager.INSTANCE.addPropertyChangeListener("model", this);
        // Calls notifyListeners for "model" right after registering, which can reach
        // propertyChange and fill the widgets from the model before any later change arrives.
        ModelManager.INSTANCE.notifyListeners(this, "model");
    }

    @Override
    public void setFocus() { }

    @Override
    public void dispose()
    {
        // The listener is removed first, so no further propertyChange runs while the toolkit and
        // colours are being released.
        ModelManager.INSTANCE.removePropertyChangeListener("model", this);
        formToolkit.dispose();
        invalidColor.dispose();
        changedColor.dispose();
        super.dispose();
    }

    private void updateComboViewer(short command, ComboViewer comboViewer)
    {
        // A missing parameter, or one with a null or empty value, returns before any change,
        // leaving the selection and the background as they were.
        Parameter param = ModelManager.INSTANCE.getModel().getParameter(command);
        if(param == null)
            return;
        if(param.getValue() == null || param.getValue().equals(""))
            return;
        InputType it;
        // This is null when nothing is selected yet, which the match below treats as "different".
        InputType currentInputType = (InputType)((IStructuredSelection)comboViewer.getSelection()).getFirstElement();
        // The viewer input must be a List of InputType; each element is cast without a check.
        List<?> types = (List)comboViewer.getInput();
        for(Object o : types)
        {
            it = (InputType)o;
            // Selects the type whose numeric value equals the parameter, and skips the call when
            // that type is already selected; if no type matches, the old selection stays. A value
            // that is not an integer throws NumberFormatException.
            if (it.getValue() == Integer.parseInt(param.getValue()) && (currentInputType == null || currentInputType.getValue() != it.getValue()))
            {
                ISelection selection = new StructuredSelection(it);
                comboViewer.setSelection(selection);
            }
        }

        // The background is reset to the default first, so a parameter that is no longer changed
        // or invalid loses its highlight; the invalid check runs last, so it wins when both apply.
        comboViewer.getCombo().setBackground(null);
        if(param.isChanged())
            comboViewer.getCombo().setBackground(changedColor);
        if(!param.isValid())
            comboViewer.getCombo().setBackground(invalidColor);
    }

    /**
     * Shows the state parameter as one of the four state names through getIndexString; a missing
     * parameter or null value leaves the box as it was.
     */
    private void updateReadOnlyStatusTextBox(short stateCommand, Text box)
    {
        Parameter param = ModelManager.INSTANCE.getModel().getParameter(stateCommand);
        if(param != null)
        {
            String value = param.getValue();
            // An empty value becomes an empty name in getIndexString, while a null value or a null
            // box leaves the text untouched.
            if(value != null && box != null)
                box.setText(getIndexString(value));
        }
    }
    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        // Only "model" events refresh the view; all other property names are ignored.
        if(!evt.getPropertyName().equals("model"))
            return;

        // Widgets may only be touched on the UI thread. syncExec runs the refresh there and blocks
        // the notifying thread until it ends, even if the event was fired from another thread.
        Display.getDefault().syncExec(new Runnable()
        {
            public void run()
            {
                // Events that arrive before createPartControl has built the sections do nothing.
                if(!initialized)
                    return;

                // The titles are set again on each event so that section headings follow the I/O
                // names currently in the model.
                section7.setText(ModelManager.INSTANCE.getIOName(7));
                section8.setText(ModelManager.INSTANCE.getIOName(8));
                section9.setText(ModelManager.INSTANCE.getIOName(9));
                section10.setText(ModelManager.INSTANCE.getIOName(10));
                section11.setText(ModelManager.INSTANCE.getIOName(11));
                section12.setText(ModelManager.INSTANCE.getIOName(12));

                // Extended inputs are only available on RTU800 hardware
                if(ModelManager.INSTANCE.getHardwareType() == ModelManager.HardwareType.RTU800)
                {
                    // On RTU800 hardware all six sections are enabled and opened; on any other
                    // hardware type all six are disabled and collapsed, but their widgets are
                    // still filled below.
                    section7.setEnabled(true);
                    section7.setExpanded(true);
                    section8.setEnabled(true);
                    section8.setExpanded(true);
                    section9.setEnabled(true);
                    section9.setExpanded(true);
                    section10.setEnabled(true);
                    section10.setExpanded(true);
                    section11.setEnabled(true);
                    section11.setExpanded(true);
                    section12.setEnabled(true);
                    section12.setExpanded(true);
                }
                else
                {
                    section7.setEnabled(false);
                    section7.setExpanded(false);
                    section8.setEnabled(false);
                    section8.setExpanded(false);
                    section9.setEnabled(false);
                    section9.setExpanded(false);
                    section10.setEnabled(false);
                    section10.setExpanded(false);
                    section11.setEnabled(false);
                    section11.setExpanded(false);
                    section12.setEnabled(false);
                    section12.setExpanded(false);
                }

                // The raw bytes of this parameter hold one 16-bit little-endian word per channel,
                // word 0 for channel 7 up to word 5 for channel 12. Each word is multiplied by 10
                // and shown as the total resistance, so bytes 0x2C, 0x01 show "3000". A word
                // beyond the end of the buffer shows "0".
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_ALLIN_COUNT);
                if (param != null && param.getRawValue() != null) {
                    int result = getShortFromArray(param.getRawValue(), 0) * 10;
                    String value = Integer.toString(result);
                    if (value != null)
                        inputsResistance.get(7).setText(value);
                    result = getShortFromArray(param.getRawValue(), 1) * 10;
                    value = Integer.toString(result);
                    if (value != null)
                        inputsResistance.get(8).setText(value);
                    result = getShortFromArray(param.getRawValue(), 2) * 10;
                    value = Integer.toString(result);
                    if (value != null)
                        inputsResistance.get(9).setText(value);
                    result = getShortFromArray(param.getRawValue(), 3) * 10;
                    value = Integer.toString(result);
                    if (value != null)
                        inputsResistance.get(10).setText(value);
                    result = getShortFromArray(param.getRawValue(), 4) * 10;
                    value = Integer.toString(result);
                    if (value != null)
                        inputsResistance.get(11).setText(value);
                    result = getShortFromArray(param.getRawValue(), 5) * 10;
                    value = Integer.toString(result);
                    if (value != null)
                        inputsResistance.get(12).setText(value);
                }
                // Each channel's value box is filled from a pair of keys, its input type and its
                // count, mapped IN1 to channel 7 through IN6 to channel 12; the same mapping
                // applies to every group below.
                ControlUtils.updateInputValueReadOnlyTextBox(ICommandKey.V2_IN1_TYPE, ICommandKey.V2_IN1_COUNT, inputsCount.get(7));
                ControlUtils.updateInputValueReadOnlyTextBox(ICommandKey.V2_IN2_TYPE, ICommandKey.V2_IN2_COUNT, inputsCount.get(8));
                ControlUtils.updateInputValueReadOnlyTextBox(ICommandKey.V2_IN3_TYPE, ICommandKey.V2_IN3_COUNT, inputsCount.get(9));
                ControlUtils.updateInputValueReadOnlyTextBox(ICommandKey.V2_IN4_TYPE, ICommandKey.V2_IN4_COUNT, inputsCount.get(10));
                ControlUtils.updateInputValueReadOnlyTextBox(ICommandKey.V2_IN5_TYPE, ICommandKey.V2_IN5_COUNT, inputsCount.get(11));
                ControlUtils.updateInputValueReadOnlyTextBox(ICommandKey.V2_IN6_TYPE, ICommandKey.V2_IN6_COUNT, inputsCount.get(12));
                // The closed-state resistance boxes, then the open-state resistance boxes and the
                // alarm-impulse thresholds, are copied as plain parameter text by
                // ControlUtils.updateTextBox.
                ControlUtils.updateTextBox(ICommandKey.V2_IN1_CLOSE_RESIST, inputsClosedResistance.get(7));
                ControlUtils.updateTextBox(ICommandKey.V2_IN2_CLOSE_RESIST, inputsClosedResistance.get(8));
                ControlUtils.updateTextBox(ICommandKey.V2_IN3_CLOSE_RESIST, inputsClosedResistance.get(9));
                ControlUtils.updateTextBox(ICommandKey.V2_IN4_CLOSE_RESIST, inputsClosedResistance.get(10));
                ControlUtils.updateTextBox(ICommandKey.V2_IN5_CLOSE_RESIST, inputsClosedResistance.get(11));
                ControlUtils.updateTextBox(ICommandKey.V2_IN6_CLOSE_RESIST, inputsClosedResistance.get(12));
                ControlUtils.updateTextBox(ICommandKey.V2_IN1_OPEN_RESIST, inputsOpenedResistance.get(7));
                ControlUtils.updateTextBox(ICommandKey.V2_IN2_OPEN_RESIST, inputsOpenedResistance.get(8));
                ControlUtils.updateTextBox(ICommandKey.V2_IN3_OPEN_RESIST, inputsOpenedResistance.get(9));
                ControlUtils.updateTextBox(ICommandKey.V2_IN4_OPEN_RESIST, inputsOpenedResistance.get(10));
                ControlUtils.updateTextBox(ICommandKey.V2_IN5_OPEN_RESIST, inputsOpenedResistance.get(11));
                ControlUtils.updateTextBox(ICommandKey.V2_IN6_OPEN_RESIST, inputsOpenedResistance.get(12));
                ControlUtils.updateTextBox(ICommandKey.V2_IN1_10MIN_MAXIMPULSES, inputsAlarmImpulses.get(7));
                ControlUtils.updateTextBox(ICommandKey.V2_IN2_10MIN_MAXIMPULSES, inputsAlarmImpulses.get(8));
                ControlUtils.updateTextBox(ICommandKey.V2_IN3_10MIN_MAXIMPULSES, inputsAlarmImpulses.get(9));
                ControlUtils.updateTextBox(ICommandKey.V2_IN4_10MIN_MAXIMPULSES, inputsAlarmImpulses.get(10));
                ControlUtils.updateTextBox(ICommandKey.V2_IN5_10MIN_MAXIMPULSES, inputsAlarmImpulses.get(11));
                ControlUtils.updateTextBox(ICommandKey.V2_IN6_10MIN_MAXIMPULSES, inputsAlarmImpulses.get(12));
                // Read-only state boxes show the state name for each channel's numeric state code.
                updateReadOnlyStatusTextBox(ICommandKey.V2_IN1_STATE, inputsState.get(7));
                updateReadOnlyStatusTextBox(ICommandKey.V2_IN2_STATE, inputsState.get(8));
                updateReadOnlyStatusTextBox(ICommandKey.V2_IN3_STATE, inputsState.get(9));
                updateReadOnlyStatusTextBox(ICommandKey.V2_IN4_STATE, inputsState.get(10));
                updateReadOnlyStatusTextBox(ICommandKey.V2_IN5_STATE, inputsState.get(11));
                updateReadOnlyStatusTextBox(ICommandKey.V2_IN6_STATE, inputsState.get(12));
                // Type combos are reselected and recoloured from the type parameter; see
                // updateComboViewer.
                updateComboViewer(ICommandKey.V2_IN1_TYPE, inputsType.get(7));
                updateComboViewer(ICommandKey.V2_IN2_TYPE, inputsType.get(8));
                updateComboViewer(ICommandKey.V2_IN3_TYPE, inputsType.get(9));
                updateComboViewer(ICommandKey.V2_IN4_TYPE, inputsType.get(10));
                updateComboViewer(ICommandKey.V2_IN5_TYPE, inputsType.get(11));
                updateComboViewer(ICommandKey.V2_IN6_TYPE, inputsType.get(12));
                // Active-level combos are updated from each channel's MOTO_ACTIVE parameter
                // through ControlUtils.updateCombo.
                ControlUtils.updateCombo(ICommandKey.V2_IN1_MOTO_ACTIVE, inputsActiveLevel.get(7));
                ControlUtils.updateCombo(ICommandKey.V2_IN2_MOTO_ACTIVE, inputsActiveLevel.get(8));
                ControlUtils.updateCombo(ICommandKey.V2_IN3_MOTO_ACTIVE, inputsActiveLevel.get(9));
                ControlUtils.updateCombo(ICommandKey.V2_IN4_MOTO_ACTIVE, inputsActiveLevel.get(10));
                ControlUtils.updateCombo(ICommandKey.V2_IN5_MOTO_ACTIVE, inputsActiveLevel.get(11));
                ControlUtils.updateCombo(ICommandKey.V2_IN6_MOTO_ACTIVE, inputsActiveLevel.get(12));
            }
        });
    }




}
