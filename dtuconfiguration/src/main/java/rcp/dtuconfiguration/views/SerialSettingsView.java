/*
 * Shows the serial-port, channel and server settings of the shared device model in an Eclipse
 * view, and keeps the widgets and the model's Parameter objects in step in both directions.
 * createPartControl builds three collapsible form sections, and each widget's listener writes its
 * widget back into the Parameter found under an ICommandKey, then calls
 * ModelManager.notifyListeners with "model". The view is itself registered for "model" events, and
 * propertyChange redraws every widget from the parameters on the UI thread: the selection or text,
 * the enabled state, and a background that marks changed or invalid values. The hardware type and
 * the transparent-mode value decide which sections and fields can be used. dispose unregisters the
 * view and frees the toolkit and both colors.
 */
package rcp.dtuconfiguration.views;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.wb.swt.ResourceManager;

import rcp.dtumodel.model.ICommandKey;
import rcp.dtumodel.model.ModelManager;
import rcp.dtumodel.model.Parameter;

/**
 * Implements PropertyChangeListener so that ModelManager can call propertyChange whenever a
 * "model" event is raised, including the ones this view raises after its own edits.
 */
public class SerialSettingsView extends ViewPart implements PropertyChangeListener {
    /**
     * Background for a widget whose parameter reports isValid() false; in propertyChange it is
     * applied last, so it overrides the changed color. The view owns it and frees it in dispose.
     */
    private Color invalidColor = new Color(Display.getCurrent(), 0xFF, 0xB6, 0xC1);	
    /**
     * Background for a widget whose parameter reports isChanged() true while still valid. The view
     * owns it and frees it in dispose.
     */
    private Color changedColor = new Color(Display.getCurrent(), 0xFF, 0xFF, 0xB6);	
    private Label labelBaudrate;
    private Combo comboBaudrate;
    private Label labelParityAndLength;
    private Combo comboParityAndLength;
    private Label labelStop;
    private Combo comboStop;
    private Label labelStateCanal;
    private Combo comboStateCanal;
    private Label labelTimeout;
    private Text textTimeout;
    private Label labelUnitTimeout;
    private Label labelSizePack;
    private Text textSizePack;
    private Label labelUnitSizePack;
    private Label labelInfoSizePack;
    private Label labelTimeBegin;
    private Text textTimeBegin;
    private Label labelUnitTimeBegin;
    private Label labelInfoTimeBegin;
    private Label labelTimeSilent;
    private Text textTimeSilent;
    private Label labelUnitTimeSilent;
    private Label labelSenseEvent;
    private Button btnSenseEvent;
    private Label labelAddrServer;
    private Text textAddrServer;
    private Label labelPortServer;
    private Text textPortServer;
    private Label labelAuth;
    private Combo comboAuth;
    private Label labelIdUser;
    private Text textIdUser;
    private Section sectionCanal;
    private Section sectionServer;
    private Label labelUnitKeyId;
    /**
     * Creates every form, section, label and text of the view and adapts the plain SWT widgets to
     * the form look; dispose releases it.
     */
    private final FormToolkit formToolkit = new FormToolkit(Display.getDefault());
    private Label labelUnitAddrServer;
    private Label labelUnitPortServer;

    @Override
    public void createPartControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NONE);
        // A FillLayout lets the single scrolled form take up the whole view area.
        container.setLayout(new FillLayout(SWT.HORIZONTAL));
        
        ScrolledForm scrolledForm = formToolkit.createScrolledForm(container);
        formToolkit.paintBordersFor(scrolledForm);
        scrolledForm.setText(Messages.SerialSettingsView_0);
        Composite body = scrolledForm.getBody();
        formToolkit.decorateFormHeading(scrolledForm.getForm());
        formToolkit.paintBordersFor(body);
        // A one-column grid stacks the serial, channel and server sections from top to bottom.
        scrolledForm.getBody().setLayout(new GridLayout(1, false));
        
        // TWISTIE lets the user fold the section; propertyChange also folds and unfolds the
        // channel and server sections in code.
        Section sectionSerial = formToolkit.createSection(scrolledForm.getBody(), Section.TWISTIE | Section.TITLE_BAR);
        sectionSerial.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        formToolkit.paintBordersFor(sectionSerial);
        sectionSerial.setText(Messages.SerialSettingsView_1);
        sectionSerial.setExpanded(true);
        Composite compositeSerial = new Composite(sectionSerial, SWT.NONE);
        formToolkit.adapt(compositeSerial);
        formToolkit.paintBordersFor(compositeSerial);
        sectionSerial.setClient(compositeSerial);
        // Each row holds four cells: an empty spacer label, the caption, the input widget, and
        // then a unit label, an info icon or another spacer. Cells are filled in creation order,
        // so adding or removing one widget shifts every later widget into the wrong column.
        compositeSerial.setLayout(new GridLayout(4, false));
        
        // Empty label that fills the first column of the row.
        new Label(compositeSerial, SWT.NONE);
        
        labelBaudrate = formToolkit.createLabel(compositeSerial, Messages.SerialSettingsView_2, SWT.NONE);
        labelBaudrate.setToolTipText("");
        
        // READ_ONLY keeps the user from typing, so only the listed baud rates can be chosen.
        comboBaudrate = new Combo(compositeSerial, SWT.READ_ONLY);
        // Stores the chosen item's text itself (for example "9600") as the UART_BAUDRATE value;
        // propertyChange finds the item again with indexOf on that text.
        comboBaudrate.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.UART_BAUDRATE);
                String value = comboBaudrate.getText();
                // The changed flag is set only when the text really differs. Picking the same rate
                // again leaves an unchanged parameter unmarked. An unset value differs from any rate.
                if (param != null && !value.equals(param.getValue())) {
                    param.setValue(value);
                    param.setChanged(true);
                }
                // Notifies even when nothing was stored, so every "model" listener, this view
                // included, redraws from the current parameters.
                ModelManager.INSTANCE.notifyListeners(this, "model");                
            }
        });

        GridData gd_comboBaudrate = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
        // A fixed width hint keeps all the combos the same width, whatever their items are.
        gd_comboBaudrate.widthHint = 236;
        comboBaudrate.setLayoutData(gd_comboBaudrate);
        // The item texts must stay equal to the values stored in the model, because both the
        // listener and propertyChange match by text, not by index.
        comboBaudrate.setItems(new String[] {"600", "1200", "2400", "4800", "9600", "19200", "38400", "57600", "115200"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
        formToolkit.adapt(comboBaudrate);
        formToolkit.paintBordersFor(comboBaudrate);
        new Label(compositeSerial, SWT.NONE);
        
        new Label(compositeSerial, SWT.NONE);
        
        labelParityAndLength = formToolkit.createLabel(compositeSerial, Messages.SerialSettingsView_3, SWT.NONE);
        labelParityAndLength.setToolTipText("");
        
        comboParityAndLength = new Combo(compositeSerial, SWT.READ_ONLY);
        // Splits one combo choice into two parameters, UART_PARITY and UART_WORD. Index 0 gives
        // parity "0" and word "0", index 1 gives "1" and "0", index 2 gives "2" and "0", index 3
        // gives "1" and "1", and index 4 gives "2" and "1". No item gives parity "0" together with
        // word "1".
        comboParityAndLength.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                Parameter parityParam = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.UART_PARITY);
                Parameter wordParam = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.UART_WORD);
                if (parityParam != null && wordParam != null && comboParityAndLength != null) {
                    // getSelectionIndex returns -1 when no item is selected; that matches no case,
                    // so neither parameter changes and only the notify runs.
                    int val = comboParityAndLength.getSelectionIndex();
                    switch (val) {
                        case 0:                        
                            parityParam.setValue("0");
                            wordParam.setValue("0");
                            break;
                        case 1:                        
                            parityParam.setValue("1");
                            wordParam.setValue("0");
                            break;
                        case 2:                        
                            parityParam.setValue("2");
                            wordParam.setValue("0");
                            break;
                        case 3:                        
                            parityParam.setValue("1");
                            wordParam.setValue("1");
                            break;
                        case 4:                        
                            parityParam.setValue("2");
                            wordParam.setValue("1");
                            break;
                    }
                }
                ModelManager.INSTANCE.notifyListeners(this, "model");                
            }
        });
        GridData gd_comboParityAndLength = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
        gd_comboParityAndLength.widthHint = 236;
        comboParityAndLength.setLayoutData(gd_comboParityAndLength);
        // The order of these five items must match the switch cases in the listener above and the
        // reverse mapping in propertyChange.
        comboParityAndLength.setItems(new String[] {Messages.SerialSettingsView_4, Messages.SerialSettingsView_5, Messages.SerialSettingsView_6, Messages.SerialSettingsView_7, Messages.SerialSettingsView_8});
        formToolkit.adapt(comboParityAndLength);
        formToolkit.paintBordersFor(comboParityAndLength);
        new Label(compositeSerial, SWT.NONE);
        
        new Label(compositeSerial, SWT.NONE);
        
        labelStop = formToolkit.createLabel(compositeSerial, Messages.SerialSettingsView_9, SWT.NONE);
        labelStop.setToolTipText("");
        
        comboStop = new Combo(compositeSerial, SWT.READ_ONLY);
        // The stop-bits combo is handed to ControlUtils.updateParameter together with its
        // parameter; propertyChange reads the UART_STOP value back as an item index.
        comboStop.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.UART_STOP);
                if (param != null && comboStop != null) {
                    ControlUtils.updateParameter(comboStop, param);
                }
                ModelManager.INSTANCE.notifyListeners(this, "model");
            }
        });
        GridData gd_comboStop = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
        gd_comboStop.widthHint = 236;
        comboStop.setLayoutData(gd_comboStop);
        // Because the value is read back as a position, the order counts: a stored "1" selects
        // "0,5" and a stored "3" selects "1,5".
        comboStop.setItems(new String[] {"1", "0,5", "2", "1,5"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        formToolkit.adapt(comboStop);
        formToolkit.paintBordersFor(comboStop);
        new Label(compositeSerial, SWT.NONE);
        
        // Kept in a field, unlike the serial section, because propertyChange folds and greys this
        // section according to the hardware type.
        sectionCanal = formToolkit.createSection(scrolledForm.getBody(), Section.TWISTIE | Section.TITLE_BAR);
        sectionCanal.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        formToolkit.paintBordersFor(sectionCanal);
        sectionCanal.setText(Messages.SerialSettingsView_10);
        sectionCanal.setExpanded(true);
        Composite compositeCanal = new Composite(sectionCanal, SWT.NONE);
        formToolkit.adapt(compositeCanal);
        formToolkit.paintBordersFor(compositeCanal);
        sectionCanal.setClient(compositeCanal);
        compositeCanal.setLayout(new GridLayout(4, false));
        
        new Label(compositeCanal, SWT.NONE);
        
        labelStateCanal = formToolkit.createLabel(compositeCanal, Messages.SerialSettingsView_11, SWT.NONE);
        labelStateCanal.setToolTipText("");
        
        comboStateCanal = new Combo(compositeCanal, SWT.READ_ONLY);
        // On hardware other than RTU602 or RTU800, any mode except index 0 is refused: an
        // information dialog opens, the combo goes back to index 0 and the method returns before
        // TRANSPARENT_MODE is touched. The notify still runs, so the view redraws from the
        // unchanged model.
        comboStateCanal.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                if (ModelManager.INSTANCE.getHardwareType() != ModelManager.HardwareType.RTU602 && ModelManager.INSTANCE.getHardwareType() != ModelManager.HardwareType.RTU800) {
                    if (comboStateCanal.getSelectionIndex() != 0) {
                        MessageDialog.openInformation(parent.getShell(), Messages.AlarmSettingsView_91, Messages.AlarmSettingsView_92);
                        comboStateCanal.select(0);
                        ModelManager.INSTANCE.notifyListeners(this, "model");                
                        return;
                    }                    
                }
                // Reached on RTU602 or RTU800 hardware, or when index 0 is chosen on other
                // hardware.
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TRANSPARENT_MODE);
                ControlUtils.updateParameter(comboStateCanal, param);
                ModelManager.INSTANCE.notifyListeners(this, "model");                
            }
        });
        GridData gd_comboStateCanal = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
        gd_comboStateCanal.widthHint = 236;
        comboStateCanal.setLayoutData(gd_comboStateCanal);
        // The position of these three items is the mode number that propertyChange parses: 0, 1 or
        // 2.
        comboStateCanal.setItems(new String[] {Messages.SerialSettingsView_28, Messages.SerialSettingsView_29, Messages.SerialSettingsView_30});
        formToolkit.adapt(comboStateCanal);
        formToolkit.paintBordersFor(comboStateCanal);
        new Label(compositeCanal, SWT.NONE);
        
        new Label(compositeCanal, SWT.NONE);
        
        labelTimeout = formToolkit.createLabel(compositeCanal, Messages.SerialSettingsView_12, SWT.NONE);
        labelTimeout.setToolTipText("");
        
        textTimeout = formToolkit.createText(compositeCanal, "New Text", SWT.NONE);
        // Text fields write back only when they lose focus, not on each keystroke, so the model
        // sees one update per edit.
        textTimeout.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.UART_PACK_TIMEOUT);
                ControlUtils.updateParameter(textTimeout, param);
                ModelManager.INSTANCE.notifyListeners(this, "model");                
            }
        });
        // Clears the designer's placeholder text so the field stays empty until propertyChange
        // fills it from the model.
        textTimeout.setText("");
        GridData gd_textTimeout = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_textTimeout.widthHint = 250;
        textTimeout.setLayoutData(gd_textTimeout);
        
        // Unit caption in the fourth column; propertyChange greys it only through the
        // transparent-mode rules.
        labelUnitTimeout = new Label(compositeCanal, SWT.NONE);
        formToolkit.adapt(labelUnitTimeout, true, true);
        labelUnitTimeout.setText(Messages.SerialSettingsView_13);
        new Label(compositeCanal, SWT.NONE);
        
        labelSizePack = formToolkit.createLabel(compositeCanal, Messages.SerialSettingsView_14, SWT.NONE);
        labelSizePack.setToolTipText("");
        
        textSizePack = formToolkit.createText(compositeCanal, "New Text", SWT.NONE);
        textSizePack.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.UART_PACK_SIZE);
                ControlUtils.updateParameter(textSizePack, param);
                ModelManager.INSTANCE.notifyListeners(this, "model");                
            }
        });
        textSizePack.setText("");
        GridData gd_textSizePack = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_textSizePack.widthHint = 250;
        textSizePack.setLayoutData(gd_textSizePack);
        
        labelUnitSizePack = new Label(compositeCanal, SWT.NONE);
        formToolkit.adapt(labelUnitSizePack, true, true);
        labelUnitSizePack.setText(Messages.SerialSettingsView_15);
        
        // This info icon fills the first cell of the next row, the place where a spacer would
        // otherwise go, so it appears in front of the time-begin caption.
        labelInfoSizePack = formToolkit.createLabel(compositeCanal, Messages.SerialSettingsView_35, SWT.NONE);
        labelInfoSizePack.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseUp(MouseEvent e) {
                // Clicking the icon shows the explanation text in a tooltip attached to the view's
                // shell.
                ControlUtils.showTooltip(parent.getShell(), Messages.SerialSettingsView_36);
            }
        });
        // The icon is loaded from this plug-in's icons folder through ResourceManager.
        labelInfoSizePack.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));
        
        labelTimeBegin = formToolkit.createLabel(compositeCanal, Messages.SerialSettingsView_18, SWT.NONE);
        labelTimeBegin.setToolTipText("");
        
        textTimeBegin = formToolkit.createText(compositeCanal, "New Text", SWT.NONE);
        textTimeBegin.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TDC_TIME_BEGIN);
                ControlUtils.updateParameter(textTimeBegin, param);
                ModelManager.INSTANCE.notifyListeners(this, "model");                
            }
        });
        textTimeBegin.setText("");
        GridData gd_textTimeBegin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_textTimeBegin.widthHint = 250;
        textTimeBegin.setLayoutData(gd_textTimeBegin);
        
        labelUnitTimeBegin = new Label(compositeCanal, SWT.NONE);
        formToolkit.adapt(labelUnitTimeBegin, true, true);
        labelUnitTimeBegin.setText(Messages.SerialSettingsView_24);
        
        labelInfoTimeBegin = formToolkit.createLabel(compositeCanal, Messages.SerialSettingsView_37, SWT.NONE);
        labelInfoTimeBegin.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseUp(MouseEvent e) {
                ControlUtils.showTooltip(parent.getShell(), Messages.SerialSettingsView_38);
            }
        });
        labelInfoTimeBegin.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));
        
        labelTimeSilent = formToolkit.createLabel(compositeCanal, Messages.SerialSettingsView_25, SWT.NONE);
        labelTimeSilent.setToolTipText("");
        
        textTimeSilent = formToolkit.createText(compositeCanal, "New Text", SWT.NONE);
        textTimeSilent.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TDC_TIME_SILENT);
                ControlUtils.updateParameter(textTimeSilent, param);
                ModelManager.INSTANCE.notifyListeners(this, "model");                
            }
        });
        textTimeSilent.setText("");
        GridData gd_textTimeSilent = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_textTimeSilent.widthHint = 250;
        textTimeSilent.setLayoutData(gd_textTimeSilent);
        
        labelUnitTimeSilent = new Label(compositeCanal, SWT.NONE);
        formToolkit.adapt(labelUnitTimeSilent, true, true);
        labelUnitTimeSilent.setText(Messages.SerialSettingsView_26);
        new Label(compositeCanal, SWT.NONE);
        
        labelSenseEvent = formToolkit.createLabel(compositeCanal, Messages.SerialSettingsView_27, SWT.NONE);
        labelSenseEvent.setToolTipText("");
        
        // A check box for TDC_START_BY_SENSOR_EVENT; propertyChange ticks it for any nonzero
        // value.
        btnSenseEvent = new Button(compositeCanal, SWT.CHECK);
        formToolkit.adapt(btnSenseEvent, true, true);
        // The spacer is created before the listener is added; only creation order decides the grid
        // cell, so this still ends the row.
        new Label(compositeCanal, SWT.NONE);
        // Passes the check box to ControlUtils.updateParameter, then notifies "model" listeners
        // like the other handlers.
        btnSenseEvent.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TDC_START_BY_SENSOR_EVENT);
                ControlUtils.updateParameter(btnSenseEvent, param);
                ModelManager.INSTANCE.notifyListeners(this, "model");                
            }
        });
        
        // Kept in a field because propertyChange folds and greys it according to both the hardware
        // type and the transparent-mode value.
        sectionServer = formToolkit.createSection(scrolledForm.getBody(), Section.TWISTIE | Section.TITLE_BAR);
        sectionServer.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        formToolkit.paintBordersFor(sectionServer);
        sectionServer.setText(Messages.SerialSettingsView_19);
        sectionServer.setExpanded(true);
        Composite compositeServer = new Composite(sectionServer, SWT.NONE);
        formToolkit.adapt(compositeServer);
        formToolkit.paintBordersFor(compositeServer);
        sectionServer.setClient(compositeServer);
        compositeServer.setLayout(new GridLayout(4, false));
        
        new Label(compositeServer, SWT.NONE);
        
        labelAddrServer = formToolkit.createLabel(compositeServer, Messages.SerialSettingsView_20, SWT.NONE);
        labelAddrServer.setToolTipText("");
        
        textAddrServer = formToolkit.createText(compositeServer, "New Text", SWT.NONE);
        // Commits the server address when the field loses focus, using the same write-back path as
        // the other text fields.
        textAddrServer.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TDC_SERVER);
                ControlUtils.updateParameter(textAddrServer, param);
                ModelManager.INSTANCE.notifyListeners(this, "model");                
            }
        });
        textAddrServer.setText("");
        GridData gd_textAddrServer = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_textAddrServer.widthHint = 250;
        textAddrServer.setLayoutData(gd_textAddrServer);
        
        labelUnitAddrServer = new Label(compositeServer, SWT.NONE);
        formToolkit.adapt(labelUnitAddrServer, true, true);
        labelUnitAddrServer.setText(Messages.SerialSettingsView_lblNewLabel_text);
        
        new Label(compositeServer, SWT.NONE);
        
        labelPortServer = formToolkit.createLabel(compositeServer, Messages.SerialSettingsView_21, SWT.NONE);
        labelPortServer.setToolTipText("");
        
        textPortServer = formToolkit.createText(compositeServer, "New Text", SWT.NONE);
        textPortServer.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TDC_PORT);
                ControlUtils.updateParameter(textPortServer, param);
                ModelManager.INSTANCE.notifyListeners(this, "model");                
            }
        });
        textPortServer.setText("");
        GridData gd_textPortServer = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_textPortServer.widthHint = 250;
        textPortServer.setLayoutData(gd_textPortServer);
        
        labelUnitPortServer = new Label(compositeServer, SWT.NONE);
        formToolkit.adapt(labelUnitPortServer, true, true);
        labelUnitPortServer.setText(Messages.SerialSettingsView_lblNewLabel_1_text);
        new Label(compositeServer, SWT.NONE);
        
        labelAuth = formToolkit.createLabel(compositeServer, Messages.SerialSettingsView_22, SWT.NONE);
        labelAuth.setToolTipText("");
        
        comboAuth = new Combo(compositeServer, SWT.READ_ONLY);
        // The authorization combo is passed to ControlUtils.updateParameter; propertyChange reads
        // TDC_AUTHORIZE back as an item index.
        comboAuth.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TDC_AUTHORIZE);
                if (param != null && comboAuth != null) {
                    ControlUtils.updateParameter(comboAuth, param);
                }
                ModelManager.INSTANCE.notifyListeners(this, "model");
            }
        });
        GridData gd_comboAuth = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
        gd_comboAuth.widthHint = 236;
        comboAuth.setLayoutData(gd_comboAuth);
        // Four choices whose positions 0 to 3 are the indexes that propertyChange selects for
        // TDC_AUTHORIZE.
        comboAuth.setItems(new String[] {Messages.SerialSettingsView_31, Messages.SerialSettingsView_32, Messages.SerialSettingsView_33, Messages.SerialSettingsView_34});
        formToolkit.adapt(comboAuth);
        formToolkit.paintBordersFor(comboAuth);
        new Label(compositeServer, SWT.NONE);
        
        new Label(compositeServer, SWT.NONE);
        
        labelIdUser = formToolkit.createLabel(compositeServer, Messages.SerialSettingsView_23, SWT.NONE);
        labelIdUser.setToolTipText("");
        
        textIdUser = formToolkit.createText(compositeServer, "New Text", SWT.NONE);
        // Commits the user ID on focus loss, like the other text fields.
        textIdUser.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TDC_USER_ID);
                ControlUtils.updateParameter(textIdUser, param);
                ModelManager.INSTANCE.notifyListeners(this, "model");                
            }
        });
        textIdUser.setText("");
        GridData gd_textIdUser = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_textIdUser.widthHint = 250;
        textIdUser.setLayoutData(gd_textIdUser);
        
        labelUnitKeyId = new Label(compositeServer, SWT.NONE);
        formToolkit.adapt(labelUnitKeyId, true, true);
        labelUnitKeyId.setText(Messages.SerialSettingsView_39);
        // Registering before the notify below lets this view receive the "model" event that the
        // call raises, which gives the first fill of every widget.
        ModelManager.INSTANCE.addPropertyChangeListener("model", this);        
        
        // Fills the freshly built widgets from the model by raising a "model" event.
        ModelManager.INSTANCE.notifyListeners(this, "model");                
    }

    /**
     * Empty, so no widget gets the keyboard focus when the view is activated.
     */
    @Override
    public void setFocus() {
    }

    @Override
    public void dispose() {
        // Unregisters first, so that no later "model" event runs propertyChange against widgets
        // that are being disposed.
        ModelManager.INSTANCE.removePropertyChangeListener("model", this);
        formToolkit.dispose();
        invalidColor.dispose();
        // SWT colors hold platform resources that the garbage collector does not free, so both are
        // disposed here.
        changedColor.dispose();
        super.dispose();
    }

    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
        // Ignores every event whose property name is not "model".
        if (!evt.getPropertyName().equals("model")) return;
        // syncExec runs the redraw on the UI thread and makes the caller wait until it has
        // finished, because SWT widgets may only be touched from that thread and events can come
        // from any thread.
        Display.getDefault().syncExec(new Runnable() {            
            @Override
            public void run() {
                // Hardware other than RTU602 or RTU800 folds and greys both the channel and the
                // server section. The transparent-mode block further down runs later, so when that
                // parameter exists it can turn the server section back on.
                if (ModelManager.INSTANCE.getHardwareType() != ModelManager.HardwareType.RTU602 && ModelManager.INSTANCE.getHardwareType() != ModelManager.HardwareType.RTU800) {
                    sectionCanal.setExpanded(false);
                    sectionCanal.setEnabled(false);
                    sectionServer.setExpanded(false);
                    sectionServer.setEnabled(false);                    
                } else {
                    sectionCanal.setExpanded(true);
                    sectionCanal.setEnabled(true);
                    sectionServer.setExpanded(true);
                    sectionServer.setEnabled(true);                    
                }                            

                // Each parameter block below follows one pattern: it enables the widget and its
                // caption from isEnabled(), shows the value only when isValid() is true, then
                // recolors the background.
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.UART_BAUDRATE);
                if (param != null) {
                    comboBaudrate.setEnabled(param.isEnabled());
                    labelBaudrate.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    // A null or empty value leaves the combo's selection and color as they were.
                    if (value != null && !value.equals("")) {
                        if (param.isValid()) {
                            // indexOf returns -1 for a rate that is not in the list, and SWT's
                            // select ignores an out-of-range index, so such a value leaves the
                            // selection unchanged.
                            comboBaudrate.select(comboBaudrate.indexOf(value));
                        }
                        // The color is reset first and then set by two tests in order, so invalid
                        // wins: a changed and invalid value ends up with invalidColor, a changed
                        // valid one with changedColor, and an unchanged valid one with the default
                        // background.
                        comboBaudrate.setBackground(null);
                        if (param.isChanged()) { 
                            comboBaudrate.setBackground(changedColor);
                        }
                        if (!param.isValid()) {
                            comboBaudrate.setBackground(invalidColor);                
                        }
                    }
                }

                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.UART_STOP);
                if (param != null) {
                    comboStop.setEnabled(param.isEnabled());
                    labelStop.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    if (value != null && !value.equals("")) {
                        if (param.isValid()) {
                            // The stored value is the item index; for example "2" selects the item
                            // "2", the third of four. The text must be a decimal integer for
                            // parseInt.
                            comboStop.select(Integer.parseInt(value));
                        }
                        comboStop.setBackground(null);
                        if (param.isChanged()) { 
                            comboStop.setBackground(changedColor);
                        }
                        if (!param.isValid()) {
                            comboStop.setBackground(invalidColor);                
                        }
                    }
                }

                // Rebuilds the single parity-and-length choice from the two parameters that the
                // combo's listener writes, so both must exist before anything is shown.
                Parameter wordParam = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.UART_WORD);
                Parameter parityParam = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.UART_PARITY);                
                if (wordParam != null && parityParam != null) {
                    // The combo and its caption are enabled only when both parameters are enabled.
                    comboParityAndLength.setEnabled(wordParam.isEnabled() && parityParam.isEnabled());
                    labelParityAndLength.setEnabled(wordParam.isEnabled() && parityParam.isEnabled());
                    String wordValue = wordParam.getValue();
                    String parityValue = parityParam.getValue();
                    // Both values must be non-empty, and both must be valid before either is
                    // parsed.
                    if (wordValue != null && !wordValue.equals("") && parityValue != null && !parityValue.equals("")) {
                        if (wordParam.isValid() && parityParam.isValid()) {
                            int word = Integer.parseInt(wordValue);
                            int parity = Integer.parseInt(parityValue);
                            // Reverses the listener's mapping: word 0 with parity 0, 1 or 2
                            // selects item 0, 1 or 2, and word 1 with parity 1 or 2 selects item 3
                            // or 4. For example parity "2" with word "1" selects item 4. Any other
                            // pair within these two branches leaves the selection unchanged.
                            if (word == 0) {
                                switch (parity) {
                                    case 0:
                                        comboParityAndLength.select(0);
                                        break;
                                    case 1:
                                        comboParityAndLength.select(1);
                                        break;
                                    case 2:
                                        comboParityAndLength.select(2);
                                        break;
                                }

                            } else if (word == 1){  
                                switch (parity) {
                                    case 1:
                                        comboParityAndLength.select(3);
                                        break;
                                    case 2:
                                        comboParityAndLength.select(4);
                                        break;
                                }                                                
                            } else {
                                comboParityAndLength.select(5);                    
                            }
                        }
                        // One color covers both parameters: changed if either one is changed,
                        // invalid if either one is invalid.
                        comboParityAndLength.setBackground(null);
                        if (wordParam.isChanged() || parityParam.isChanged()) { 
                            comboParityAndLength.setBackground(changedColor);
                        }
                        if (!wordParam.isValid() || !parityParam.isValid()) {
                            comboParityAndLength.setBackground(invalidColor);                
                        }
                    }
                }

                // The transparent-mode value decides which fields of the channel section and
                // whether the server section are usable.
                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TRANSPARENT_MODE);
                if (param != null) {
                    comboStateCanal.setEnabled(param.isEnabled());
                    labelStateCanal.setEnabled(param.isEnabled());
                    String value = param.getValue();                
                    // The mode is applied only when the value is present, valid and non-empty;
                    // otherwise the else branch below folds the server section.
                    if (value != null && param.isValid() && !value.equals("")) {
                        comboStateCanal.select(Integer.parseInt(value));
                        // Mode 2 unfolds and enables the server section and enables every channel
                        // field.
                        if (Integer.parseInt(value) == 2) {
                            if (sectionServer != null) {
                                sectionServer.setEnabled(true);
                                sectionServer.setExpanded(true);
                            }
                            labelTimeout.setEnabled(true);
                            textTimeout.setEnabled(true);
                            labelUnitTimeout.setEnabled(true);
                            labelSizePack.setEnabled(true);
                            textSizePack.setEnabled(true);
                            labelTimeBegin.setEnabled(true);
                            textTimeBegin.setEnabled(true);
                            labelTimeSilent.setEnabled(true);
                            textTimeSilent.setEnabled(true);                      
                            labelSenseEvent.setEnabled(true);
                            btnSenseEvent.setEnabled(true);                    
                        } else {
                            if (sectionServer != null) {
                                sectionServer.setEnabled(false);
                                sectionServer.setExpanded(false);
                            }
                            if (Integer.parseInt(value) == 0) {
                                labelTimeout.setEnabled(false);
                                textTimeout.setEnabled(false);
                                labelUnitTimeout.setEnabled(false);
                                labelSizePack.setEnabled(false);
                                textSizePack.setEnabled(false);
                                labelTimeBegin.setEnabled(false);
                                textTimeBegin.setEnabled(false);
                                labelTimeSilent.setEnabled(false);
                                textTimeSilent.setEnabled(false);
                                labelSenseEvent.setEnabled(false);
                                btnSenseEvent.setEnabled(false);                                                            
                            } else {
                                labelTimeout.setEnabled(true);
                                textTimeout.setEnabled(true);
                                labelUnitTimeout.setEnabled(true);
                                labelSizePack.setEnabled(true);
                                textSizePack.setEnabled(true);
                                labelTimeBegin.setEnabled(true);
                                textTimeBegin.setEnabled(true);
                                labelTimeSilent.setEnabled(true);
                                textTimeSilent.setEnabled(true);
                                labelSenseEvent.setEnabled(true);
                                btnSenseEvent.setEnabled(true);                            
                            }
                        }
                        comboStateCanal.setBackground(null);
                        if (param.isChanged()) { 
                            comboStateCanal.setBackground(changedColor);
                        }
                        if (!param.isValid()) {
                            comboStateCanal.setBackground(invalidColor);                
                        }
                    } else {
                        // Reached for a missing, empty or invalid mode value; the server section
                        // is folded and greyed here as well.
                        comboStateCanal.clearSelection();
                        if (sectionServer != null) {
                            sectionServer.setEnabled(false);
                            sectionServer.setExpanded(false);
                        }
                    }
                }

                // This and the later blocks run after the transparent-mode block, so whenever a
                // parameter exists, its own isEnabled() sets the final state of its field and
                // caption, overriding the mode rules above.
                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.UART_PACK_TIMEOUT);
                if (param != null) {
                    textTimeout.setEnabled(param.isEnabled());
                    labelTimeout.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    // Text fields check only for null, so an empty valid value is written and
                    // clears the field.
                    if (value != null) {
                        if (param.isValid()) {
                            // Only a valid value replaces the text; an invalid one leaves the
                            // user's entry in the field next to the invalid color.
                            textTimeout.setText(value);
                        }
                        textTimeout.setBackground(null);
                        if (param.isChanged()) { 
                            textTimeout.setBackground(changedColor);
                        }
                        if (!param.isValid()) {
                            textTimeout.setBackground(invalidColor);                
                        }
                    }
                }

                // Same pattern for the packet size field and its caption.
                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.UART_PACK_SIZE);
                if (param != null) {
                    textSizePack.setEnabled(param.isEnabled());
                    labelSizePack.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    if (value != null) {
                        if (param.isValid()) {
                            textSizePack.setText(value);
                        }
                        textSizePack.setBackground(null);
                        if (param.isChanged()) { 
                            textSizePack.setBackground(changedColor);
                        }
                        if (!param.isValid()) {
                            textSizePack.setBackground(invalidColor);                
                        }
                    }
                }

                // Same pattern for the server address field in the server section.
                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TDC_SERVER);
                if (param != null) {
                    textAddrServer.setEnabled(param.isEnabled());
                    labelAddrServer.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    if (value != null) {
                        if (param.isValid()) {
                            textAddrServer.setText(value);
                        }
                        textAddrServer.setBackground(null);
                        if (param.isChanged()) { 
                            textAddrServer.setBackground(changedColor);
                        }
                        if (!param.isValid()) {
                            textAddrServer.setBackground(invalidColor);                
                        }
                    }
                }

                // Same pattern for the server port field.
                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TDC_PORT);
                if (param != null) {
                    textPortServer.setEnabled(param.isEnabled());
                    labelPortServer.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    if (value != null) {
                        if (param.isValid()) {
                            textPortServer.setText(value);
                        }
                        textPortServer.setBackground(null);
                        if (param.isChanged()) { 
                            textPortServer.setBackground(changedColor);
                        }
                        if (!param.isValid()) {
                            textPortServer.setBackground(invalidColor);                
                        }
                    }
                }

                // TDC_AUTHORIZE is stored as an item index; a valid "3" selects the fourth item.
                // The text must be a decimal integer for parseInt.
                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TDC_AUTHORIZE);
                if (param != null) {
                    comboAuth.setEnabled(param.isEnabled());
                    labelAuth.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    if (value != null && !value.equals("")) {
                        if (param.isValid()) {
                            comboAuth.select(Integer.parseInt(value));
                        }
                        comboAuth.setBackground(null);
                        if (param.isChanged()) { 
                            comboAuth.setBackground(changedColor);
                        }
                        if (!param.isValid()) {
                            comboAuth.setBackground(invalidColor);                
                        }
                    }
                }

                // Same pattern for the user ID field.
                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TDC_USER_ID);
                if (param != null) {
                    textIdUser.setEnabled(param.isEnabled());
                    labelIdUser.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    if (value != null) {
                        if (param.isValid()) {
                            textIdUser.setText(value);
                        }
                        textIdUser.setBackground(null);
                        if (param.isChanged()) { 
                            textIdUser.setBackground(changedColor);
                        }
                        if (!param.isValid()) {
                            textIdUser.setBackground(invalidColor);                
                        }
                    }
                }

                // Same pattern for the time-begin field; like the fields above it, this overrides
                // the enabled state set by the transparent-mode block.
                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TDC_TIME_BEGIN);
                if (param != null) {
                    textTimeBegin.setEnabled(param.isEnabled());
                    labelTimeBegin.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    if (value != null) {
                        if (param.isValid()) {
                            textTimeBegin.setText(value);
                        }
                        textTimeBegin.setBackground(null);
                        if (param.isChanged()) { 
                            textTimeBegin.setBackground(changedColor);
                        }
                        if (!param.isValid()) {
                            textTimeBegin.setBackground(invalidColor);                
                        }
                    }
                }

                // Same pattern for the time-silent field.
                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TDC_TIME_SILENT);
                if (param != null) {
                    textTimeSilent.setEnabled(param.isEnabled());
                    labelTimeSilent.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    if (value != null) {
                        if (param.isValid()) {
                            textTimeSilent.setText(value);
                        }
                        textTimeSilent.setBackground(null);
                        if (param.isChanged()) { 
                            textTimeSilent.setBackground(changedColor);
                        }
                        if (!param.isValid()) {
                            textTimeSilent.setBackground(invalidColor);                
                        }
                    }
                }

                // The check box gets no color: only its enabled state and its tick come from the
                // parameter.
                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TDC_START_BY_SENSOR_EVENT);
                if (param != null) {
                    btnSenseEvent.setEnabled(param.isEnabled());
                    labelSenseEvent.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    if (value != null && !value.equals("")) {
                        // Any nonzero integer ticks the box, for example "1" or "5", and "0"
                        // clears it. A null or empty value also clears it, through the else
                        // branch. isValid() is not checked, so the text must still parse as an
                        // integer.
                        int ival = Integer.parseInt(value);
                        if (ival == 0) {
                            btnSenseEvent.setSelection(false);
                        } else {
                            btnSenseEvent.setSelection(true);
                        }
                    } else {
                        btnSenseEvent.setSelection(false);
                    }
                }
            }
        });
    }
}
