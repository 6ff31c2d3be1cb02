// Stand-in for the support library's v7 list navigation listener.
package android.support.v7.app;

public interface d {

    boolean a(int position, long id);
}
