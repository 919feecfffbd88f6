/*
 * Holds the package's C2D_MESSAGE permission name as a constant.
 */
package jp.garvazo.oshushipuzzle;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "jp.garvazo.oshushipuzzle.permission.C2D_MESSAGE";
    }
}
