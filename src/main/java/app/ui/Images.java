package app.ui;

import android.content.Context;

import com.squareup.picasso.Picasso;

/* The app's Picasso: the library's singleton, set up from the app context when Picasso's provider has not given it one. */
public final class Images {
    private Images() {
    }

    public static synchronized Picasso picasso(Context context) {
        try {
            return Picasso.get();
        } catch (IllegalStateException noContext) {
            Picasso picasso = new Picasso.Builder(context.getApplicationContext()).build();
            Picasso.setSingletonInstance(picasso);
            return picasso;
        }
    }
}
