/*
 * Lets a user edit a PhoneNumber's value inside a checkbox table: getValue gives the shared text
 * editor the current string, and setValue stores the edited text and redraws the row.
 */
package rcp.dtuconfiguration.views;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TextCellEditor;

import rcp.dtumodel.model.PhoneNumber;

public class PhoneNumberEditingSupport extends EditingSupport {

  private final CheckboxTableViewer viewer;
  private final CellEditor editor;

  public PhoneNumberEditingSupport(CheckboxTableViewer viewer) {
    super(viewer);
    this.viewer = viewer;
    // One TextCellEditor on the viewer's table is created here and returned for every element.
    this.editor = new TextCellEditor(viewer.getTable());
  }

  @Override
  protected void setValue(final Object element, final Object value) {
    ((PhoneNumber) element).setValue(value.toString());
    // Passing null properties makes the viewer refresh the whole row, so its label shows the new
    // value.
    getViewer().update(element, null);
  }

  @Override
  protected Object getValue(final Object element) {
    return ((PhoneNumber) element).getValue();
  }

  @Override
  protected boolean canEdit(final Object element) {
    // Every row is editable, whether or not its number is enabled.
    return true;
  }

  @Override
  protected CellEditor getCellEditor(final Object element) {
    return editor;
  }

}
