// Stand-in for appcompat's AppCompatActivity; no AppCompat behaviour is used.
package compat;

import androidx.activity.ComponentActivity;

public class BaseCompatActivity extends ComponentActivity {
}
