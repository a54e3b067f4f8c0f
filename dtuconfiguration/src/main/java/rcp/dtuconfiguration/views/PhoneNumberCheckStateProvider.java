/*
 * Supplies a checkbox viewer's check state from PhoneNumber elements: a row is checked exactly
 * when its number is enabled, and no row is ever grayed.
 */
package rcp.dtuconfiguration.views;

import org.eclipse.jface.viewers.ICheckStateProvider;

import rcp.dtumodel.model.PhoneNumber;

public class PhoneNumberCheckStateProvider implements ICheckStateProvider {

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.jface.viewers.ICheckStateProvider#isChecked(java.lang.Object)
   */
  @Override
  public boolean isChecked(Object element) {
    // The unchecked cast requires every element in the viewer's input to be a PhoneNumber.
    return ((PhoneNumber) element).isEnabled();
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.jface.viewers.ICheckStateProvider#isGrayed(java.lang.Object)
   */
  @Override
  public boolean isGrayed(final Object element) {
    // Don't gray it!
    return false;
  }
}
