package android.support.v4.a;

import android.app.Activity;

/** Stand-in for the support library's FragmentActivity (renamed i): the platform Activity does its work. */
public class i extends Activity {
}
