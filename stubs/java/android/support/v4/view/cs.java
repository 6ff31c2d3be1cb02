// Stand-in for the support library's page listener under this name: a ViewPager listener that
// hands each call on to a short-named method.
package android.support.v4.view;

public interface cs extends ViewPager.OnPageChangeListener {

    /** Selected. */
    void a(int position);

    /** Scrolled. */
    void a(int position, float offset, int offsetPixels);

    /** Scroll state. */
    void b(int state);

    @Override
    default void onPageSelected(int position) {
        a(position);
    }

    @Override
    default void onPageScrolled(int position, float offset, int offsetPixels) {
        a(position, offset, offsetPixels);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        b(state);
    }
}
