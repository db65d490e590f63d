/*
 * Type token for Vector<Double>, so Gson keeps the element type.
 */
package unnamed;

public final class VectorOfDoubleToken extends com.google.gson.reflect.TypeToken<java.util.Vector<Double>>{}
