/*
 * Declares a single getter for the client's current frames-per-second count.
 */
package renmevia.animalgarden.owl.interfaces;

public interface IMinecraft {

    int getFps();
}
