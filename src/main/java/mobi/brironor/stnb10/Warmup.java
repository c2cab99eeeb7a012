/*
 * An empty class; LaunchView creates one in onReady.
 */
package mobi.brironor.stnb10;

public final class Warmup {
}
