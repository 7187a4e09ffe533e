package app.adapter;

/* Click listener of the movie poster grids (PosterAdapter): the clicked position. */
public interface OnMovieClickListener {
    void onItemClick(int position);
}
