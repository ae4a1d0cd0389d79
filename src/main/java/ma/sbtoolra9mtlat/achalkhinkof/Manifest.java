package ma.sbtoolra9mtlat.achalkhinkof;

/**
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "ma.sbtoolra9mtlat.achalkhinkof.permission.C2D_MESSAGE";
    }
}
