package app.listener;

import java.util.ArrayList;

/* Callback of the list/search loaders: onStart() before the request, then the status ("1" = ok) and the items. */
public interface SearchListener {
    void onStart();

    void onListResult(String status, ArrayList items);
}
