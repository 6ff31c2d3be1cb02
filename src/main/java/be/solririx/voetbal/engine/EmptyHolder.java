/*
 * Declares an empty package-private class with no fields or methods.
 */
package be.solririx.voetbal.engine;

class EmptyHolder {

}
