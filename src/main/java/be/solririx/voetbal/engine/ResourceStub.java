/*
 * Declares an empty final class with no fields or methods.
 */
package be.solririx.voetbal.engine;

public final class ResourceStub {
}
