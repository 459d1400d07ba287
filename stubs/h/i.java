// Stand-in for androidx.appcompat.app.AppCompatActivity under its obfuscated name; no artifact has
// this name. It is the served AppCompatActivity.
package h;

import androidx.appcompat.app.AppCompatActivity;

public class i extends AppCompatActivity {
}
