/*
 * Holds one resource identifier, assigned in a static initializer.
 */
package work;

public abstract class ResourceIds {
  public static final int ID;

  static {
    ID = 2130968598;
  }
}
