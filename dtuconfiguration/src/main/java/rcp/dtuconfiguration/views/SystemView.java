/*
 * Builds an Eclipse workbench view for editing device settings and keeps it in two-way sync with
 * the shared ModelManager model. createPartControl lays out five form sections: general settings
 * with a grid of band checkboxes, one section for each SIM, the server connection, and MQTT with a
 * TLS certificate upload. Each control's listener fetches one Parameter by ICommandKey, hands the
 * widget to ControlUtils.updateParameter and fires a "model" notification. Text fields do this on
 * focus loss, and checkboxes and combos on selection. Band checkboxes instead go through
 * updateModel, which packs them into the raw bytes of the BAND_MASK parameter. propertyChange,
 * registered for "model" as the last step of building, reads the parameters back on the UI thread
 * and sets values, enabled and expanded states and background colours, and dispose unregisters the
 * view before releasing its toolkit and colours.
 */
package rcp.dtuconfiguration.views;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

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
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.wb.swt.ResourceManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rcp.dtuconfiguration.controller.CertUploadData;
import rcp.dtuconfiguration.controller.Controller;
import rcp.dtumodel.model.ICommandKey;
import rcp.dtumodel.model.ModelManager;
import rcp.dtumodel.model.Parameter;

/**
 * A view part that is also its own model listener. Its widget fields are assigned once in
 * createPartControl and read later by propertyChange and updateModel, so both of those assume the
 * part control has been created. The workbench calls createPartControl before the view is shown.
 * The view is registered for model events only from the end of createPartControl to the start of
 * dispose, and the widget fields are valid for that whole span.
 */
public class SystemView extends ViewPart implements PropertyChangeListener {

    /**
     * Four constants, one for each pairing of SIM1 or SIM2 with NB1 or M1, declared in that order
     * so their ordinal values run from 0 to 3. Being public and static, the enum is reachable as
     * SystemView.TYPE_BAND without an instance of the view.
     */
    public static enum TYPE_BAND{SIM1_NB1, SIM1_M1, SIM2_NB1, SIM2_M1};
    /**
     * Class-wide SLF4J logger named after this class. In this view it records only the outcomes of
     * a certificate upload: no file name given, file not found, and upload complete.
     */
    static final Logger LOG = LoggerFactory.getLogger(SystemView.class.getName());
    /**
     * invalidColor is used for parameters whose isValid() is false. changedColor is used for those
     * whose isChanged() is true. Both are created on Display.getCurrent(), which is the display of
     * the calling thread.
     */
    private Color invalidColor =  new Color(Display.getCurrent(), 255, 182, 193);
    /**
     * Allocated together with the view object, before createPartControl runs, and shared by every
     * combo that propertyChange paints. dispose frees it along with invalidColor, so no combo may
     * be painted with either colour once the view is disposed.
     */
    private Color changedColor =  new Color(Display.getCurrent(), 255, 255, 182);
    /**
     * Creates and adapts most widgets below so they get the form look, and draws borders for the
     * composites passed to paintBordersFor. It is created on the default display when the view
     * object is constructed, and it is disposed in dispose.
     */
    private final FormToolkit formToolkit = new FormToolkit(Display.getDefault());
    private Section section;
    /**
     * sctnSim holds the controls bound to the SIM1_* parameters and SYSTEM_PIN1, and sctnSim1
     * holds those bound to SIM2_* and SYSTEM_PIN2. propertyChange enables, expands and collapses
     * both according to the ACTIVE_SIM value.
     */
    private Section sctnSim;
    private Section sctnSim1;
    private Composite composite;
    private Composite composite_1;
    private Composite composite_1_2;
    private Label lblNewLabel;
    private Label lblNameOper;
    private Label lblNameOper1;
    private Label lblNewLabel_1_2;
    private Label lblNewLabel_1_2_1;
    private Label lblNewLabel_1_2_2;
    private Text txtSim1Pin;
    private Text txtSim2Pin;
    private Label label_1;
    private Label lblPinSim;
    private Label lblPinSim_1;
    private Label label_5;
    private Label label_5_1;
    private Label lblGprs;
    private Label lblGprs1;
    private Text txtLogin;
    private Text txtLogin1;
    private Label label_6;
    private Label label_6_1;
    private Label psswGPRS;
    private Label psswGPRS_1;
    private Text txtpswGPRS;
    private Text txtpswGPRS_1;
    private Label label_7;
    private Label label_7_1;
    private Label label_26;
    private Label APNGPRS;
    private Label APNGPRS_1;
    private Text txtapnGPRS;
    private Text txtapnGPRS_1;
    private Label label_8;
    private Label label_8_1;
    private Label SIMACTIVE;
    private Label GPRS_CLASS;
    private Label AdrServer;
    private Text txtAdrServer;
    private Label label_9;
    private Section sctnNewSection;
    private Composite composite_2;
    private Label lblNewLabel_1;
    private Section sctnBG96;
    private Section sctnBG96_SIM1;
    private Section sctnBG96_SIM2;
    private Composite compositeBG96;
    private Composite compositeBG96_SIM1;
    private Label NameSelectNet;
    private Label PortServer;
    private Text txtPortServer;
    private Label label_10;
    private Label label;
    private Text text;
    private Text text_1;
    private Label label_12;
    /**
     * Read-only combo for ACTIVE_SIM. Its selection index is the stored value, and that value also
     * decides which SIM section is open.
     */
    private Combo combo;
    /**
     * Read-only combo for GPRS_CLASS. The combo below it, combo_poll, serves SENSE_POLL_RATE. Both
     * store the index of the selected item, not the item text.
     */
    private Combo combo_1;
    private Combo combo_poll;
    private Label label_3;
    private Button btnCheckButton;
    private Label label_4;
    private Label label_11;
    private Label label_13;
    private Label label_13_1;
    /**
     * Billing checkboxes of the two SIM sections, bound to SIM1_BILLING_ON and SIM2_BILLING_ON. In
     * propertyChange the ACTIVE_SIM block switches them first, and their own blocks run
     * afterwards.
     */
    private Button btnCheckButton_1;
    private Button btnCheckButton_1_1;
    /**
     * Band checkboxes, each owning one bit of the BAND_MASK raw value. None of them writes the
     * model directly. A click on any of them runs updateModel, which rewrites every band bit from
     * all nineteen boxes at once.
     */
    private Button band_1;
    private Button band_3;
    private Button band_5;
    private Button band_8;
    private Button band_20;
    private Button band_28;
    private Label label_14;
    private Label label_14_1;
    private Label label_15;
    private Label label_15_1;
    private Text text_2;
    private Text text_2_1;
    private Label label_16;
    private Label label_16_1;
    private Label label_2;
    private Label label_17;
    private Label label_17_1;
    private Text text_3;
    private Text text_3_1;
    private Label label_18;
    private Label label_18_1;
    private Label label_19;
    /**
     * Checkbox for IN_AUTO_LEVEL in the general section. It uses the same zero or nonzero rule as
     * the SPORADIC_OFF box.
     */
    private Button btnCheckButton_2;
    private Label lblPin;
    /**
     * Checkbox for SYSTEM_PIN1 in the SIM1 section. btnCheckButton_3 below is its SIM2 counterpart
     * for SYSTEM_PIN2, and both lock themselves once ticked.
     */
    private Button button;
    private Label lblPin_1;
    private Button btnCheckButton_3;
    private Label label_20;
    private Label label_21;
    private Text text_4;
    private Text text_5;
    private Label label_22_1;
    private Label label_22;
    private Label label_23;
    private Label lblNewLabel_2;
    private Composite composite_3;
    private Composite composite_4;
    private Button btnNb;
    private Button btnM;
    private Button btnGsm;
    private Label label_24;
    private Composite composite_5;
    private Button btnB;
    private Button btnB_1;
    private Button btnB_2;
    private Button btnB_3;
    private Button btnB_4;
    private Button btnB_5;
    private Button btnB_6;
    private Button btnB_7;
    private Button btnB_8;
    private Button btnB_9;
    private Button btnB_10;
    private Button btnB_11;
    private Button btnB_12;
    private Label label_25;
    private Composite composite_6;
    private Composite composite_9;
    private Button btnB_38;
    private Button btnB_39;
    private Label label_28;
    private Composite composite_10;
    private Button btnB_40;
    private Button btnB_41;
    private Button btnB_42;
    private Button btnB_43;
    private Button btnB_44;
    private Button btnB_45;
    private Button btnB_46;
    private Button btnB_47;
    private Button btnB_48;
    private Button btnB_49;
    private Button btnB_50;
    private Button btnB_51;
    private Button btnB_52;
    private Button btnB_53;
    private Button btnB_13;
    private Button btnB_14;
    private Button btnB_15;
    private Button btnB_16;
    private Button btnB_17;
    private Button btnB_18;
    private Button btnB_19;
    private Button btnB_20;
    private Button btnB_21;
    private Button btnB_22;
    private Button btnB_23;
    private Button btnB_24;
    private Button btnB_25;
    private Button btnB_26;
    private Button btnB_27;
    private Button btnB_28;
    private Button btnB_29;
    private Button btnB_30;
    private Button btnB_31;
    private Button btnB_32;
    private Button btnB_33;
    private Button btnB_34;
    private Button btnB_35;
    private Button btnB_36;
    private Button btnB_37;
    private Button btnNb_1;
    private Button btnM_1;
    private Button btnGsm_1;
    private Label label_27;
    private Label label_29;
    private Text text_6;
    private Text text_8;
    private Label lblDns;
    private Label label_30;
    private Combo comboDebugLevel;
    /**
     * The remaining band checkboxes. With the six declared above there are nineteen in all,
     * created in ascending numeric order inside composite_3 so that the grid reads band by band.
     */
    private Button band_2;
    private Button band_4;
    private Button band_12;
    private Button band_13;
    private Button band_17;
    private Button band_18;
    private Button band_19;
    private Button band_25;
    private Button band_26;
    private Button band_66;
    private Button band_70;
    private Button band_71;
    private Button band_85;
    private Label labelProtocol;
    /**
     * Read-only combo for SERVER_PROTOCOL. Its stored index opens or closes the MQTT section and
     * switches the internet-protocol combo.
     */
    private Combo comboProtocol;
    private Section sctnMqtt;
    private Composite composite_7;
    private Label lblMqttRootTopic;
    private Label lblI;
    private Text txtMqttRootTopic;
    private Label lblIdTopicType;
    private Combo comboIdTopicType;
    private Label lblCustomIdTopic;
    private Text txtMqttCustomTopic;
    private Label lblBrokerLogin;
    private Label lblBrokerPassword;
    private Label lblUseTls;
    private Text txtBrokerLogin;
    private Text txtBrokerPassword;
    /**
     * Read-only combo for MQTT_SSL_ENABLE. Its stored index enables or disables the certificate
     * file field and both certificate buttons.
     */
    private Combo comboMqttUseTls;
    private Label lblTlsCertificateCrc;
    /**
     * Displays MQTT_SSL_GET_CRC in hexadecimal. The field is read-only, disabled and has no
     * listener, so nothing in it ever reaches the model.
     */
    private Text txtMqttCertCrc;
    private Label lblInfo;
    private Label lblInfo_1;
    private Label lblInfo_2;
    private Label lblInfo_3;
    private Label lblInfo_4;
    private Label lblInfo_5;
    private Label lblTls;
    private Text txtCertFilename;
    /**
     * button_1 opens a file chooser that fills txtCertFilename, and button_2 starts the upload.
     * Besides its own handler, button_2 is switched by the MQTT_SSL_ENABLE block in propertyChange
     * and by CertUploadCallback.
     */
    private Button button_1;
    private Button button_2;
    private Label label_31;
    private Label label_32;
    private Label label_33;
    private Label label_34;
    private Composite composite_8;
    private Label label_35;
    /**
     * Read-only combo for INTERNET_PROTOCOL_TCP_UDP. propertyChange sets its enabled state in
     * three places, in this order: the profile version, its own parameter, and SERVER_PROTOCOL.
     */
    private Combo comboInternetProtocol;
    /**
     * Builds the view from top to bottom: the general, SIM1, SIM2, server and MQTT sections, each
     * a Section whose client is a composite with a GridLayout. Inside a grid, widgets take cells
     * strictly in the order they are created, so the order of statements is the layout. The
     * listeners capture parent to get a shell for dialogs and info popups. The method ends by
     * registering the view for "model" events and firing one, which fills the bound controls from
     * the model.
     */
    @Override
    public void createPartControl(Composite parent) {

        // FillLayout lets the scrolled form take the whole view area.
        Composite container = new Composite(parent, SWT.NONE);
        container.setLayout(new FillLayout(SWT.HORIZONTAL));
        // The form body scrolls when the sections are taller than the view. Its heading shows the
        // title taken from a message key.
        ScrolledForm scrolledForm = formToolkit.createScrolledForm(container);
        formToolkit.paintBordersFor(scrolledForm);
        scrolledForm.setText(Messages.SystemView_0);
        Composite body = scrolledForm.getBody();
        formToolkit.decorateFormHeading(scrolledForm.getForm());
        formToolkit.paintBordersFor(body);
        // A single column, so each section takes its own full-width row.
        scrolledForm.getBody().setLayout(new GridLayout(1, false));

        // A tree-node section with a title bar, so clicking its title collapses it. It is expanded
        // here, and propertyChange never changes its state, unlike the SIM and MQTT sections.
        section = formToolkit.createSection(scrolledForm.getBody(), Section.TREE_NODE | Section.TITLE_BAR );
        section.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        formToolkit.paintBordersFor(section);
        section.setText(Messages.SystemView_1);
        section.setExpanded(true);

        composite = new Composite(section, SWT.NONE);
        composite.setToolTipText(Messages.SystemView_composite_toolTipText);
        formToolkit.adapt(composite);
        formToolkit.paintBordersFor(composite);
        // setClient makes the composite the collapsible body of the section. The client must be a
        // child of the section, which is why the composite was created with section as its parent.
        section.setClient(composite);
        // Four columns per row: info icon, caption, input and hint. The bare Label instances that
        // follow fill unused cells so later rows stay aligned. Removing one shifts every widget
        // after it by one cell.
        composite.setLayout(new GridLayout(4, false));

        // Row one starts with an info icon. An SWT Label shows either text or an image, so once
        // setImage is called below, only the icon is visible.
        label_2 = formToolkit.createLabel(composite, Messages.SimView_lblNewLabel_text, SWT.NONE);
        label_2.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseUp(MouseEvent e) {
                // The info icon shows its text only on a mouse click, through
                // ControlUtils.showTooltip on the view's shell.
                ControlUtils.showTooltip(parent.getShell(), Messages.SystemView_13);
            }
        });
        // Every info icon in the view loads this same image path from the plug-in through
        // ResourceManager.
        label_2.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));

        label = formToolkit.createLabel(composite, Messages.SystemView_label_text, SWT.NONE);
        label.setToolTipText(""); //$NON-NLS-1$

        // The text is created with a placeholder and cleared just below. The real content is
        // filled in by propertyChange for parameter 0.
        text = formToolkit.createText(composite, "New Text", SWT.NONE); //$NON-NLS-1$
        text.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                // Text fields write to the model only when they lose focus, not on each keystroke.
                // A value typed but never left is not stored.
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TIME_PERIOD);
                ControlUtils.updateParameter(text, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        text.setText(""); //$NON-NLS-1$
        // Inputs in the third column get a 250-pixel width hint and do not grab extra space. This
        // keeps the column at one width, so the hints in the fourth column line up from row to
        // row.
        GridData gd_text = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_text.widthHint = 250;
        text.setLayoutData(gd_text);

        label_12 = formToolkit.createLabel(composite, Messages.SystemView_14, SWT.NONE);



        // Empty cell. It keeps the four-column grid aligned.
        new Label(composite, SWT.NONE);



        // Row two: filler, caption, the SPORADIC_OFF checkbox, filler. A row without an info icon
        // starts with an empty first cell.
        label_3 = new Label(composite, SWT.NONE);
        formToolkit.adapt(label_3, true, true);
        label_3.setText(Messages.SystemView_2);

        btnCheckButton = new Button(composite, SWT.CHECK);
        formToolkit.adapt(btnCheckButton, true, true);
        btnCheckButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Checkboxes and combos write to the model on each selection. Each write is
                // followed by a "model" notification, which this view also listens to.
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SPORADIC_OFF);
                ControlUtils.updateParameter(btnCheckButton, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });



        new Label(composite, SWT.NONE);



        new Label(composite, SWT.NONE);

        // Row three: filler, caption, the IN_AUTO_LEVEL checkbox, filler.
        label_19 = new Label(composite, SWT.NONE);
        formToolkit.adapt(label_19, true, true);
        label_19.setText(Messages.SystemView_label_19_text);

        btnCheckButton_2 = new Button(composite, SWT.CHECK);
        btnCheckButton_2.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.IN_AUTO_LEVEL);
                ControlUtils.updateParameter(btnCheckButton_2, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        formToolkit.adapt(btnCheckButton_2, true, true);
        btnCheckButton_2.setText(""); //$NON-NLS-1$



        new Label(composite, SWT.NONE);



        new Label(composite, SWT.NONE);

        // Row four: filler, caption, the ACTIVE_SIM combo, filler.
        SIMACTIVE = new Label(composite, SWT.NONE);
        formToolkit.adapt(SIMACTIVE, true, true);
        SIMACTIVE.setText(Messages.SystemView_15);

        // A READ_ONLY combo accepts only its own items. Until something is selected, its selection
        // index is -1.
        combo = new Combo(composite, SWT.READ_ONLY);
        GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_combo.widthHint = 250;
        combo.setLayoutData(gd_combo);
        combo.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.ACTIVE_SIM);
                ControlUtils.updateParameter(combo, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        // The order of the items fixes the stored values 0, 1 and 2 that propertyChange uses to
        // open or close the SIM sections.
        combo.setItems(new String[] {"SIM1", "SIM2", Messages.SystemView_12});
        formToolkit.adapt(combo);
        formToolkit.paintBordersFor(combo);



        new Label(composite, SWT.NONE);



        new Label(composite, SWT.NONE);

        // Row five: filler, caption, the GPRS_CLASS combo, filler.
        GPRS_CLASS = new Label(composite, SWT.NONE);
        formToolkit.adapt(GPRS_CLASS, true, true);
        GPRS_CLASS.setText(Messages.SystemView_18);

        combo_1 = new Combo(composite, SWT.READ_ONLY);
        GridData gd_combo_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_combo_1.widthHint = 250;
        combo_1.setLayoutData(gd_combo_1);
        combo_1.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.GPRS_CLASS);
                ControlUtils.updateParameter(combo_1, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        // The position of each entry is the value written to GPRS_CLASS and selected again by
        // propertyChange. Reordering these three entries changes what the stored values mean.
        combo_1.setItems(new String[] {Messages.SystemView_19, Messages.SystemView_20, Messages.SystemView_21});
        formToolkit.adapt(combo_1);
        formToolkit.paintBordersFor(combo_1);



        new Label(composite, SWT.NONE);



        new Label(composite, SWT.NONE);

        lblNewLabel_2 = new Label(composite, SWT.NONE);
        // Top-aligned because the band grid beside it is three rows tall. This keeps the caption
        // level with the first row of checkboxes.
        lblNewLabel_2.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
        formToolkit.adapt(lblNewLabel_2, true, true);
        lblNewLabel_2.setText(Messages.SystemView_lblNewLabel_2_text);

        // A nested composite fills the third cell of this row, so the band grid has its own
        // layout, independent of the four outer columns.
        composite_3 = new Composite(composite, SWT.NONE);
        formToolkit.adapt(composite_3);
        formToolkit.paintBordersFor(composite_3);
        // Seven columns. The nineteen band checkboxes plus the two empty labels at the end fill
        // exactly three rows of seven.
        composite_3.setLayout(new GridLayout(7, false));

        // Every band checkbox calls updateModel with the parent captured by createPartControl, and
        // updateModel uses it only to find a shell for its warning box. setText and adapt raise no
        // selection event, so building the grid does not write the mask.
        band_1 = new Button(composite_3, SWT.CHECK);
        band_1.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateModel(parent);
            }
        });
        formToolkit.adapt(band_1, true, true);
        band_1.setText(Messages.SystemView_button_1_text);

        band_2 = new Button(composite_3, SWT.CHECK);
        band_2.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateModel(parent);
            }
        });
        formToolkit.adapt(band_2, true, true);
        band_2.setText(Messages.SystemView_btnCheckButton_4_text);

        band_3 = new Button(composite_3, SWT.CHECK);
        band_3.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateModel(parent);
            }
        });
        formToolkit.adapt(band_3, true, true);
        band_3.setText(Messages.SystemView_button_2_text);

        band_4 = new Button(composite_3, SWT.CHECK);
        band_4.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateModel(parent);
            }
        });
        formToolkit.adapt(band_4, true, true);
        band_4.setText(Messages.SystemView_btnCheckButton_5_text);

        band_5 = new Button(composite_3, SWT.CHECK);
        band_5.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateModel(parent);
            }
        });
        formToolkit.adapt(band_5, true, true);
        band_5.setText(Messages.SystemView_button_3_text);

        band_8 = new Button(composite_3, SWT.CHECK);
        band_8.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateModel(parent);
            }
        });
        formToolkit.adapt(band_8, true, true);
        band_8.setText(Messages.SystemView_button_4_text);

        band_12 = new Button(composite_3, SWT.CHECK);
        band_12.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateModel(parent);
            }
        });
        formToolkit.adapt(band_12, true, true);
        band_12.setText(Messages.SystemView_btnCheckButton_6_text);

        band_13 = new Button(composite_3, SWT.CHECK);
        band_13.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateModel(parent);
            }
        });
        formToolkit.adapt(band_13, true, true);
        band_13.setText(Messages.SystemView_button_7_text);

        band_17 = new Button(composite_3, SWT.CHECK);
        band_17.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateModel(parent);
            }
        });
        formToolkit.adapt(band_17, true, true);
        band_17.setText(Messages.SystemView_button_8_text);

        band_18 = new Button(composite_3, SWT.CHECK);
        band_18.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateModel(parent);
            }
        });
        formToolkit.adapt(band_18, true, true);
        band_18.setText(Messages.SystemView_button_9_text);

        band_19 = new Button(composite_3, SWT.CHECK);
        band_19.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateModel(parent);
            }
        });
        formToolkit.adapt(band_19, true, true);
        band_19.setText(Messages.SystemView_button_10_text);

        band_20 = new Button(composite_3, SWT.CHECK);
        band_20.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateModel(parent);
            }
        });
        formToolkit.adapt(band_20, true, true);
        band_20.setText(Messages.SystemView_button_5_text);

        band_25 = new Button(composite_3, SWT.CHECK);
        band_25.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateModel(parent);
            }
        });
        formToolkit.adapt(band_25, true, true);
        band_25.setText(Messages.SystemView_button_11_text);

        band_26 = new Button(composite_3, SWT.CHECK);
        band_26.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateModel(parent);
            }
        });
        formToolkit.adapt(band_26, true, true);
        band_26.setText(Messages.SystemView_button_12_text);

        band_28 = new Button(composite_3, SWT.CHECK);
        band_28.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateModel(parent);
            }
        });
        formToolkit.adapt(band_28, true, true);
        band_28.setText(Messages.SystemView_button_6_text);

        // band_66 to band_85 live in bytes 8 and 10 of the mask. The at-least-one check in
        // updateModel does not count those bytes, so these four boxes on their own never stop the
        // default set from being applied.
        band_66 = new Button(composite_3, SWT.CHECK);
        band_66.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateModel(parent);
            }
        });
        formToolkit.adapt(band_66, true, true);
        band_66.setText(Messages.SystemView_button_13_text);

        band_70 = new Button(composite_3, SWT.CHECK);
        band_70.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateModel(parent);
            }
        });
        formToolkit.adapt(band_70, true, true);
        band_70.setText(Messages.SystemView_button_14_text);

        band_71 = new Button(composite_3, SWT.CHECK);
        band_71.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateModel(parent);
            }
        });
        formToolkit.adapt(band_71, true, true);
        band_71.setText(Messages.SystemView_button_15_text);

        band_85 = new Button(composite_3, SWT.CHECK);
        band_85.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateModel(parent);
            }
        });
        formToolkit.adapt(band_85, true, true);
        band_85.setText(Messages.SystemView_button_16_text);
        // The two fillers complete the third row: 19 + 2 = 21 = 3 × 7. Adding or removing a band
        // checkbox changes how many fillers are needed.
        new Label(composite_3, SWT.NONE);
        new Label(composite_3, SWT.NONE);

        new Label(composite, SWT.NONE);



        new Label(composite, SWT.NONE);

        label_4 = new Label(composite, SWT.NONE);
        formToolkit.adapt(label_4, true, true);
        label_4.setText(Messages.SystemView_label_4_text);

        // Row seven: filler, caption, the TIME_REG field and its hint.
        text_1 = formToolkit.createText(composite, "New Text", SWT.NONE); //$NON-NLS-1$
        GridData gd_text_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_text_1.widthHint = 250;
        text_1.setLayoutData(gd_text_1);
        text_1.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TIME_REG);
                ControlUtils.updateParameter(text_1, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        text_1.setText(""); //$NON-NLS-1$

        label_11 = new Label(composite, SWT.NONE);
        formToolkit.adapt(label_11, true, true);
        label_11.setText(Messages.SystemView_label_11_text);

        // Row eight starts with an info icon, so it has no filler. The hint label after combo_poll
        // closes the row.
        label_22_1 = formToolkit.createLabel(composite, Messages.SimView_lblNewLabel_text, SWT.NONE);
        label_22_1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseUp(MouseEvent e) {
                ControlUtils.showTooltip(parent.getShell(), Messages.SystemView_16);
            }
        });
        label_22_1.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));

        label_22 = new Label(composite, SWT.NONE);
        formToolkit.adapt(label_22, true, true);
        label_22.setText(Messages.SystemView_label_22_text_1);

        combo_poll = new Combo(composite, SWT.READ_ONLY);
        GridData gd_combo_poll = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_combo_poll.widthHint = 250;
        combo_poll.setLayoutData(gd_combo_poll);
        combo_poll.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Index 2 is the third item, "100", which is accepted only on RTU602 and RTU800.
                // On any other hardware type the user gets an information dialog, the combo is put
                // back to index 0, and parameter 125 is not written. The "model" notification is
                // still sent before returning.
                if(ModelManager.INSTANCE.getHardwareType() != ModelManager.HardwareType.RTU602 &&
                   ModelManager.INSTANCE.getHardwareType() != ModelManager.HardwareType.RTU800 &&
                combo_poll.getSelectionIndex() == 2){
                    // openInformation is modal and returns only after the user closes the dialog,
                    // so the combo is reset after that.
                    MessageDialog.openInformation(parent.getShell(), Messages.AlarmSettingsView_91, Messages.AlarmSettingsView_92);
                    // select sends no selection event. Putting the combo back on index 0 therefore
                    // does not run this listener again and does not write 0 to SENSE_POLL_RATE, so
                    // the parameter keeps its previous value.
                    combo_poll.select(0);
                    // This notification makes propertyChange select the stored SENSE_POLL_RATE
                    // index again, which can replace the index 0 set just above. For example, a
                    // valid stored "1" brings the combo back to "20".
                    ModelManager.INSTANCE.notifyListeners(this, "model");
                    return;
                }
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SENSE_POLL_RATE);
                ControlUtils.updateParameter(combo_poll, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        // Items are addressed by index. Index 2 is the one restricted by hardware type in the
        // listener above.
        combo_poll.setItems(new String[] {"2", "20", "100"});
        formToolkit.adapt(combo_poll);

        label_23 = new Label(composite, SWT.NONE);
        formToolkit.adapt(label_23, true, true);
        label_23.setText(Messages.SystemView_label_23_text_1);



        new Label(composite, SWT.NONE);

        // Row nine, the last of the general section: filler, caption, the debug level combo,
        // filler.
        label_30 = formToolkit.createLabel(composite, Messages.SystemView_label_30_text, SWT.NONE);

        comboDebugLevel = new Combo(composite, SWT.READ_ONLY);
        comboDebugLevel.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.DEBUG_LEVEL);
                ControlUtils.updateParameter(comboDebugLevel, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        // Two entries, so DEBUG_LEVEL receives index 0 or 1. The item order is the value encoding.
        comboDebugLevel.setItems(new String[] {Messages.SystemView_23, Messages.SystemView_26});
        GridData gd_comboDebugLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_comboDebugLevel.widthHint = 250;
        comboDebugLevel.setLayoutData(gd_comboDebugLevel);
        formToolkit.adapt(comboDebugLevel);
        formToolkit.paintBordersFor(comboDebugLevel);

        new Label(composite, SWT.NONE);

        // Unlike the general section, this one is not expanded here. A section starts collapsed,
        // and propertyChange sets this one's enabled and expanded state from ACTIVE_SIM.
        sctnSim = formToolkit.createSection(scrolledForm.getBody(), Section.TREE_NODE | Section.TITLE_BAR);
        sctnSim.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        formToolkit.paintBordersFor(sctnSim);
        sctnSim.setText(Messages.SimView_1);

        composite_1 = new Composite(sctnSim, SWT.NONE);
        formToolkit.adapt(composite_1);
        formToolkit.paintBordersFor(composite_1);
        sctnSim.setClient(composite_1);
        composite_1.setLayout(new GridLayout(4, false));

        lblNewLabel = formToolkit.createLabel(composite_1, Messages.SimView_lblNewLabel_text, SWT.NONE);
        lblNewLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseUp(MouseEvent e) {
                ControlUtils.showTooltip(parent.getShell(), Messages.SimView_lblNewLabel_toolTipText);
            }
        });
        lblNewLabel.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));

        lblPinSim = formToolkit.createLabel(composite_1, Messages.SimView_2, SWT.NONE);
        lblPinSim.setToolTipText(""); //$NON-NLS-1$
        // Both SIM sections give the caption column a 300-pixel hint, so their columns line up
        // when both sections are open.
        GridData gd_lblPinSim = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblPinSim.widthHint = 300;
        lblPinSim.setLayoutData(gd_lblPinSim);

        // Created with a placeholder that is cleared just below. The value for parameter 3 is
        // filled in by propertyChange.
        txtSim1Pin = formToolkit.createText(composite_1, "New Text", SWT.NONE); //$NON-NLS-1$
        txtSim1Pin.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SIM1_PIN);
                ControlUtils.updateParameter(txtSim1Pin, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        txtSim1Pin.setText(""); //$NON-NLS-1$
        GridData gd_txtSim1Pin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_txtSim1Pin.widthHint = 250;
        txtSim1Pin.setLayoutData(gd_txtSim1Pin);

        label_5 = formToolkit.createLabel(composite_1, Messages.SimView_label_5_text, SWT.NONE);
        // label_5 grabs the spare horizontal space. Widening the view stretches the hint column
        // and leaves the inputs at their fixed width.
        label_5.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        new Label(composite_1, SWT.NONE);



        lblPin = formToolkit.createLabel(composite_1, Messages.SystemView_lblPin_text, SWT.NONE);

        // Row two of the SIM1 section: filler, caption, the SYSTEM_PIN1 checkbox, filler.
        button = new Button(composite_1, SWT.CHECK);
        button.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SYSTEM_PIN1);
                // Once ticked, this box is disabled before its value reaches the model, so it
                // cannot be unticked from this view. propertyChange enables it again only while
                // parameter 103 reads 0.
                if(button.getSelection()){button.setEnabled(false);}
                ControlUtils.updateParameter(button, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        button.setText(""); //$NON-NLS-1$
        formToolkit.adapt(button, true, true);
        new Label(composite_1, SWT.NONE);

        lblNameOper = formToolkit.createLabel(composite_1, Messages.SimView_lblNewLabel_text, SWT.NONE);
        lblNameOper.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseUp(MouseEvent e) {
                ControlUtils.showTooltip(parent.getShell(), Messages.SystemView_27);
            }
        });
        lblNameOper.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));

        label_20 = new Label(composite_1, SWT.NONE);
        formToolkit.adapt(label_20, true, true);
        label_20.setText(Messages.SystemView_label_20_text);

        // Operator field for SIM1, written to OPERATOR_SIM1 on focus loss. propertyChange
        // refreshes it together with its caption label_20.
        text_4 = formToolkit.createText(composite_1, "New Text", SWT.NONE); //$NON-NLS-1$
        text_4.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.OPERATOR_SIM1);
                ControlUtils.updateParameter(text_4, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        text_4.setText(""); //$NON-NLS-1$
        GridData gd_text_4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_text_4.widthHint = 250;
        text_4.setLayoutData(gd_text_4);

        new Label(composite_1, SWT.NONE);
        new Label(composite_1, SWT.NONE);

        lblGprs = new Label(composite_1, SWT.NONE);
        formToolkit.adapt(lblGprs, true, true);
        lblGprs.setText(Messages.SystemView_lblGprs_text);

        txtLogin = formToolkit.createText(composite_1, "New Text", SWT.NONE); //$NON-NLS-1$
        txtLogin.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.LOGIN_SIM1);
                ControlUtils.updateParameter(txtLogin, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        txtLogin.setText(""); //$NON-NLS-1$
        GridData gd_txtLogin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_txtLogin.widthHint = 250;
        txtLogin.setLayoutData(gd_txtLogin);

        label_6 = formToolkit.createLabel(composite_1, Messages.SystemView_label_7, SWT.NONE);
        label_6.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        new Label(composite_1, SWT.NONE);

        psswGPRS = new Label(composite_1, SWT.NONE);
        formToolkit.adapt(psswGPRS, true, true);
        psswGPRS.setText(Messages.SystemView_6);

        txtpswGPRS = formToolkit.createText(composite_1, "New Text", SWT.NONE); //$NON-NLS-1$
        txtpswGPRS.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.PASSW_SIM1);
                ControlUtils.updateParameter(txtpswGPRS, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        txtpswGPRS.setText(""); //$NON-NLS-1$
        GridData gd_txtpswGPRS = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_txtpswGPRS.widthHint = 250;
        txtpswGPRS.setLayoutData(gd_txtpswGPRS);

        label_7 = formToolkit.createLabel(composite_1, Messages.SystemView_label_7, SWT.NONE);
        label_7.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        new Label(composite_1, SWT.NONE);

        APNGPRS = new Label(composite_1, SWT.NONE);
        formToolkit.adapt(APNGPRS, true, true);
        APNGPRS.setText(Messages.SystemView_7);

        txtapnGPRS = formToolkit.createText(composite_1, "New Text", SWT.NONE); //$NON-NLS-1$
        txtapnGPRS.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.APN_SIM1);
                ControlUtils.updateParameter(txtapnGPRS, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        txtapnGPRS.setText(""); //$NON-NLS-1$
        GridData gd_txtapnGPRS = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_txtapnGPRS.widthHint = 250;
        txtapnGPRS.setLayoutData(gd_txtapnGPRS);

        label_8 = formToolkit.createLabel(composite_1, Messages.SystemView_label_7, SWT.NONE);
        label_8.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        new Label(composite_1, SWT.NONE);

        // A horizontal line between the connection fields above and the billing rows below.
        label_14 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
        // The separator spans three columns and the empty label after it takes the fourth, so the
        // next row starts in the first column.
        GridData gd_label_14 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
        gd_label_14.widthHint = 680;
        label_14.setLayoutData(gd_label_14);
        label_14.setText(Messages.SystemView_label_14_text);
        formToolkit.adapt(label_14, true, true);
        new Label(composite_1, SWT.NONE);

        label_13 = new Label(composite_1, SWT.NONE);
        formToolkit.adapt(label_13, true, true);
        label_13.setText(Messages.SystemView_label_13_text_1);

        btnCheckButton_1 = new Button(composite_1, SWT.CHECK);
        btnCheckButton_1.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SIM1_BILLING_ON);
                ControlUtils.updateParameter(btnCheckButton_1, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        formToolkit.adapt(btnCheckButton_1, true, true);
        new Label(composite_1, SWT.NONE);
        new Label(composite_1, SWT.NONE);

        label_15 = new Label(composite_1, SWT.NONE);
        formToolkit.adapt(label_15, true, true);
        label_15.setText(Messages.SystemView_label_15_text);

        // Billing period for SIM1, written to SIM1_BILLING_PERIOD on focus loss. The ACTIVE_SIM
        // block in propertyChange also switches its enabled state.
        text_2 = formToolkit.createText(composite_1, "New Text", SWT.NONE); //$NON-NLS-1$
        text_2.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SIM1_BILLING_PERIOD);
                ControlUtils.updateParameter(text_2, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        text_2.setText(""); //$NON-NLS-1$
        GridData gd_text_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_text_2.widthHint = 250;
        text_2.setLayoutData(gd_text_2);

        label_16 = new Label(composite_1, SWT.NONE);
        formToolkit.adapt(label_16, true, true);
        label_16.setText(Messages.SystemView_label_16_text);

        lblNewLabel_1_2_1 = formToolkit.createLabel(composite_1, Messages.SimView_lblNewLabel_text, SWT.NONE);
        lblNewLabel_1_2_1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseUp(MouseEvent e) {
                ControlUtils.showTooltip(parent.getShell(), Messages.SystemView_24);
            }
        });
        lblNewLabel_1_2_1.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));

        label_17 = new Label(composite_1, SWT.NONE);
        formToolkit.adapt(label_17, true, true);
        label_17.setText(Messages.SystemView_label_17_text_1);

        // Billing repeat field for SIM1, written to SIM1_BILLING_REPEAT on focus loss. Like the
        // period field, it is also switched by the ACTIVE_SIM block.
        text_3 = formToolkit.createText(composite_1, "New Text", SWT.NONE); //$NON-NLS-1$
        text_3.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SIM1_BILLING_REPEAT);
                ControlUtils.updateParameter(text_3, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        text_3.setText(""); //$NON-NLS-1$
        GridData gd_text_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_text_3.widthHint = 250;
        text_3.setLayoutData(gd_text_3);
        formToolkit.adapt(text_3, true, true);

        label_18 = new Label(composite_1, SWT.NONE);
        formToolkit.adapt(label_18, true, true);
        label_18.setText(Messages.SystemView_label_18_text);

        // Mirrors the SIM1 section row for row, with the same message keys and width hints, but
        // every control is bound to a SIM2_* parameter or to SYSTEM_PIN2. This section also starts
        // collapsed.
        sctnSim1 = formToolkit.createSection(scrolledForm.getBody(), Section.TREE_NODE | Section.TITLE_BAR);
        sctnSim1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        formToolkit.paintBordersFor(sctnSim1);
        sctnSim1.setText(Messages.SystemView_3);

        composite_1_2 = new Composite(sctnSim1, SWT.NONE);
        formToolkit.adapt(composite_1_2);
        formToolkit.paintBordersFor(composite_1_2);
        sctnSim1.setClient(composite_1_2);
        composite_1_2.setLayout(new GridLayout(4, false));

        // Shows the same help message as the PIN info icon of the SIM1 section.
        lblNewLabel_1_2 = formToolkit.createLabel(composite_1_2, Messages.SimView_lblNewLabel_text, SWT.NONE);
        lblNewLabel_1_2.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseUp(MouseEvent e) {
                ControlUtils.showTooltip(parent.getShell(), Messages.SimView_lblNewLabel_toolTipText);
            }
        });
        lblNewLabel_1_2.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));

        lblPinSim_1 = formToolkit.createLabel(composite_1_2, Messages.SimView_2, SWT.NONE);
        lblPinSim_1.setToolTipText(""); //$NON-NLS-1$
        GridData gd_lblPinSim_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblPinSim_1.widthHint = 300;
        lblPinSim_1.setLayoutData(gd_lblPinSim_1);

        // SIM2 PIN field, written to SIM2_PIN on focus loss. It uses the same 250-pixel hint as
        // the SIM1 PIN field.
        txtSim2Pin = formToolkit.createText(composite_1_2, "New Text", SWT.NONE); //$NON-NLS-1$
        txtSim2Pin.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SIM2_PIN);
                ControlUtils.updateParameter(txtSim2Pin, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        txtSim2Pin.setText(""); //$NON-NLS-1$
        GridData gd_txtSim2Pin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_txtSim2Pin.widthHint = 250;
        txtSim2Pin.setLayoutData(gd_txtSim2Pin);

        label_5_1 = formToolkit.createLabel(composite_1_2, Messages.SimView_label_5_text, SWT.NONE);
        label_5_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        new Label(composite_1_2, SWT.NONE);

        lblPin_1 = formToolkit.createLabel(composite_1_2, Messages.SystemView_lblPin_1_text, SWT.NONE);

        // Checkbox for SYSTEM_PIN2, in the same row position as the SYSTEM_PIN1 box of the SIM1
        // section.
        btnCheckButton_3 = new Button(composite_1_2, SWT.CHECK);
        btnCheckButton_3.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SYSTEM_PIN2);
                // Same one-way rule as the first SIM's box, for parameter 104. Once ticked it
                // stays disabled until the stored value goes back to 0.
                if(btnCheckButton_3.getSelection()){btnCheckButton_3.setEnabled(false);}
                ControlUtils.updateParameter(btnCheckButton_3, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        formToolkit.adapt(btnCheckButton_3, true, true);
        btnCheckButton_3.setText(""); //$NON-NLS-1$
        new Label(composite_1_2, SWT.NONE);

        lblNameOper1 = formToolkit.createLabel(composite_1_2, Messages.SimView_lblNewLabel_text, SWT.NONE);
        lblNameOper1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseUp(MouseEvent e) {
                ControlUtils.showTooltip(parent.getShell(), Messages.SystemView_29);
            }
        });
        lblNameOper1.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));

        label_21 = new Label(composite_1_2, SWT.NONE);
        label_21.setText(Messages.SystemView_4);
        formToolkit.adapt(label_21, true, true);

        // Operator field for SIM2, written to OPERATOR_SIM2 on focus loss and refreshed with its
        // caption label_21.
        text_5 = formToolkit.createText(composite_1_2, "New Text", SWT.NONE); //$NON-NLS-1$
        text_5.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.OPERATOR_SIM2);
                ControlUtils.updateParameter(text_5, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        text_5.setText(""); //$NON-NLS-1$
        GridData gd_text_5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_text_5.widthHint = 250;
        text_5.setLayoutData(gd_text_5);
        new Label(composite_1_2, SWT.NONE);
        new Label(composite_1_2, SWT.NONE);

        lblGprs1 = new Label(composite_1_2, SWT.NONE);
        formToolkit.adapt(lblGprs1, true, true);
        lblGprs1.setText(Messages.SystemView_lblGprs_text);

        txtLogin1 = formToolkit.createText(composite_1_2, "New Text", SWT.NONE); //$NON-NLS-1$
        txtLogin1.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.LOGIN_SIM2);
                ControlUtils.updateParameter(txtLogin1, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        txtLogin1.setText(""); //$NON-NLS-1$
        GridData gd_txtLogin1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_txtLogin1.widthHint = 250;
        txtLogin1.setLayoutData(gd_txtLogin1);

        label_6_1 = formToolkit.createLabel(composite_1_2, Messages.SystemView_label_7, SWT.NONE);
        label_6_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        new Label(composite_1_2, SWT.NONE);

        psswGPRS_1 = new Label(composite_1_2, SWT.NONE);
        formToolkit.adapt(psswGPRS_1, true, true);
        psswGPRS_1.setText(Messages.SystemView_6);

        txtpswGPRS_1 = formToolkit.createText(composite_1_2, "New Text", SWT.NONE); //$NON-NLS-1$
        txtpswGPRS_1.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.PASSW_SIM2);
                ControlUtils.updateParameter(txtpswGPRS_1, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        txtpswGPRS_1.setText(""); //$NON-NLS-1$
        GridData gd_txtpswGPRS_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_txtpswGPRS_1.widthHint = 250;
        txtpswGPRS_1.setLayoutData(gd_txtpswGPRS_1);

        label_7_1 = formToolkit.createLabel(composite_1_2, Messages.SystemView_label_7, SWT.NONE);
        label_7_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        new Label(composite_1_2, SWT.NONE);

        APNGPRS_1 = new Label(composite_1_2, SWT.NONE);
        formToolkit.adapt(APNGPRS_1, true, true);
        APNGPRS_1.setText(Messages.SystemView_7);

        txtapnGPRS_1 = formToolkit.createText(composite_1_2, "New Text", SWT.NONE); //$NON-NLS-1$
        txtapnGPRS_1.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.APN_SIM2);
                ControlUtils.updateParameter(txtapnGPRS_1, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        txtapnGPRS_1.setText(""); //$NON-NLS-1$
        GridData gd_txtapnGPRS_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_txtapnGPRS_1.widthHint = 250;
        txtapnGPRS_1.setLayoutData(gd_txtapnGPRS_1);

        label_8_1 = formToolkit.createLabel(composite_1_2, Messages.SystemView_label_7, SWT.NONE);
        label_8_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        new Label(composite_1_2, SWT.NONE);

        // Separator for the SIM2 section, in the same row position as the one in the SIM1 section.
        label_14_1 = new Label(composite_1_2, SWT.SEPARATOR | SWT.HORIZONTAL);
        GridData gd_label_14_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
        gd_label_14_1.widthHint = 680;
        label_14_1.setLayoutData(gd_label_14_1);
        label_14_1.setText(Messages.SystemView_label_14_text);
        formToolkit.adapt(label_14_1, true, true);
        new Label(composite_1_2, SWT.NONE);

        label_13_1 = new Label(composite_1_2, SWT.NONE);
        formToolkit.adapt(label_13_1, true, true);
        label_13_1.setText(Messages.SystemView_label_13_text_1);

        btnCheckButton_1_1 = new Button(composite_1_2, SWT.CHECK);
        btnCheckButton_1_1.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SIM2_BILLING_ON);
                ControlUtils.updateParameter(btnCheckButton_1_1, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        formToolkit.adapt(btnCheckButton_1_1, true, true);
        new Label(composite_1_2, SWT.NONE);
        new Label(composite_1_2, SWT.NONE);

        label_15_1 = new Label(composite_1_2, SWT.NONE);
        formToolkit.adapt(label_15_1, true, true);
        label_15_1.setText(Messages.SystemView_label_15_text);

        // Billing period for SIM2, written to SIM2_BILLING_PERIOD on focus loss. The ACTIVE_SIM
        // block disables it when the stored value is 1 and enables it when the value is 2.
        text_2_1 = formToolkit.createText(composite_1_2, "New Text", SWT.NONE); //$NON-NLS-1$
        text_2_1.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SIM2_BILLING_PERIOD);
                ControlUtils.updateParameter(text_2_1, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        text_2_1.setText(""); //$NON-NLS-1$
        GridData gd_text_2_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_text_2_1.widthHint = 250;
        text_2_1.setLayoutData(gd_text_2_1);

        label_16_1 = new Label(composite_1_2, SWT.NONE);
        formToolkit.adapt(label_16_1, true, true);
        label_16_1.setText(Messages.SystemView_label_16_text);

        lblNewLabel_1_2_2 = formToolkit.createLabel(composite_1_2, Messages.SimView_lblNewLabel_text, SWT.NONE);
        lblNewLabel_1_2_2.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseUp(MouseEvent e) {
                ControlUtils.showTooltip(parent.getShell(), Messages.SystemView_25);
            }
        });
        lblNewLabel_1_2_2.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));

        label_17_1 = new Label(composite_1_2, SWT.NONE);
        formToolkit.adapt(label_17_1, true, true);
        label_17_1.setText(Messages.SystemView_label_17_text_1);

        text_3_1 = formToolkit.createText(composite_1_2, "New Text", SWT.NONE); //$NON-NLS-1$
        GridData gd_text_3_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_text_3_1.widthHint = 250;
        text_3_1.setLayoutData(gd_text_3_1);
        text_3_1.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SIM2_BILLING_REPEAT);
                ControlUtils.updateParameter(text_3_1, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        text_3_1.setText(""); //$NON-NLS-1$
        gd_text_3.widthHint = 250;

        label_18_1 = new Label(composite_1_2, SWT.NONE);
        formToolkit.adapt(label_18_1, true, true);
        label_18_1.setText(Messages.SystemView_label_18_text);

        sctnNewSection = formToolkit.createSection(scrolledForm.getBody(), Section.TREE_NODE | Section.TITLE_BAR);
        sctnNewSection.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        formToolkit.paintBordersFor(sctnNewSection);
        sctnNewSection.setText(Messages.SystemView_sctnNewSection_text);
        // The section is created collapsed and expanded again once its content and the initial
        // editable state of the server fields are set.
        sctnNewSection.setExpanded(false);

        // Four columns, like the SIM sections. The first row has no info icon, so it opens with
        // the filler created right after the layout.
        composite_2 = new Composite(sctnNewSection, SWT.NONE);
        formToolkit.adapt(composite_2);
        formToolkit.paintBordersFor(composite_2);
        sctnNewSection.setClient(composite_2);
        composite_2.setLayout(new GridLayout(4, false));
        new Label(composite_2, SWT.NONE);

        // Row one: filler, caption, the SERVER_PROTOCOL combo, filler.
        labelProtocol = formToolkit.createLabel(composite_2, Messages.SystemView_label_31_text, SWT.NONE);

        // Read-only combo with two entries for SERVER_PROTOCOL. It has no layout data, so it takes
        // its preferred width, set by its longest item.
        comboProtocol = new Combo(composite_2, SWT.READ_ONLY);
        comboProtocol.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SERVER_PROTOCOL);
                ControlUtils.updateParameter(comboProtocol, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        // Item order fixes the stored value. Index 1 is the value that opens the MQTT section in
        // propertyChange.
        comboProtocol.setItems(new String[] {Messages.SystemView_31, Messages.SystemView_32});
        formToolkit.adapt(comboProtocol);
        formToolkit.paintBordersFor(comboProtocol);



        new Label(composite_2, SWT.NONE);
        new Label(composite_2, SWT.NONE);

        // Row two: filler, caption, the internet-protocol combo, filler.
        label_35 = formToolkit.createLabel(composite_2, Messages.SystemView_label_35_text, SWT.NONE);

        // Two entries whose index is written to INTERNET_PROTOCOL_TCP_UDP. Whether the combo can
        // be used is decided only in propertyChange.
        comboInternetProtocol = new Combo(composite_2, SWT.READ_ONLY);
        comboInternetProtocol.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.INTERNET_PROTOCOL_TCP_UDP);
                ControlUtils.updateParameter(comboInternetProtocol, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        comboInternetProtocol.setItems(new String[] {Messages.SystemView_28, Messages.SystemView_30});
        formToolkit.adapt(comboInternetProtocol);
        formToolkit.paintBordersFor(comboInternetProtocol);



        new Label(composite_2, SWT.NONE);

        // Row three starts with the info icon for the server address.
        lblNewLabel_1 = formToolkit.createLabel(composite_2, Messages.SimView_lblNewLabel_text, SWT.NONE);
        lblNewLabel_1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseUp(MouseEvent e) {
                ControlUtils.showTooltip(parent.getShell(), Messages.SystemView_9);
            }
        });
        lblNewLabel_1.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));

        AdrServer = formToolkit.createLabel(composite_2, Messages.SystemView_8, SWT.NONE);
        AdrServer.setToolTipText(""); //$NON-NLS-1$
        AdrServer.setText(Messages.SystemView_8);

        // The server address and port fields use a 400-pixel width hint, wider than the inputs of
        // the general section.
        txtAdrServer = formToolkit.createText(composite_2, "New Text", SWT.NONE); //$NON-NLS-1$
        txtAdrServer.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.ADR_SERVER);
                ControlUtils.updateParameter(txtAdrServer, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        txtAdrServer.setText(""); //$NON-NLS-1$
        GridData gd_txtAdrServer = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_txtAdrServer.widthHint = 400;
        txtAdrServer.setLayoutData(gd_txtAdrServer);

        label_9 = formToolkit.createLabel(composite_2, Messages.SystemView_label_7, SWT.NONE);
        // Row four: filler, port caption, the PORT_SERVER field and its hint.
        new Label(composite_2, SWT.NONE);

        PortServer = new Label(composite_2, SWT.NONE);
        formToolkit.adapt(PortServer, true, true);
        PortServer.setText(Messages.SystemView_10);

        txtPortServer = formToolkit.createText(composite_2, "New Text", SWT.NONE); //$NON-NLS-1$
        txtPortServer.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.PORT_SERVER);
                ControlUtils.updateParameter(txtPortServer, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        txtPortServer.setText(""); //$NON-NLS-1$
        GridData gd_txtPortServer = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_txtPortServer.widthHint = 400;
        txtPortServer.setLayoutData(gd_txtPortServer);

        label_10 = formToolkit.createLabel(composite_2, Messages.SystemView_11, SWT.NONE);



        // Parameter 102 decides, while the view is built, whether the server address and port can
        // be typed into. A value of 0 keeps both editable and any other integer makes them
        // read-only. A non-numeric or invalid value keeps them editable. If the parameter or its
        // value is null, the fields keep the toolkit default. propertyChange applies the same rule
        // again, but to the enabled state rather than the editable state.
        Parameter blocking = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.REQUEST_BLOCKING);
        if(blocking != null && blocking.getValue() != null) {
            String value = blocking.getValue();
            if(value != null && blocking.isValid()) {
                try {
                    // For example, "1" or "-3" makes both fields read-only and "0" keeps them
                    // editable. "abc" or an empty string throws NumberFormatException and is
                    // caught below.
                    int ival = Integer.parseInt(value);
                    if(ival == 0) {
                        txtPortServer.setEditable(true);
                        txtAdrServer.setEditable(true);
                    }
                    else {
                        txtPortServer.setEditable(false);
                        txtAdrServer.setEditable(false);
                    }
                }
                catch(Exception e) {
                    try {
                        txtPortServer.setEditable(true);
                        txtAdrServer.setEditable(true);
                    }
                    catch(Exception e1) {
                    }
                }
            }
            else {
                txtPortServer.setEditable(true);
                txtAdrServer.setEditable(true);
            }
        }
        formToolkit.adapt(composite_2, true, true);

        sctnNewSection.setExpanded(true);

        sctnMqtt = formToolkit.createSection(scrolledForm.getBody(), Section.TREE_NODE | Section.TITLE_BAR);
        sctnMqtt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        formToolkit.paintBordersFor(sctnMqtt);
        sctnMqtt.setText(Messages.SystemView_sctnMqtt_text);
        // Expanded at creation, so its fields are visible until the first refresh applies the
        // SERVER_PROTOCOL rule.
        sctnMqtt.setExpanded(true);

        composite_7 = new Composite(sctnMqtt, SWT.NONE);
        formToolkit.adapt(composite_7);
        formToolkit.paintBordersFor(composite_7);
        sctnMqtt.setClient(composite_7);
        // Five columns: an empty leading cell, info icon, caption, input and hint. This is one
        // column more than the SIM and server sections.
        composite_7.setLayout(new GridLayout(5, false));

        // Row one of five columns: filler, info icon, caption, the root topic field, hint.
        new Label(composite_7, SWT.NONE);

        lblI = formToolkit.createLabel(composite_7, Messages.SystemView_lblI_text, SWT.NONE);
        lblI.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));

        lblMqttRootTopic = formToolkit.createLabel(composite_7, Messages.SystemView_44, SWT.NONE);

        // The MQTT fields are created empty. Their content comes from parameters 300 to 304 in
        // propertyChange.
        txtMqttRootTopic = formToolkit.createText(composite_7, "", SWT.NONE);
        txtMqttRootTopic.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MQTT_ROOT_TOPIC);
                ControlUtils.updateParameter(txtMqttRootTopic, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        GridData gd_txtMqttRootTopic = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_txtMqttRootTopic.widthHint = 400;
        txtMqttRootTopic.setLayoutData(gd_txtMqttRootTopic);

        label_31 = formToolkit.createLabel(composite_7, Messages.SystemView_label_31_text_1, SWT.NONE);

        new Label(composite_7, SWT.NONE);

        // Row two: filler, info icon, caption, the topic-type combo, filler.
        lblInfo = formToolkit.createLabel(composite_7, Messages.SystemView_lblInfo_text, SWT.NONE);
        lblInfo.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));

        lblIdTopicType = formToolkit.createLabel(composite_7, Messages.SystemView_lblIdTopicType_text, SWT.NONE);

        // Read-only combo for MQTT_NAME_TOPIC_TYPE. It has no layout data, so it takes its
        // preferred size.
        comboIdTopicType = new Combo(composite_7, SWT.READ_ONLY);
        comboIdTopicType.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MQTT_NAME_TOPIC_TYPE);
                ControlUtils.updateParameter(comboIdTopicType, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        // Item order fixes the stored value. Index 1 enables the custom topic field.
        comboIdTopicType.setItems(new String[] {Messages.SystemView_40, Messages.SystemView_41});
        formToolkit.adapt(comboIdTopicType);
        formToolkit.paintBordersFor(comboIdTopicType);

        new Label(composite_7, SWT.NONE);
        new Label(composite_7, SWT.NONE);
        // Row three: filler, info icon, caption, the custom topic field, hint.
        lblInfo_1 = formToolkit.createLabel(composite_7, Messages.SystemView_lblInfo_1_text, SWT.NONE);
        lblInfo_1.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));

        lblCustomIdTopic = formToolkit.createLabel(composite_7, Messages.SystemView_lblCustomIdTopic_text, SWT.NONE);

        // Unlike the other text fields, this one is refreshed with ControlUtils.updateTextBox,
        // which is given no caption. Its enabled state follows the topic-type value in
        // propertyChange.
        txtMqttCustomTopic = formToolkit.createText(composite_7, "", SWT.NONE);
        txtMqttCustomTopic.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MQTT_NAME_TOPIC);
                ControlUtils.updateParameter(txtMqttCustomTopic, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        GridData gd_txtMqttCustomTopic = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_txtMqttCustomTopic.widthHint = 400;
        txtMqttCustomTopic.setLayoutData(gd_txtMqttCustomTopic);

        label_32 = formToolkit.createLabel(composite_7, Messages.SystemView_label_32_text, SWT.NONE);

        new Label(composite_7, SWT.NONE);
        lblInfo_2 = formToolkit.createLabel(composite_7, Messages.SystemView_lblInfo_2_text, SWT.NONE);
        lblInfo_2.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));

        lblBrokerLogin = formToolkit.createLabel(composite_7, Messages.SystemView_lblBrockerLogin_text, SWT.NONE);

        // The broker login and password follow the usual text-field pattern. They are written to
        // MQTT_BROKER_LOGIN and MQTT_BROKER_PASSWORD on focus loss and refilled by propertyChange.
        txtBrokerLogin = formToolkit.createText(composite_7, "", SWT.NONE);
        txtBrokerLogin.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MQTT_BROKER_LOGIN);
                ControlUtils.updateParameter(txtBrokerLogin, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        GridData gd_txtBrokerLogin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_txtBrokerLogin.widthHint = 400;
        txtBrokerLogin.setLayoutData(gd_txtBrokerLogin);

        label_33 = formToolkit.createLabel(composite_7, Messages.SystemView_label_33_text, SWT.NONE);

        new Label(composite_7, SWT.NONE);
        lblInfo_3 = formToolkit.createLabel(composite_7, Messages.SystemView_lblInfo_3_text, SWT.NONE);
        lblInfo_3.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));

        lblBrokerPassword = formToolkit.createLabel(composite_7, Messages.SystemView_lblBrokerPassword_text, SWT.NONE);

        txtBrokerPassword = formToolkit.createText(composite_7, "", SWT.NONE);
        txtBrokerPassword.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MQTT_BROKER_PASSWORD);
                ControlUtils.updateParameter(txtBrokerPassword, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        GridData gd_txtBrokerPassword = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_txtBrokerPassword.widthHint = 400;
        txtBrokerPassword.setLayoutData(gd_txtBrokerPassword);

        label_34 = formToolkit.createLabel(composite_7, Messages.SystemView_label_34_text, SWT.NONE);

        new Label(composite_7, SWT.NONE);
        // Row six: filler, info icon, caption, the TLS combo, filler.
        lblInfo_4 = formToolkit.createLabel(composite_7, Messages.SystemView_lblInfo_4_text, SWT.NONE);
        lblInfo_4.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));

        lblUseTls = formToolkit.createLabel(composite_7, Messages.SystemView_lblUseTls_text, SWT.NONE);

        comboMqttUseTls = new Combo(composite_7, SWT.READ_ONLY);
        comboMqttUseTls.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MQTT_SSL_ENABLE);
                ControlUtils.updateParameter(comboMqttUseTls, param);
                ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
            }
        });
        // Item order fixes the stored value. Index 1 enables the certificate file field and both
        // certificate buttons.
        comboMqttUseTls.setItems(new String[] {Messages.SystemView_45, Messages.SystemView_46});
        formToolkit.adapt(comboMqttUseTls);
        formToolkit.paintBordersFor(comboMqttUseTls);

        new Label(composite_7, SWT.NONE);
        // The certificate row has no info icon, so both the first column and the icon column get
        // fillers.
        new Label(composite_7, SWT.NONE);
        new Label(composite_7, SWT.NONE);

        lblTls = formToolkit.createLabel(composite_7, Messages.SystemView_lblTls_text, SWT.NONE);

        // Holds the local certificate path, typed in or chosen with button_1. No listener writes
        // it to the model. The upload handler reads it directly when the button is pressed.
        txtCertFilename = formToolkit.createText(composite_7, "", SWT.NONE);
        GridData gd_txtCertFilename = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_txtCertFilename.widthHint = 400;
        txtCertFilename.setLayoutData(gd_txtCertFilename);

        // A single grid cell that places the browse and upload buttons side by side.
        composite_8 = new Composite(composite_7, SWT.NONE);
        formToolkit.adapt(composite_8);
        formToolkit.paintBordersFor(composite_8);
        // FillLayout gives each child an equal share of the cell, so the browse and upload buttons
        // are the same width.
        composite_8.setLayout(new FillLayout(SWT.HORIZONTAL));

        // Browse button. It fills txtCertFilename from a file chooser.
        button_1 = formToolkit.createButton(composite_8, Messages.SystemView_button_1_text_1, SWT.NONE);

        button_2 = formToolkit.createButton(composite_8, Messages.SystemView_button_2_text_1, SWT.NONE);
        button_2.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // An empty file name or a file that does not exist is only logged. Nothing is sent
                // and the upload button stays enabled.
                if(txtCertFilename.getText().equals("")) {
                    // Only a log entry is written. The user sees no dialog for an empty file name,
                    // nor for a missing file below.
                    LOG.info(Messages.SystemView_39);
                    return;
                }
                // exists() is true for a directory as well as for a file, so only a path that
                // names nothing stops here.
                File file = new File(txtCertFilename.getText());
                if(file.exists() == false) {
                    LOG.info(Messages.SystemView_42);
                    return;
                }
                // The upload button stays disabled until CertUploadCallback.updateComplete enables
                // it again, so a second upload cannot be started from this button in the meantime.
                button_2.setEnabled(false);
                // The request bundles the path with a new callback bound to this view instance.
                // Calling that callback's updateComplete is what enables the upload button again.
                CertUploadData certUploadData = new CertUploadData();
                certUploadData.setFilename(txtCertFilename.getText());
                certUploadData.setProgressBar(new CertUploadCallback());
                Controller.INSTANCE.certUploadCommand(certUploadData);
            }
        });
        button_1.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // open() returns null when the dialog is cancelled, and the current file name is
                // then kept. The filter extensions and filter names are matched by position, so
                // the two arrays must stay in the same order.
                FileDialog dialog = new FileDialog(parent.getShell(), SWT.OPEN);
                dialog.setFilterExtensions(new String[] { "*.crt", "*.pem" });
                dialog.setFilterNames(new String[]{"*.crt Certificate File", "*.pem Certificate File"});
                String fileSelected = dialog.open();
                if(fileSelected != null) {
                    // The chosen path replaces the field text. Nothing is uploaded until the user
                    // presses the upload button.
                    txtCertFilename.setText(fileSelected);
                }
            }
        });

        // Last row: filler, info icon, caption, the read-only CRC field, filler.
        new Label(composite_7, SWT.NONE);
        lblInfo_5 = formToolkit.createLabel(composite_7, Messages.SystemView_lblInfo_5_text, SWT.NONE);
        lblInfo_5.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));

        lblTlsCertificateCrc = formToolkit.createLabel(composite_7, Messages.SystemView_lblTlsCertificateCrc_text, SWT.NONE);

        // Read-only and disabled. Its text is set only from parameter 308 in propertyChange.
        txtMqttCertCrc = formToolkit.createText(composite_7, "", SWT.READ_ONLY);
        GridData gd_txtMqttCertCrc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_txtMqttCertCrc.widthHint = 400;
        txtMqttCertCrc.setLayoutData(gd_txtMqttCertCrc);
        txtMqttCertCrc.setEnabled(false);
        new Label(composite_7, SWT.NONE);

        // Registration comes after every widget field has been assigned, since propertyChange uses
        // them without null checks. The notification right after asks for the first fill of the
        // controls from the model.
        ModelManager.INSTANCE.addPropertyChangeListener("model", this); //$NON-NLS-1$
        ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
    }

    /**
     * Inner class so it can reach button_2 of the view that started the upload. One instance is
     * passed with each upload request.
     */
    public class CertUploadCallback
    {
        /**
         * Holds no state of its own. It reaches the view's upload button through the implicit
         * reference to the enclosing SystemView instance.
         */
        public CertUploadCallback()
        {
        }

        /**
         * Each call logs a completion message and enables the upload button if the button still
         * exists. Nothing here depends on how the upload went.
         */
        public void updateComplete()
        {
            // syncExec runs the body on the UI thread and blocks the caller until it finishes, so
            // updateComplete may be called from any thread. The dispose check covers a view that
            // was closed before the upload finished, because touching a disposed SWT widget
            // throws.
            Display.getDefault().syncExec(new Runnable(){
                @Override
                public void run(){
                    // button_2 is set once createPartControl has run. The null test also covers a
                    // call made before the view was built.
                    if(button_2 != null && !button_2.isDisposed())
                    {
                        LOG.info(Messages.SystemView_43);
                        button_2.setEnabled(true);
                    }
                }
            });
        }
    }

    /**
     * Left empty, so no control is asked to take focus when the view is activated.
     */
    @Override
    public void setFocus() {
    }

    /**
     * Unregisters first, so a model event fired during teardown no longer reaches propertyChange,
     * whose widgets are about to be disposed. Then the toolkit and both colours are released, and
     * super.dispose runs last.
     */
    @Override
    public void dispose() {
        ModelManager.INSTANCE.removePropertyChangeListener("model", this);
        formToolkit.dispose();
        invalidColor.dispose();
        changedColor.dispose();
        super.dispose();
    }

    /**
     * Copies the band checkboxes into the bitmask of parameter 131 and writes the mask back. Each
     * checkbox owns one fixed bit, and every such bit is either set or cleared on each call, so
     * those bits always end up matching the checkboxes whatever they held before. Bits with no
     * checkbox keep their old value. The array is indexed up to byte 10, so it is expected to hold
     * at least 11 bytes, the same length propertyChange requires before it reads this layout. When
     * parameter 131 is null nothing is changed.
     */
    public void updateModel(Composite parent) {
        // parent serves only as the source of a shell for the warning box. The raw array is
        // changed in place and then passed to setRawValue, so the new bits reach the parameter
        // whether or not getRawValue returned its own buffer.
        Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.BAND_MASK);
        if(param != null) {
            byte value[] = param.getRawValue();
            // This layout must match the read side in propertyChange bit for bit. Byte 0 holds
            // band_1 to band_5 in bits 0 to 4 and band_8 in bit 7. Byte 1 holds band_12 and
            // band_13 in bits 3 and 4. Byte 2 holds band_17 to band_20 in bits 0 to 3. Byte 3
            // holds band_25, band_26 and band_28 in bits 0, 1 and 3. Byte 8 holds band_66, band_70
            // and band_71 in bits 1, 5 and 6. Byte 10 holds band_85 in bit 4. If a bit is moved
            // here but not there, a checkbox will show one bit and write another. For example,
            // with only band_1 and band_3 checked, value[0] becomes 0b00000101 = 5.
            if(band_1.getSelection()) {value[0] |= 1 << 0;}else{value[0] &= ~(1 << 0);}
            // Setting ORs in the bit and clearing ANDs with its complement, so each line touches
            // one bit only. Starting from value[0] = 0x11, with band_1 and band_2 the only byte-0
            // boxes checked, the byte-0 lines leave 0x03.
            if(band_2.getSelection()) {value[0] |= 1 << 1;}else{value[0] &= ~(1 << 1);}
            if(band_3.getSelection()) {value[0] |= 1 << 2;}else{value[0] &= ~(1 << 2);}
            if(band_4.getSelection()) {value[0] |= 1 << 3;}else{value[0] &= ~(1 << 3);}
            if(band_5.getSelection()) {value[0] |= 1 << 4;}else{value[0] &= ~(1 << 4);}
            // Bit 7 is the sign bit of a Java byte. The compound assignment narrows the int result
            // back to a byte without a cast, so setting bit 7 on 0 stores -128. Clearing with ~(1
            // << 7) keeps the other seven bits.
            if(band_8.getSelection()) {value[0] |= 1 << 7;}else{value[0] &= ~(1 << 7);}
            // Byte 1 has boxes only for bits 3 and 4, so its other bits pass through unchanged.
            // For example, value[1] = 0x41 with band_12 checked and band_13 unchecked becomes
            // 0x49.
            if(band_12.getSelection()){value[1] |= 1 << 3;}else{value[1] &= ~(1 << 3);}
            if(band_13.getSelection()){value[1] |= 1 << 4;}else{value[1] &= ~(1 << 4);}
            if(band_17.getSelection()){value[2] |= 1 << 0;}else{value[2] &= ~(1 << 0);}
            if(band_18.getSelection()){value[2] |= 1 << 1;}else{value[2] &= ~(1 << 1);}
            if(band_19.getSelection()){value[2] |= 1 << 2;}else{value[2] &= ~(1 << 2);}
            if(band_20.getSelection()){value[2] |= 1 << 3;}else{value[2] &= ~(1 << 3);}
            if(band_25.getSelection()){value[3] |= 1 << 0;}else{value[3] &= ~(1 << 0);}
            if(band_26.getSelection()){value[3] |= 1 << 1;}else{value[3] &= ~(1 << 1);}
            if(band_28.getSelection()){value[3] |= 1 << 3;}else{value[3] &= ~(1 << 3);}
            // Bytes 4 to 7 and byte 9 are not touched, and in byte 8 only bits 1, 5 and 6 are
            // written. The rest of the mask keeps what the parameter held.
            if(band_66.getSelection()){value[8] |= 1 << 1;}else{value[8] &= ~(1 << 1);}
            if(band_70.getSelection()){value[8] |= 1 << 5;}else{value[8] &= ~(1 << 5);}
            if(band_71.getSelection()){value[8] |= 1 << 6;}else{value[8] &= ~(1 << 6);}
            // 1 << 4 is 0x10, so checking band_85 on a byte 10 that holds zero stores 16 there.
            if(band_85.getSelection()){value[10] |= 1 << 4;}else{value[10] &= ~(1 << 4);}

            // At least one band in the first four bytes must stay selected; otherwise fall back to the default set
            byte exist_bit = 0;
            // Only bytes 0 to 3 count for this check. If band_66 alone is checked, value[8] = 2
            // but bytes 0 to 3 are all 0, so the fallback below still runs. Bits in bytes 0 to 3
            // that no checkbox owns also count as a selection.
            for(int i = 0;i<4;i++){
              if(value[i] != 0){
                  exist_bit = 1;
                  break;
              }
            }
            // The warning box is modal and open() returns only after OK, so the defaults below are
            // applied after the user has seen the message.
            if(exist_bit == 0){
                Shell shell = parent.getShell();
                // The warning box has only an OK button and cannot be declined, so the default
                // bands are applied every time this branch runs.
                MessageBox messageBox = new MessageBox(shell, SWT.ICON_WARNING | SWT.OK);
                messageBox.setText(Messages.SystemView_17);
                messageBox.setMessage(Messages.SystemView_22);
                messageBox.open();
                // SWT's setSelection sends no selection event, so these calls do not re-enter
                // updateModel. The checkboxes and the raw bits therefore have to be set
                // separately, and they must name the same six bands.
                band_1.setSelection(true);
                band_3.setSelection(true);
                band_5.setSelection(true);
                band_8.setSelection(true);
                band_20.setSelection(true);
                band_28.setSelection(true);
                // The ORed value is 0x01 | 0x04 | 0x10 | 0x80 = 0x95 (149, stored as the byte
                // -107), which is band_1, band_3, band_5 and band_8. Bytes 2 and 3 each get 0x08,
                // which is band_20 and band_28. Since this branch runs only when bytes 0 to 3 were
                // all zero, those four bytes end up holding exactly these bits.
                value[0] |= (1 << 0) | (1 << 2) | (1 << 4) | (1 << 7);
                value[2] |= 1 << 3;
                value[3] |= 1 << 3;
            }
            // Reached on every band click while parameter 131 exists, whether or not the fallback
            // ran.
            param.setRawValue(value);
        }
    }

    /**
     * Refreshes the parameter-bound controls in one pass on the UI thread. The blocks run in a
     * fixed order, and where two of them set the same widget, the later one wins, as with the
     * internet-protocol combo and the billing checkboxes. Combos select the parameter value parsed
     * as an item index, checkboxes follow a zero or nonzero rule, and text fields are filled
     * through ControlUtils. Each listener that fires a "model" notification also triggers this
     * method.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Only "model" events are handled. syncExec runs the refresh on the UI thread and blocks
        // the thread that fired the event until the refresh finishes, so the event may come from
        // any thread. Every widget field is used here without a null check, so the view must be
        // fully built before the first event arrives.
        if(!evt.getPropertyName().equals("model")) {return;} //$NON-NLS-1$
        Display.getDefault().syncExec(new Runnable(){
            @Override
            public void run(){
                // A profile version of 5 or more enables the internet-protocol combo and its
                // label. The blocks for parameters 226 and 194 further down set the same two
                // widgets again and run later. For a valid parameter 194 value of 0 or 1, that
                // block has the last word.
                int profile = ModelManager.INSTANCE.getProfileVersion();
                if(profile >= 5){
                    comboInternetProtocol.setEnabled(true);
                    label_35.setEnabled(true);
                } else{
                    comboInternetProtocol.setEnabled(false);
                    label_35.setEnabled(false);
                }

                // Each call fills a field from one parameter and sets the field and its caption
                // according to that parameter's state.
                ControlUtils.updateTextBoxAndDisableNotSupported(ICommandKey.SIM1_PIN, txtSim1Pin, lblPinSim);
                ControlUtils.updateTextBoxAndDisableNotSupported(ICommandKey.OPERATOR_SIM1, text_4, label_20);
                ControlUtils.updateTextBoxAndDisableNotSupported(ICommandKey.OPERATOR_SIM2, text_5, label_21);
                ControlUtils.updateTextBoxAndDisableNotSupported(ICommandKey.SIM2_PIN, txtSim2Pin, lblPinSim_1);

                // For the checkbox parameters, any nonzero integer ticks the box and 0 unticks it.
                // An invalid, null or non-numeric value unticks it. The box and its caption are
                // enabled according to isEnabled().
                Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SPORADIC_OFF);
                if(param != null) {
                    // The enabled state is applied before the value, so a disabled parameter still
                    // shows its stored tick.
                    btnCheckButton.setEnabled(param.isEnabled());
                    label_3.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    if(value != null && param.isValid()) {
                        try {
                            // For example, "2" ticks the box, and " 1" with a leading space fails
                            // to parse and unticks it.
                            int ival = Integer.parseInt(value);
                            if(ival == 0) { btnCheckButton.setSelection(false); }
                            else { btnCheckButton.setSelection(true); }
                        }
                        catch(Exception e) {
                            try {
                                btnCheckButton.setSelection(false);
                            }
                            catch(Exception e1) {
                            }
                        }
                    }
                    else {
                        btnCheckButton.setSelection(false);
                    }
                }

                // Same pattern as the SPORADIC_OFF block, for the IN_AUTO_LEVEL checkbox and its
                // caption.
                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.IN_AUTO_LEVEL);
                if(param != null) {
                    btnCheckButton_2.setEnabled(param.isEnabled());
                    label_19.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    if(value != null && param.isValid()) {
                        try {
                            int ival = Integer.parseInt(value);
                            if(ival == 0) { btnCheckButton_2.setSelection(false); }
                            else { btnCheckButton_2.setSelection(true); }
                        }
                        catch(Exception e) {
                            try {
                                btnCheckButton_2.setSelection(false);
                            }
                            catch(Exception e1) {
                            }
                        }
                    }
                    else {
                        btnCheckButton_2.setSelection(false);
                    }
                }

                // Parameter 35 stores the item index of {"SIM1", "SIM2", third entry}. A value of
                // 0 opens only the first SIM section and disables its fields for parameters 81, 82
                // and 83. A value of 1 opens only the second section and disables the fields for
                // 84, 85 and 86. A value of 2 opens both sections and enables all six fields. Any
                // other value enables both sections but collapses the second.
                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.ACTIVE_SIM);
                if(param != null) {
                    combo.setEnabled(param.isEnabled());
                    SIMACTIVE.setEnabled(param.isEnabled());
                    // Both SIM sections first follow isEnabled() of parameter 35. A valid value
                    // below then sets their enabled and expanded state again.
                    sctnSim.setEnabled(param.isEnabled());
                    sctnSim1.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    // An empty value is skipped. The selection and section switching run only when
                    // isValid() holds, while the background below is set for any value that is not
                    // empty.
                    if(value != null && !value.equals("")) {
                        if(param.isValid()){
                            // select ignores an index outside the item range. A valid value such
                            // as "5" therefore leaves the old selection shown and then takes the
                            // last branch below.
                            combo.select(Integer.parseInt(value));
                            if(Integer.parseInt(value) == 0){
                                if(sctnSim != null){sctnSim.setEnabled(true); sctnSim.setExpanded(true);}
                                if(sctnSim1 != null){sctnSim1.setEnabled(false); sctnSim1.setExpanded(false);}
                                if(btnCheckButton_1 != null){btnCheckButton_1.setEnabled(false);}
                                if(text_2 != null){text_2.setEnabled(false);}
                                if(text_3 != null){text_3.setEnabled(false);}
                            }
                            else if(Integer.parseInt(value) == 1){
                                if(sctnSim != null){sctnSim.setEnabled(false); sctnSim.setExpanded(false);}
                                if(sctnSim1 != null){sctnSim1.setEnabled(true); sctnSim1.setExpanded(true);}
                                if(btnCheckButton_1_1 != null){btnCheckButton_1_1.setEnabled(false);}
                                if(text_2_1 != null){text_2_1.setEnabled(false);}
                                if(text_3_1 != null){text_3_1.setEnabled(false);}
                            }
                            else if(Integer.parseInt(value) == 2){
                                if(sctnSim != null){sctnSim.setEnabled(true); sctnSim.setExpanded(true);}
                                if(sctnSim1 != null){sctnSim1.setEnabled(true); sctnSim1.setExpanded(true);}
                                if(btnCheckButton_1 != null){btnCheckButton_1.setEnabled(true);}
                                if(text_2 != null){text_2.setEnabled(true);}
                                if(text_3 != null){text_3.setEnabled(true);}
                                if(btnCheckButton_1_1 != null){btnCheckButton_1_1.setEnabled(true);}
                                if(text_2_1 != null){text_2_1.setEnabled(true);}
                                if(text_3_1 != null){text_3_1.setEnabled(true);}
                            }
                            else{
                                if(sctnSim != null){sctnSim.setEnabled(true); sctnSim.setExpanded(true);}
                                if(sctnSim1 != null){sctnSim1.setEnabled(true); sctnSim1.setExpanded(false);}
                            }
                        }
                        // The background is cleared first, then painted. invalidColor is set last,
                        // so an invalid parameter shows as invalid even when it is also changed. A
                        // null or empty value skips this and leaves the old colour in place.
                        combo.setBackground(null);
                        if(param.isChanged()) {combo.setBackground(changedColor); }
                        if(!param.isValid()) {  combo.setBackground(invalidColor);}
                    }
                }

                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SYSTEM_PIN1);
                if(param != null) {
                    button.setEnabled(param.isEnabled());
                    lblPin.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    if(value != null && param.isValid()) {
                        try {
                            int ival = Integer.parseInt(value);
                            // A valid value decides the enabled state after isEnabled() has been
                            // applied above. A nonzero value locks the box ticked and disabled
                            // even when the parameter is enabled. A value of 0 unticks it and
                            // enables it. When the value is non-numeric, invalid or null, the box
                            // is unticked and keeps the enabled state from isEnabled().
                            if(ival == 0) { button.setSelection(false); button.setEnabled(true); }
                            else { button.setSelection(true); button.setEnabled(false);}
                        }
                        catch(Exception e) {
                            try {
                                button.setSelection(false);
                            }
                            catch(Exception e1) {
                            }
                        }
                    }
                    else {
                        button.setSelection(false);
                    }
                }

                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SYSTEM_PIN2);
                if(param != null) {
                    btnCheckButton_3.setEnabled(param.isEnabled());
                    lblPin_1.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    if(value != null && param.isValid()) {
                        try {
                            int ival = Integer.parseInt(value);
                            // Same rule as for parameter 103: a nonzero value locks the box ticked
                            // and disabled, and 0 enables it again.
                            if(ival == 0) { btnCheckButton_3.setSelection(false); btnCheckButton_3.setEnabled(true); }
                            else { btnCheckButton_3.setSelection(true); btnCheckButton_3.setEnabled(false); }
                        }
                        catch(Exception e) {
                            try {
                                btnCheckButton_3.setSelection(false);
                            }
                            catch(Exception e1) {
                            }
                        }
                    }
                    else {
                        btnCheckButton_3.setSelection(false);
                    }
                }

                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SIM1_BILLING_ON);
                if(param != null) {
                    // This block runs after the ACTIVE_SIM one, so for the SIM1 billing checkbox
                    // the enabled flag of SIM1_BILLING_ON replaces whatever that block set.
                    btnCheckButton_1.setEnabled(param.isEnabled());
                    label_13.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    if(value != null && param.isValid()) {
                        try {
                            int ival = Integer.parseInt(value);
                            if(ival == 0) { btnCheckButton_1.setSelection(false); }
                            else { btnCheckButton_1.setSelection(true); }
                        }
                        catch(Exception e) {
                            try {
                                btnCheckButton_1.setSelection(false);
                            }
                            catch(Exception e1) {
                            }
                        }
                    }
                    else {
                        btnCheckButton_1.setSelection(false);
                    }
                }

                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SIM2_BILLING_ON);
                if(param != null) {
                    // Likewise, the enabled flag of SIM2_BILLING_ON replaces the ACTIVE_SIM
                    // block's setting for the SIM2 billing checkbox.
                    btnCheckButton_1_1.setEnabled(param.isEnabled());
                    label_13_1.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    if(value != null && param.isValid()) {
                        try {
                            int ival = Integer.parseInt(value);
                            if(ival == 0) { btnCheckButton_1_1.setSelection(false); }
                            else { btnCheckButton_1_1.setSelection(true); }
                        }
                        catch(Exception e) {
                            try {
                                btnCheckButton_1_1.setSelection(false);
                            }
                            catch(Exception e1) {
                            }
                        }
                    }
                    else {
                        btnCheckButton_1_1.setSelection(false);
                    }
                }

                ControlUtils.updateTextBoxAndDisableNotSupported(ICommandKey.APN_SIM1, txtapnGPRS, APNGPRS);
                ControlUtils.updateTextBoxAndDisableNotSupported(ICommandKey.APN_SIM2, txtapnGPRS_1, APNGPRS_1);
                ControlUtils.updateTextBoxAndDisableNotSupported(ICommandKey.LOGIN_SIM1, txtLogin, lblGprs);
                ControlUtils.updateTextBoxAndDisableNotSupported(ICommandKey.LOGIN_SIM2, txtLogin1, lblGprs1);
                ControlUtils.updateTextBoxAndDisableNotSupported(ICommandKey.PASSW_SIM1, txtpswGPRS, psswGPRS);
                ControlUtils.updateTextBoxAndDisableNotSupported(ICommandKey.PASSW_SIM2, txtpswGPRS_1, psswGPRS_1);
                // The address and port calls run before the REQUEST_BLOCKING block near the end,
                // which sets the enabled state of these fields and their captions last.
                ControlUtils.updateTextBoxAndDisableNotSupported(ICommandKey.ADR_SERVER, txtAdrServer, AdrServer);
                ControlUtils.updateTextBoxAndDisableNotSupported(ICommandKey.PORT_SERVER, txtPortServer, PortServer);
                ControlUtils.updateTextBoxAndDisableNotSupported(ICommandKey.TIME_PERIOD, text, label);
                ControlUtils.updateTextBoxAndDisableNotSupported(ICommandKey.TIME_REG, text_1, label_4);

                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.GPRS_CLASS);
                if(param != null) {
                    combo_1.setEnabled(param.isEnabled());
                    GPRS_CLASS.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    // Parameter 62 stores the item index of combo_1. The selection changes only
                    // when the value is valid, but the background is still recoloured.
                    if(value != null && !value.equals("")) {
                        if(param.isValid())
                            combo_1.select(Integer.parseInt(value));
                        combo_1.setBackground(null);
                        if(param.isChanged()) {combo_1.setBackground(changedColor); }
                        if(!param.isValid()) {  combo_1.setBackground(invalidColor);}
                    }
                }

                // The band mask of parameter 131 is read back here. Its bit layout is the one
                // written by updateModel.
                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.BAND_MASK);
                // Everything in this block needs the parameter. When BAND_MASK is missing, the
                // band checkboxes keep their enabled state and selection.
                if(param != null) {
                    // The parameter itself is disabled here, so any other code reading isEnabled()
                    // of parameter 131 sees the change too.
                    if(ModelManager.INSTANCE.getHardwareType() == ModelManager.HardwareType.RTU102_V7 && ModelManager.INSTANCE.getModemType() == ModelManager.ModemType.SIM800C)
                    {
                        // Band selection is not offered for the SIM800C modem on RTU102_V7
                        param.setEnabled(false);
                    }

                    // The label and all nineteen band checkboxes follow the enabled flag of
                    // parameter 131. For the hardware and modem pair handled just above, that flag
                    // has been cleared on the parameter itself, not only on the widgets.
                    lblNewLabel_2.setEnabled(param.isEnabled());
                    band_1.setEnabled(param.isEnabled());
                    band_2.setEnabled(param.isEnabled());
                    band_3.setEnabled(param.isEnabled());
                    band_4.setEnabled(param.isEnabled());
                    band_5.setEnabled(param.isEnabled());
                    band_8.setEnabled(param.isEnabled());
                    band_12.setEnabled(param.isEnabled());
                    band_13.setEnabled(param.isEnabled());
                    band_17.setEnabled(param.isEnabled());
                    band_18.setEnabled(param.isEnabled());
                    band_19.setEnabled(param.isEnabled());
                    band_20.setEnabled(param.isEnabled());
                    band_25.setEnabled(param.isEnabled());
                    band_26.setEnabled(param.isEnabled());
                    band_28.setEnabled(param.isEnabled());
                    band_66.setEnabled(param.isEnabled());
                    band_70.setEnabled(param.isEnabled());
                    band_71.setEnabled(param.isEnabled());
                    band_85.setEnabled(param.isEnabled());

                    // The enabled flags are set before the mask is read, so disabled checkboxes
                    // still show the stored bits.
                    byte[] b_value = param.getRawValue();
                    // Byte 10 is the highest index read, so the mask is read only when it has at
                    // least 11 bytes. A null or shorter array leaves every band checkbox as it
                    // was.
                    if(b_value != null && b_value.length > 10) {
                        // (b >> n) & 1 picks bit n. Sign extension of a negative byte does not
                        // matter because the mask keeps only the lowest bit. For example,
                        // b_value[0] = -128 gives (-128 >> 7) & 1 = 1, so band_8 shows as checked.
                        // Another example: b_value[2] = 0x08 checks band_20 only, among the bits
                        // of byte 2.
                        band_1.setSelection( ((b_value[0]>>0)&1) == 1 );
                        // setSelection sends no selection event, so this refresh never runs
                        // updateModel and never writes the mask back.
                        band_2.setSelection( ((b_value[0]>>1)&1) == 1 );
                        band_3.setSelection( ((b_value[0]>>2)&1) == 1 );
                        band_4.setSelection( ((b_value[0]>>3)&1) == 1 );
                        band_5.setSelection( ((b_value[0]>>4)&1) == 1 );
                        band_8.setSelection( ((b_value[0]>>7)&1) == 1 );
                        // For example, b_value[1] = 0x18 sets bits 3 and 4, so both band_12 and
                        // band_13 show as checked.
                        band_12.setSelection(((b_value[1]>>3)&1) == 1 );
                        band_13.setSelection(((b_value[1]>>4)&1) == 1 );
                        band_17.setSelection(((b_value[2]>>0)&1) == 1 );
                        band_18.setSelection(((b_value[2]>>1)&1) == 1 );
                        band_19.setSelection(((b_value[2]>>2)&1) == 1 );
                        band_20.setSelection(((b_value[2]>>3)&1) == 1 );
                        band_25.setSelection(((b_value[3]>>0)&1) == 1 );
                        band_26.setSelection(((b_value[3]>>1)&1) == 1 );
                        band_28.setSelection(((b_value[3]>>3)&1) == 1 );
                        // For example, b_value[8] = 0x62 has bits 1, 5 and 6 set, which checks
                        // band_66, band_70 and band_71.
                        band_66.setSelection(((b_value[8]>>1)&1) == 1 );
                        band_70.setSelection(((b_value[8]>>5)&1) == 1 );
                        band_71.setSelection(((b_value[8]>>6)&1) == 1 );
                        // b_value[10] = 0x10 checks band_85, while 0x0F leaves it clear because
                        // bit 4 is 0.
                        band_85.setSelection(((b_value[10]>>4)&1) == 1 );
                    }
                }

                // Parameter 125 stores the item index of combo_poll. A stored "1" selects "20",
                // the second entry of {"2", "20", "100"}. A null or empty value leaves the
                // selection and the background untouched.
                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SENSE_POLL_RATE);
                if(param != null) {
                    combo_poll.setEnabled(param.isEnabled());
                    label_22.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    if(value != null && !value.equals("")) {
                        // A stored index of 2 is selected here on any hardware. The RTU602 and
                        // RTU800 check exists only in the combo's listener.
                        if(param.isValid())
                            combo_poll.select(Integer.parseInt(value));
                        combo_poll.setBackground(null);
                        if(param.isChanged()) {combo_poll.setBackground(changedColor); }
                        if(!param.isValid()) {  combo_poll.setBackground(invalidColor);}
                    }
                }

                // Parameter 197 stores the item index of the two-entry debug level combo.
                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.DEBUG_LEVEL);
                // Same shape as the GPRS_CLASS block: the selection changes only for a valid
                // value, and the background is recoloured for any value that is not empty.
                if(param != null) {
                    comboDebugLevel.setEnabled(param.isEnabled());
                    label_30.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    if(value != null && !value.equals("")) {
                        if(param.isValid())
                            comboDebugLevel.select(Integer.parseInt(value));
                        comboDebugLevel.setBackground(null);
                        if(param.isChanged()) {comboDebugLevel.setBackground(changedColor); }
                        if(!param.isValid()) {  comboDebugLevel.setBackground(invalidColor);}
                    }
                }

                // The billing fields are refreshed after the ACTIVE_SIM block, which already set
                // their enabled state when it ran.
                ControlUtils.updateTextBoxAndDisableNotSupported(ICommandKey.SIM1_BILLING_PERIOD, text_2, label_15);
                ControlUtils.updateTextBoxAndDisableNotSupported(ICommandKey.SIM2_BILLING_PERIOD, text_2_1, label_15_1);
                ControlUtils.updateTextBoxAndDisableNotSupported(ICommandKey.SIM1_BILLING_REPEAT, text_3, label_17);
                ControlUtils.updateTextBoxAndDisableNotSupported(ICommandKey.SIM2_BILLING_REPEAT, text_3_1, label_17_1);

                // Same 0 / nonzero rule as in createPartControl, applied on every refresh to the
                // enabled state of both the captions and the fields. A parse failure or an invalid
                // value enables them. A null parameter or value leaves them as they are.
                Parameter blocking = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.REQUEST_BLOCKING);
                if(blocking != null && blocking.getValue() != null) {
                    String value = blocking.getValue();
                    if(value != null && blocking.isValid()) {
                        try {
                            int ival = Integer.parseInt(value);
                            // For example, "2" disables both captions and both fields, while "0"
                            // enables all four.
                            if(ival == 0) {
                                AdrServer.setEnabled(true);
                                PortServer.setEnabled(true);
                                txtPortServer.setEnabled(true);
                                txtAdrServer.setEnabled(true);
                            }
                            else {
                                AdrServer.setEnabled(false);
                                PortServer.setEnabled(false);
                                txtPortServer.setEnabled(false);
                                txtAdrServer.setEnabled(false);
                            }
                        }
                        catch(Exception e) {
                            try {
                                AdrServer.setEnabled(true);
                                PortServer.setEnabled(true);
                                txtPortServer.setEnabled(true);
                                txtAdrServer.setEnabled(true);
                            }
                            catch(Exception e1) {
                            }
                        }
                    }
                    else {
                        AdrServer.setEnabled(true);
                        PortServer.setEnabled(true);
                        txtPortServer.setEnabled(true);
                        txtAdrServer.setEnabled(true);
                    }
                }

                // Parameter 226 stores the item index of the two-entry internet-protocol combo.
                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.INTERNET_PROTOCOL_TCP_UDP);
                if(param != null) {
                    // This runs after the profile-version check at the top, so when this parameter
                    // exists, its isEnabled() replaces that result. With a profile of 4 and an
                    // enabled parameter, the combo ends up enabled here.
                    comboInternetProtocol.setEnabled(param.isEnabled());
                    label_35.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    if(value != null && !value.equals("")) {
                        if(param.isValid())
                            comboInternetProtocol.select(Integer.parseInt(value));
                        comboInternetProtocol.setBackground(null);
                        if(param.isChanged()) {comboInternetProtocol.setBackground(changedColor); }
                        if(!param.isValid()) {  comboInternetProtocol.setBackground(invalidColor);}
                    }
                }

                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SERVER_PROTOCOL);
                if(param != null) {
                    comboProtocol.setEnabled(param.isEnabled());
                    labelProtocol.setEnabled(param.isEnabled());
                    // The MQTT section first follows isEnabled() of parameter 194. A valid value
                    // below then overrides its enabled and expanded state.
                    sctnMqtt.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    if(value != null && !value.equals("")) {
                        // With a valid value, 0 collapses and disables the MQTT section and
                        // enables the internet-protocol combo. A value of 1 opens the MQTT section
                        // and disables that combo. Any other index leaves both as the earlier
                        // lines set them.
                        if(param.isValid()) {
                            // The branches below compare text, not the parsed number. A valid "00"
                            // selects index 0 but matches neither branch, and leaves the MQTT
                            // section as the lines above set it.
                            comboProtocol.select(Integer.parseInt(value));
                            if(value.equals("0")) {
                                if(sctnMqtt != null){sctnMqtt.setEnabled(false); sctnMqtt.setExpanded(false);}
                                comboInternetProtocol.setEnabled(true);
                                label_35.setEnabled(true);
                            } else if(value.equals("1")) {
                                if(sctnMqtt != null){sctnMqtt.setEnabled(true); sctnMqtt.setExpanded(true);}
                                comboInternetProtocol.setEnabled(false);
                                label_35.setEnabled(false);
                            }
                        }
                        comboProtocol.setBackground(null);
                        if(param.isChanged()) {comboProtocol.setBackground(changedColor); }
                        if(!param.isValid()) {  comboProtocol.setBackground(invalidColor);}
                    }
                }

                ControlUtils.updateTextBoxAndDisableNotSupported(ICommandKey.MQTT_ROOT_TOPIC, txtMqttRootTopic, lblMqttRootTopic);

                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MQTT_NAME_TOPIC_TYPE);
                // Like the SERVER_PROTOCOL block, this compares text, so only the exact strings
                // "0" and "1" switch the custom topic field.
                if(param != null) {
                    comboIdTopicType.setEnabled(param.isEnabled());
                    lblIdTopicType.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    if(value != null && !value.equals("")) {
                        if(param.isValid()) {
                            comboIdTopicType.select(Integer.parseInt(value));
                            // A value of 1 enables the custom topic field and 0 disables it. Other
                            // values leave its enabled state unchanged.
                            if(value.equals("0")) {
                                txtMqttCustomTopic.setEnabled(false);
                            } else if(value.equals("1")) {
                                txtMqttCustomTopic.setEnabled(true);
                            }
                        }
                        comboIdTopicType.setBackground(null);
                        if(param.isChanged()) {comboIdTopicType.setBackground(changedColor); }
                        if(!param.isValid()) {  comboIdTopicType.setBackground(invalidColor);}
                    }
                }

                // Text only: updateTextBox takes no caption, and the topic-type block above is
                // where this view sets the field's enabled state.
                ControlUtils.updateTextBox(ICommandKey.MQTT_NAME_TOPIC, txtMqttCustomTopic);

                // The broker login and password are refreshed with their captions, in the same way
                // as the SIM and server fields.
                ControlUtils.updateTextBoxAndDisableNotSupported(ICommandKey.MQTT_BROKER_LOGIN, txtBrokerLogin, lblBrokerLogin);

                ControlUtils.updateTextBoxAndDisableNotSupported(ICommandKey.MQTT_BROKER_PASSWORD, txtBrokerPassword, lblBrokerPassword);

                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MQTT_SSL_ENABLE);
                // Like the topic-type block, only the exact strings "0" and "1" switch the
                // certificate controls. Any other valid index selects the combo and leaves the
                // controls as they were.
                if(param != null) {
                    comboMqttUseTls.setEnabled(param.isEnabled());
                    lblUseTls.setEnabled(param.isEnabled());
                    String value = param.getValue();
                    if(value != null && !value.equals("")) {
                        if(param.isValid()) {
                            comboMqttUseTls.select(Integer.parseInt(value));
                            // A value of 0 disables the certificate file field, the browse button
                            // and the upload button. A value of 1 enables all three.
                            if(value.equals("0")) {
                                txtCertFilename.setEnabled(false);
                                button_1.setEnabled(false);
                                button_2.setEnabled(false);
                            } else if(value.equals("1")) {
                                txtCertFilename.setEnabled(true);
                                button_1.setEnabled(true);
                                // button_2 is also switched by its own handler and by
                                // CertUploadCallback, so its enabled state is whichever of these
                                // wrote last.
                                button_2.setEnabled(true);
                            }
                        }
                        comboMqttUseTls.setBackground(null);
                        if(param.isChanged()) {comboMqttUseTls.setBackground(changedColor); }
                        if(!param.isValid()) {  comboMqttUseTls.setBackground(invalidColor);}
                    }
                }

                param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MQTT_SSL_GET_CRC);
                // The certificate CRC is stored as a decimal string and shown in hex. A stored
                // "255" shows as "ff". A negative value shows all 32 bits, so "-1" shows as
                // "ffffffff". A null or empty value leaves the field text unchanged.
                if(param != null && param.getValue()!=null && !param.getValue().isEmpty() && txtMqttCertCrc!=null) {
                    Integer crc = Integer.parseInt(param.getValue());
                    // Integer.toHexString adds no leading zeros: "15" shows as "f", and
                    // "305419896" shows as "12345678".
                    txtMqttCertCrc.setText(Integer.toHexString(crc));
                }
            }
        });
    }
}
