// Stand-in for appcompat's AppCompatActivity (R8-renamed); no AppCompat behaviour is used.
package compat;

import androidx.activity.ComponentActivity;

public class BaseCompatActivity extends ComponentActivity {
}
