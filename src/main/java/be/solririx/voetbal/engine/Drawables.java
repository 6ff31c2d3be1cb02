package be.solririx.voetbal.engine;

/**
 * Drawable resource ids, type byte 0x02, pinned in res/values/public.xml like the other Res
 * classes.
 */
public final class Drawables {

    public static final int card = 2130837504;
    public static final int face_win = 2130837505;
    public static final int face_even = 2130837506;
    public static final int face_lost = 2130837507;
    public static final int football_pitch = 2130837508;
    public static final int cancel = 2130837509;
    public static final int cup_gold = 2130837510;
    public static final int favorites2 = 2130837511;
    public static final int football = 2130837512;
    public static final int empty = 2130837513;
}
