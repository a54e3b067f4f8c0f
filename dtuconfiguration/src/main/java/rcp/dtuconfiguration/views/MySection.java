/*
 * Pairs a forms Section with an integer input count; both are fixed at construction and only read
 * afterwards.
 */
package rcp.dtuconfiguration.views;

import org.eclipse.ui.forms.widgets.Section;

public class MySection {
  private Section section;
  private int inputNum;

  public Section getSection() {
    return section;
  }
  public int getInputNum() {
    return inputNum;
  }
  public MySection(Section section,int inputNum) {
    this.section=section;
    this.inputNum=inputNum;
  }
}
