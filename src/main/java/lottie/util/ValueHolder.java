package lottie.util;

/** Mutable int holder. */
public final class ValueHolder {
  /**
   * Starts at 0. It is a plain mutable field so an int can be shared and updated by reference.
   */
  public int value;
}
