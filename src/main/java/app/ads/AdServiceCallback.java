/*
 * Declares a binder interface with lifecycle-style calls: initialize with a wrapped context and an
 * initialization listener, permission results, start, pause, and new-intent delivery.
 */
package app.ads;

import android.content.Intent;
import android.os.IInterface;

import dynamic.ObjectWrapper;
import startup.InitializationListener;

public interface AdServiceCallback extends IInterface {
	void initialize(ObjectWrapper context, InitializationListener listener);

	void onRequestPermissionsResult(String[] permissions, int[] grantResults,
	                                ObjectWrapper caller);

	void onStart();

	void onPause(ObjectWrapper caller);

	void onNewIntent(Intent intent);
}
