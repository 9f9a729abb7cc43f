/*
 * Declares an empty Updater class with no fields or methods.
 */
package brivadex.clearchat;

public class Updater {}
