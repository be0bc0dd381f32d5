/*
 * Holds the version string compared with update text and the expected config_version.
 */
package alnofen;


public final class version {


    public static String version = "Alpha-1.0.3";
    public static int configversion = 2;

}
