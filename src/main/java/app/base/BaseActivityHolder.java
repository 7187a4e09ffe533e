package app.base;

import android.app.Activity;

/* The app's base Activity for the list and sign-in screens (search box, paging, login results work on it). */
public class BaseActivityHolder extends Activity {
}
