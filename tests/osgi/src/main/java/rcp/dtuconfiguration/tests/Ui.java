package rcp.dtuconfiguration.tests;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.internal.C;
import org.eclipse.swt.internal.gtk.GTK;
import org.eclipse.swt.internal.gtk.OS;
import org.eclipse.swt.internal.gtk3.GTK3;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;

/**
 * What the tests need of the workbench, called from the test thread: runs code on the UI thread,
 * finds views, widgets and dialogs, clicks buttons and waits for conditions.
 */
public final class Ui {

	/** Time limit of waitUntil / waitFor in ms. */
	public static final long TIMEOUT = 30000;

	private Ui() {
	}

	public static Display display() {
		return PlatformUI.getWorkbench().getDisplay();
	}

	/** Runs the code on the UI thread and waits for it. */
	public static void sync(Runnable code) {
		display().syncExec(code);
	}

	/** Computes a value on the UI thread and waits for it. */
	@SuppressWarnings("unchecked")
	public static <T> T sync(Supplier<T> code) {
		Object[] value = new Object[1];
		display().syncExec(() -> value[0] = code.get());
		return (T) value[0];
	}

	/** The view of the active page with this id, created and shown if need be. */
	@SuppressWarnings("unchecked")
	public static <T extends IViewPart> T view(String id) {
		return (T) sync(() -> {
			try {
				return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(id);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
	}

	/** The value of a (private) field of the object, e.g. a widget of a view. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException("no field " + name + " in " + owner.getClass());
	}

	/** getText() of a widget held in a field of the object (Text, Label, Combo, Button ...), read on the UI thread. */
	public static String text(Object owner, String name) {
		Object widget = field(owner, name);
		return sync(() -> {
			try {
				return (String) widget.getClass().getMethod("getText").invoke(widget);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
	}

	/** The first Button under root (a view's composite or a shell) whose text without '&' or tooltip is label. */
	public static Button button(Control root, String label) {
		Button button = (Button) sync(() -> find(root, c -> c instanceof Button
				&& (label.equals(((Button) c).getText().replace("&", "")) || label.equals(((Button) c).getToolTipText()))));
		if (button == null) {
			throw new AssertionError("no button \"" + label + "\"");
		}
		return button;
	}

	/** The first control under root, root included, that matches; call it on the UI thread. */
	public static Control find(Control control, Predicate<Control> match) {
		if (match.test(control)) {
			return control;
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				Control found = find(child, match);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Clicks the button and waits until its listeners return. */
	public static void click(Button button) {
		sync(() -> button.notifyListeners(SWT.Selection, new Event()));
	}

	/** Clicks the button without waiting: for a button that opens a modal dialog. */
	public static void clickAsync(Button button) {
		display().asyncExec(() -> button.notifyListeners(SWT.Selection, new Event()));
	}

	/** Waits for a visible shell (dialog) with this title. */
	public static Shell shell(String title) {
		return waitFor("shell \"" + title + "\"", () -> {
			for (Shell shell : display().getShells()) {
				if (shell.isVisible() && title.equals(shell.getText())) {
					return shell;
				}
			}
			return null;
		});
	}

	/**
	 * Answers the open SWT MessageBox (a native GTK dialog, no Shell: it cannot be clicked) with
	 * this button, e.g. SWT.OK; waits for it to open.
	 */
	public static void answerMessageBox(int button) {
		waitFor("a message box", () -> {
			Object box = field(display(), "modalDialog");
			if (!(box instanceof MessageBox)) {
				return null;
			}
			OS.g_signal_emit_by_name((Long) field(box, "handle"), OS.response, button);
			return box;
		});
	}

	/**
	 * Answers the open SWT FileDialog (a native GTK file chooser, no Shell) with this file, or
	 * cancels it when path is null; waits for it to open and, for an existing file, to select it.
	 */
	public static void answerFileDialog(String path) {
		File file = path == null ? null : new File(path).getAbsoluteFile();
		boolean[] set = { false };
		waitFor("a file dialog", () -> {
			long list = GTK.gtk_window_list_toplevels();
			try {
				for (long item = list; item != 0; item = OS.g_list_next(item)) {
					long window = OS.g_list_data(item);
					if (!GTK.gtk_widget_get_visible(window) || !"GtkFileChooserDialog".equals(cString(OS.G_OBJECT_TYPE_NAME(window)))) {
						continue;
					}
					if (file != null && !set[0]) {
						// An existing file is selected (in its folder, loaded in the background);
						// a new one (saving) is a folder and a name.
						long buffer = cString(file.exists() ? file.getPath() : file.getParent());
						if (file.exists()) {
							GTK3.gtk_file_chooser_set_filename(window, buffer);
						} else {
							GTK3.gtk_file_chooser_set_current_folder(window, buffer);
							GTK.gtk_file_chooser_set_current_name(window, (file.getName() + "\0").getBytes(StandardCharsets.UTF_8));
						}
						OS.g_free(buffer);
						set[0] = true;
					}
					long selected = file == null ? 0 : GTK3.gtk_file_chooser_get_filename(window);
					String name = selected == 0 ? null : cString(selected);
					OS.g_free(selected);
					if (file != null && !file.getPath().equals(name)) {
						return null;
					}
					OS.g_signal_emit_by_name(window, OS.response, file != null ? GTK.GTK_RESPONSE_ACCEPT : GTK.GTK_RESPONSE_CANCEL);
					return Boolean.TRUE;
				}
				return null;
			} finally {
				OS.g_list_free(list);
			}
		});
	}

	private static String cString(long pointer) {
		byte[] bytes = new byte[C.strlen(pointer)];
		C.memmove(bytes, pointer, bytes.length);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	private static long cString(String text) {
		byte[] bytes = (text + "\0").getBytes(StandardCharsets.UTF_8);
		long pointer = OS.g_malloc(bytes.length);
		C.memmove(pointer, bytes, bytes.length);
		return pointer;
	}

	/** Polls the condition on the test thread (it may block, e.g. a Controller read) until it holds; fails after TIMEOUT. */
	public static void waitUntil(String what, BooleanSupplier condition) {
		poll(what, () -> condition.getAsBoolean() ? Boolean.TRUE : null);
	}

	/** Polls the value on the UI thread (it may touch widgets) until it is not null, and returns it; fails after TIMEOUT. */
	public static <T> T waitFor(String what, Supplier<T> value) {
		return poll(what, () -> sync(value));
	}

	private static <T> T poll(String what, Supplier<T> value) {
		long end = System.currentTimeMillis() + TIMEOUT;
		while (true) {
			T result = value.get();
			if (result != null) {
				return result;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
