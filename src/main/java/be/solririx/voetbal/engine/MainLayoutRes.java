/*
 * Three int constants, inlined by javac; MainLayoutRes.match is a different number from
 * LayoutRes.match.
 */
package be.solririx.voetbal.engine;

/**
 * Menu resource ids.
 */
public final class MainLayoutRes {
    public static final int activity_main = 2131558400;
    public static final int match = 2131558402;
    public static final int team_select = 2131558403;
}
