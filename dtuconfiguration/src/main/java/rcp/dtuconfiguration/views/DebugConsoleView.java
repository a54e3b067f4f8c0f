package rcp.dtuconfiguration.views;

import java.io.PrintStream;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

import rcp.dtuconfiguration.controller.Controller;

/**
 * Class used to display DebugConsole.
 */
public class DebugConsoleView extends MessageConsole
{
    /**
     * MessageConsole that will show for System.out.
     */
    private MessageConsoleStream infoMessageStream = newMessageStream();
    /**
     * MessageConsole that will show for System.err.
     */
    private MessageConsoleStream errorMessageStream;
    /**
     * MessageConsole that will show for debugging.
     */
    private MessageConsoleStream debugMessageStream;

    /**
     * Constructor of DebugConsoleView.
     */
    public DebugConsoleView()
    {
        // The console is named from Messages.DebugConsoleView_0 and has no image descriptor.
        super(Messages.DebugConsoleView_0, null);

        // Display.getCurrent() is null off the UI thread, so this view must be constructed on the
        // UI thread or these color lookups fail.
        infoMessageStream.setColor(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK)); //set message color to black

        //inject console to System.out
        PrintStream infoStream = new PrintStream(infoMessageStream);
        // This replaces System.out for the whole JVM, so all later standard output from any code
        // appears in this console in black.
        System.setOut(infoStream);

        errorMessageStream = newMessageStream();
        errorMessageStream.setColor(Display.getCurrent().getSystemColor(SWT.COLOR_RED)); //set message color to red

        //inject console to System.err
        PrintStream errorStream = new PrintStream(errorMessageStream);
        // All System.err output from any code goes here in red from this point on.
        System.setErr(errorStream);

        debugMessageStream = newMessageStream();
        debugMessageStream.setColor(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_BLUE)); // set message color to dark blue

        // The Controller receives the dark blue stream and writes debug messages to it.
        Controller.INSTANCE.setDebugMessageStream(debugMessageStream);
    }

}
