package net.sourceforge.calvezo;

/**
  *  A DynamicFloat can blink, or change color, or spin, of whatever.
 */
public interface DynamicFloat {
  /** Change something about the component, whatever it feels like.
      The lag parameter can be used to adjust the timing.
   */
  public void adjust(int lag, double junk);
}
