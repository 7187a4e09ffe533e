package app.adapter;

/* Click listener of the series grids (SeriesAdapter): the clicked position. */
public interface OnSeriesClickListener {
    void onItemClick(int position);
}
