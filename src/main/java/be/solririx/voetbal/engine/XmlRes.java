/*
 * Two int constants naming XML resources, inlined by javac into readers.
 */
package be.solririx.voetbal.engine;

/**
 * XML resource ids.
 */
public final class XmlRes {
  public static final int analytics = 2131034112;
  public static final int mainsettings = 2131034113;
}
