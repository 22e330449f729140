package android.support.v4.b;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/** Stand-in for the support library's ContextCompat (renamed a_2): hands on to the real one. */
public class a_2 {
    // checkSelfPermission
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
