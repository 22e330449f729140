package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for Play services' IObjectWrapper, with its binder (Stub) around any object. */
public interface IObjectWrapper extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    /** Binder wrapping one object. */
    class Stub extends Binder implements IObjectWrapper {
        private final Object object;

        public Stub(Object object) {
            this.object = object;
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public Object unwrap() {
            return object;
        }

        public static IObjectWrapper asInterface(IBinder binder) {
            // A binder that is not local gives null here; the real asInterface wraps it in a
            // proxy.
            return binder == null ? null : (IObjectWrapper) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}
