/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package bubbles.boom;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="bubbles.boom.permission.C2D_MESSAGE";
    };
}
