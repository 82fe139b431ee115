package app.ads;

import android.content.Context;

import java.io.IOException;

public final class PaidV2LifecycleManager extends StoredIdLifecycle
{
	public static PaidV2LifecycleManager instance;

	public PaidV2LifecycleManager(Context context)
	{
		super(context, "paidv2_id", "paidv2_creation_time", "PaidV2LifecycleImpl");
	}

	/**
	 * Returns the shared instance, creating it on first use.
	 */
	public static final PaidV2LifecycleManager getInstance(Context context)
	{
		// Locks on the class so two first callers cannot each build an instance; the first context
		// given is kept.
		synchronized (PaidV2LifecycleManager.class)
		{
			if (instance == null)
			{
				instance = new PaidV2LifecycleManager(context);
			}
			return instance;
		}
	}

	/**
	 * Clears the stored id if there is one; does nothing otherwise.
	 */
	public final void clearIfStored() throws IOException
	{
		synchronized (PaidV2LifecycleManager.class)
		{
			// Checking for the key first makes a second call a no-op instead of clearing again.
			if (idStore.preferences.contains(idKey))
			{
				clearId(false);
			}
		}
	}
}
