// Stand-in for a view pager's page change listener.
package widgets;

public interface PageListener {
    void onPageSelected(int position);

    void onPageScrolled(int position, float offset);
}
